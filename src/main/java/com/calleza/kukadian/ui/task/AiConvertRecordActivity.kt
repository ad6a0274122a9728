/*
 * Shows a two-page record screen in which a ViewPager2 hosts one CovertRecordChildFragment per
 * page and a TabLayoutMediator links it to a tab bar with custom tab views. Each tab view is first
 * styled in the mediator callback by whether its position is 0. After that, the tab-selected
 * listener restyles it as the selection changes, so both places must use the same styling: white
 * text at 18sp with the indicator shown, or dimmed text at 16sp with it hidden.
 */
package com.calleza.kukadian.ui.task

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.KukaCategoryBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AiConvertRecordActivity :
    BaseActivity<AIConvertRecordViewModel, KukaCategoryBinding>() {
    override fun initView() {
        mBinding.run {
            clickProxy = ClickProxy()
            kukaTitle.backButton.setOnClickListener { finish() }
            //初始化分类tab
            viewPager.adapter = object : FragmentStateAdapter(this@AiConvertRecordActivity) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    // The child fragment gets a 1-based number, so pages 0 and 1 become 1 and 2.
                    return  CovertRecordChildFragment.newInstance(position + 1)
                }
            }
            // With only two pages, a limit of 2 keeps both fragments alive off-screen, so
            // switching tabs does not recreate them.
            viewPager.offscreenPageLimit = 2
            // The flags are autoRefresh false and smoothScroll true: tabs are not rebuilt on
            // adapter changes, and tab clicks animate the page change.
            TabLayoutMediator(
                tabLayout, viewPager,
                false, true
            ) { tab, position ->
                val view = LayoutInflater.from(mActivity).inflate(R.layout.works_cateogry_tab, null)
                val ivSel = view.findViewById<ImageView>(R.id.iv_tab_sel)!!
                // Position 0 is styled as selected because the pager starts on the first page.
                ivSel.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
                val tvName = view.findViewById<TextView>(R.id.tv_tab_name)!!
                tvName.setText(if (position == 0) "图片转动漫" else "视频转动漫")
                tvName.setTextColor(Color.parseColor(if (position == 0) "#ffffffff" else "#99ffffff"))
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (position == 0) 18.0f else 16.0f))
                tab.setCustomView(view)
            }.attach()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab without a custom view is left untouched.
                    val view = tab?.customView ?: return
                    val ivSel = view.findViewById<ImageView>(R.id.iv_tab_sel)!!
                    ivSel.setVisibility(View.VISIBLE)
                    val tvName = view.findViewById<TextView>(R.id.tv_tab_name)!!
                    tvName.setTextColor(Color.parseColor("#ffffffff"))
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val view = tab?.customView ?: return
                    val ivSel = view.findViewById<ImageView>(R.id.iv_tab_sel)!!
                    ivSel.setVisibility(View.GONE)
                    val tvName = view.findViewById<TextView>(R.id.tv_tab_name)!!
                    // 0x99 alpha gives about 60% opaque white for unselected tabs.
                    tvName.setTextColor(Color.parseColor("#99ffffff"))
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                }
                // Reselecting changes nothing, since the tab already has the selected look.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.ai_convert_record_activity

    override fun initData() {

    }

    inner class ClickProxy {

    }

    override fun onNoRepeatClick(v: View) {

    }
}
