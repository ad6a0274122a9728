/*
 * Builds a swipeable page of categories with matching tabs, from the category list held in the
 * activity-scoped MainViewModel. Each time that list is emitted with content, initView creates a
 * FragmentStateAdapter holding one CategoryFragment per category id. It then connects the tabs to
 * the pager through TabLayoutMediator, using a custom tab view for each tab. A selection listener
 * restyles a tab when it gains or loses focus. onResume asks the view model for categories
 * whenever no tabs exist yet, and that result comes back through the same observer.
 */
package com.calleza.kukadian.ui.works

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.CategoryBaseBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseFragment
import com.calleza.kukadian.ui.home.CategoryFragment
import com.calleza.kukadian.ui.main.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.CategoryBean
import com.google.android.material.tabs.TabLayoutMediator

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [WorksFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WorksFragment : BaseFragment<BaseViewModel, CategoryBaseBinding>() {
    /**
     * Filled from the arguments that newInstance stores; null when the fragment is created without
     * them.
     */
    private var param1: String? = null
    private var param2: String? = null

    private val mainVM: MainViewModel by activityViewModels()  // 获取作用域为Activity的ViewModel

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
    }

    override fun initView() {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null or empty list is ignored, which leaves tabCount at 0 so that onResume fetches
        // again.
        mainVM.categoryList.observe(viewLifecycleOwner) {
            val list = it ?: return@observe
            if(list.isEmpty()) return@observe
            // The adapter is bound to this fragment, so each CategoryFragment lives as a child of
            // it. Pages are created lazily from the category id at each position.
            val pageAdapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return CategoryFragment.newInstance(list[position].id)

                }

                override fun getItemCount(): Int {
                    return list.size
                }

            }
            mBinding.viewPager.adapter = pageAdapter
            // Keeps every category page alive off-screen, so swiping back does not recreate a
            // page.
            mBinding.viewPager.offscreenPageLimit = list.size

            // associate the ViewPager with the tabLayout
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, false, true) { tab, position ->
                val tabView = LayoutInflater.from(mActivity).inflate(R.layout.works_cateogry_tab, null)
                val imgItem = tabView.findViewById<ImageView>(R.id.iv_tab_sel)!!
                imgItem.visibility = if (position == 0) View.VISIBLE else View.GONE
                val txtName = tabView.findViewById<TextView>(R.id.tv_tab_name)!!
                txtName.text = list[position].title
                txtName.setTextColor(Color.parseColor(if (position == 0) "#ffffffff" else "#99ffffff"))
                txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP,if (position == 0) 18f else 16f)
                tab.customView = tabView
            }.attach()
            // Keeps the tab styling in step with selection. A selected tab shows its indicator
            // with opaque 18sp text; an unselected tab hides the indicator and uses translucent
            // 16sp text. This must match the initial styling in the mediator above.
            mBinding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.run{
                        val imgItem = findViewById<ImageView>(R.id.iv_tab_sel)!!
                        imgItem.visibility = View.VISIBLE
                        val txtName = findViewById<TextView>(R.id.tv_tab_name)!!
                        txtName.setTextColor(Color.parseColor("#ffffffff"))
                        txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.run{
                        val imgItem = findViewById<ImageView>(R.id.iv_tab_sel)!!
                        imgItem.visibility = View.GONE
                        val txtName = findViewById<TextView>(R.id.tv_tab_name)!!
                        txtName.setTextColor(Color.parseColor("#99ffffff"))
                        txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    }}
                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })

        }
    }

    override fun onResume() {
        super.onResume()
        if(mBinding.tabLayout.tabCount == 0){ //没有分类的情况下从接口重新拉取
            mainVM.getCategory()
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WorksFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WorksFragment().apply {
                // Both strings are stored under private keys, which initView reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.works_fragment
    }

    override fun initData() {
    }
}
