/*
 * Shows one category's examples in a pull-to-refresh list whose layout and click target depend on
 * the category id passed to newInstance. initView reads the id, builds the adapter, picks a layout
 * manager and wires the refresh and load-more gestures to
 * CategoryViewModel.getCategoryExamplesList. Each emission of examplesResult is handed to
 * loadListData along with the adapter, list and refresh layout. onResume starts a first refresh
 * only while the adapter is empty, so coming back to a filled list does not reload it.
 */
package com.calleza.kukadian.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.CategoryBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.CategoryListAdapter
import com.calleza.kukadian.base.BaseFragment
import com.calleza.kukadian.ui.repair.PhotoPreviewActivity
import com.calleza.kukadian.ui.repair.ResourceConvertActivity
import com.calleza.kukadian.ui.repair.StylesPreviewActivity
import com.calleza.kukadian.utils.jumpToActivity
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CategoryFragment : BaseFragment<CategoryViewModel,CategoryBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(categoryId:Int) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("categoryId",categoryId)
                }
            }
    }

    //分类id
    private var mCategoryId : Int = -1
    //是否新类型
    private var isNewStyle:Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.category_fragment
    }

    /**
     * refresh = true makes the view model restart at page 1, and false asks for the next page.
     */
    private fun loadData(refresh:Boolean) {
        mViewModel.getCategoryExamplesList(refresh,mCategoryId)
    }

    override fun initView() {
        arguments?.let {
            // A missing argument gives -1, which is neither 0 nor 18 or above, so it falls into
            // the two-column grid and PhotoPreviewActivity branches below.
            mCategoryId = it.getInt("categoryId",-1)
            // Uses the same threshold of 18 that selects the staggered layout and
            // ResourceConvertActivity below.
            isNewStyle = mCategoryId>=18
        }

        mBinding.viewModel = mViewModel
        adapter = CategoryListAdapter(mActivity,mCategoryId)
        //设置item点击事件
        adapter.setOnItemClickListener(object : CategoryListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: PhotoSpecialBean) {
                // Category 0 passes only the item's cid as "taskType". For example, cid 3 opens
                // StylesPreviewActivity and cid 5 opens PhotoPreviewActivity.
                if(mCategoryId == 0) {
                    val bundle = Bundle()
                    bundle.putInt("taskType", data.cid)
                    if(data.cid == 2 || data.cid == 3||data.cid == 13) {
                        jumpToActivity(StylesPreviewActivity::class.java, true, false, bundle)
                    }else{
                        jumpToActivity(PhotoPreviewActivity::class.java, true, false, bundle)
                    }
                }else{
                    // Other categories pass the whole bean as a Serializable, under a key that
                    // depends on the target: "exampleBean" for ResourceConvertActivity and
                    // "photoBean" for PhotoPreviewActivity.
                    if (mCategoryId>=18){
                        val bundle = Bundle()
                        bundle.putSerializable("exampleBean", data)
                        jumpToActivity(ResourceConvertActivity::class.java,true,false,bundle)
                    }else{
                        val bundle = Bundle()
                        bundle.putSerializable("photoBean", data)
                        jumpToActivity(PhotoPreviewActivity::class.java,true,false,bundle)
                    }
                }
            }
        })
        // The layout follows the same id ranges as the click handler: 0 gives a single-column
        // list, 18 or above a two-span staggered grid, and anything else a two-column grid.
        if(mCategoryId == 0){
            mBinding.rvPhotos.layoutManager = LinearLayoutManager(mActivity)
            // Checking the count keeps another decoration from being stacked on the same
            // RecyclerView when initView runs again.
            if(mBinding.rvPhotos.itemDecorationCount==0) {
                mBinding.rvPhotos.addItemDecoration(
                    RecyclerItemDecoration(
                        3,
                        mActivity,
                        RecyclerView.VERTICAL,
                        10,
                        16,
                        10,
                        16
                    )
                )
            }
        }else {
            if(mCategoryId>=18){
                // With change animations off and a zero change duration, rebinding a changed item
                // redraws it in place instead of cross-fading it. This branch adds no item
                // decoration.
                val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
                mBinding.rvPhotos.layoutManager = layoutManager
                (mBinding.rvPhotos.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                    false
                (mBinding.rvPhotos.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false
                mBinding.rvPhotos.itemAnimator?.changeDuration = 0
            }else {
                mBinding.rvPhotos.layoutManager = GridLayoutManager(mActivity, 2)
                if (mBinding.rvPhotos.itemDecorationCount == 0) {
                    mBinding.rvPhotos.addItemDecoration(
                        RecyclerItemDecoration(
                            3,
                            mActivity,
                            2,
                            6,
                            16,
                            6,
                            16
                        )
                    )
                }
            }
        }
        mBinding.rvPhotos.adapter = adapter

        //刷新
        mBinding.srlPhotos.setOnRefreshLoadMoreListener (object : OnRefreshLoadMoreListener {

            // Load-more keeps the view model's page counter, while refresh resets it to 1.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

        })

        //分类列表
        mViewModel.examplesResult.observe(viewLifecycleOwner,{
            // Error messages from a failed request are shown as a short toast.
            it.loadListData(adapter,mBinding.rvPhotos,mBinding.srlPhotos,null,{_, msg ->
                showShortToast(msg)
            })
        })
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

        // This runs only when the adapter is empty, so the list is not reloaded on every resume.
        if(adapter.itemCount == 0) {
            loadData(true)
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    /**
     * Assigned only in initView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CategoryListAdapter
}
