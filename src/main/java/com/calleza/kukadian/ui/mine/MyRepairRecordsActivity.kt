/*
 * Shows the user's repair tasks as a paged list loaded through RepairRecordViewModel. Pull to
 * refresh asks for the first page, while the footer load-more and the adapter's preload callback
 * both ask for the next one. Every answer arrives on the view model's result LiveData. Its
 * observer ends whatever state the refresh layout is waiting in and hands the page to the adapter.
 * Tapping a finished task passes it to PhotoRepairActivity; other statuses only show a toast.
 */
package com.calleza.kukadian.ui.mine

import android.view.View
import app.databinding.RecordListBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.MyRepairRecordsAdapter
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.ui.repair.PhotoRepairActivity
import com.calleza.kukadian.utils.jumpToActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyRepairRecordsActivity: BaseActivity<RepairRecordViewModel, RecordListBinding>() {

    lateinit var adapter: MyRepairRecordsAdapter

    override fun getLayoutId(): Int {
        return R.layout.my_repair_records_activity
    }

    override fun initView() {
        // 标题
        mBinding.includedTitle.run {
            operationView.text = "修复记录"
            backButton.setOnClickListener { finish() }
        }

        // The preload callback can fire while a page is still loading, which is harmless because
        // the view model drops non-refresh calls while a request is active.
        adapter = MyRepairRecordsAdapter(mActivity, 20).also {
            // 加载更多
            it.setOnPreload {
                loadData(false)
            }
            // 历史记录点击回调
            it.setOnItemClickListener(object : MyRepairRecordsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: RecognitionBean) {
                    // Status 2 counts as finished, 1 as still processing and any other value as
                    // failed. Only the finished case posts the bean on the "taskBean" event and
                    // then opens the photo screen.
                    if(data.status == 2) {
                        // 生成成功
                        LiveEventBus.get<RecognitionBean>("taskBean").postAcrossProcess(data)
                        this@MyRepairRecordsActivity.jumpToActivity(PhotoRepairActivity::class.java, true)
                    }else if(data.status == 1) {
                        showShortToast("图片正在处理中...")
                    }else {
                        showShortToast("图片生成失败，请重新生成")
                    }

                }

            })
        }

        // Checking the count keeps a second decoration from being added if this setup runs again
        // on the same list, which would double the spacing.
        if (mBinding.listView.itemDecorationCount == 0) {
            val decorate = RecyclerItemDecoration(3, mActivity, 1, 16, 16, 16,16)
            mBinding.listView.addItemDecoration(decorate)
        }
        mBinding.listView.adapter = adapter

        // 下拉刷新、加载更多适配
        mBinding.refreshLayout.let {
            it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

            })
        }

        // 监听数据
        mViewModel.result.observe(this) {
            mBinding.refreshLayout.run {
                // Ends whichever of a pull to refresh or a footer load-more is waiting.
                if(mBinding.refreshLayout.state == RefreshState.Refreshing)
                    mBinding.refreshLayout.finishRefresh()
                if(mBinding.refreshLayout.state == RefreshState.Loading)
                    mBinding.refreshLayout.finishLoadMore()
            }
            // Failed states reach the adapter too, carrying isSuccess false and the error message
            // instead of a page of data.
            adapter.preloadList(it)
        }

    }

    override fun initData() {
        loadData(true)
    }

    override fun onNoRepeatClick(v: View) {
    }

    fun loadData(refresh: Boolean) {
        mViewModel.queryUserRepairTasks(refresh)
    }
}
