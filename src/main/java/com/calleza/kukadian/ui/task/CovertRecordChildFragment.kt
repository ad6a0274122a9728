/*
 * Shows one paged list of AI task records, with the argument stored under "aiRecordType" choosing
 * picture or video requests in the view model. Pull-to-refresh and the adapter's preload hook ask
 * the view model for pages, and its result LiveData fills the adapter and sets the no-more-data
 * state. A tap either sends a finished task to ConvertResultActivity through LiveEventBus or
 * requests one task's details at most once per throttle window. taskResult then writes those
 * details into the matching row.
 */
package com.calleza.kukadian.ui.task

import android.os.Bundle
import android.view.View

import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.MyAIRecordsAdapter
import com.calleza.kukadian.base.BaseFragment
import com.calleza.kukadian.utils.jumpToActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AITaskDetails

import app.databinding.RecordChildBinding

class CovertRecordChildFragment : BaseFragment<CovertRecordChildViewModel, RecordChildBinding>() {
    /**
     * Epoch second until which detail taps are ignored; the starting value 0 lets the first tap
     * through.
     */
    var refreshTime = 0L


    val mAdapter: MyAIRecordsAdapter by lazy {
        MyAIRecordsAdapter(mActivity, 10)
    }
    /**
     * 1 makes the view model use picture requests and any other value video; it stays 1 when no
     * argument was given.
     */
    var mType = 1
    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            CovertRecordChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("aiRecordType", type)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.covert_record_child_fragment
    }

    override fun initView() {
        arguments?.let {
            mType = it.getInt("aiRecordType", 1)
        }
        mBinding.childViewModel = mViewModel
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getTaskList(mType, true)
        }
        // Preload fetches the next page and leaves mPage as it is.
        mAdapter.setOnPreload { mViewModel.getTaskList(mType, false) }
        mAdapter.setOnItemClickListener(object : MyAIRecordsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: AITaskDetails, type: Int) {
                // Status -1 is rejected before the tap type is looked at.
                if (data.status == -1) {
                    showShortToast("生成失败请重新尝试")
                    return
                }
                when (type) {
                    0 -> {
                        // Only status 2 opens the result screen; other statuses ignore a type-0
                        // tap.
                        if (data.status == 2) {
                            // The task goes out on the "aiTaskDetails" channel before the activity
                            // is started.
                            LiveEventBus.get<AITaskDetails>("aiTaskDetails").postAcrossProcess(data)
                            this@CovertRecordChildFragment.jumpToActivity(ConvertResultActivity::class.java)
                        }
                    }
                    1 -> {
                        // Throttle detail refreshes: 30 s for type 1, 60 s otherwise
                        if (refreshTime < System.currentTimeMillis() / 1000) {
                            // Example: a type-1 tap at second 1000 sets 1030, so later taps are
                            // dropped until second 1031.
                            refreshTime =
                                System.currentTimeMillis() / 1000 + if (mType == 1) 30 else 60
                            mViewModel.getTaskDetails(mType, data.taskNo)
                        }
                    }
                }
            }
        })
        mBinding.recordList.adapter = mAdapter
        mViewModel.result.observe(this) {
            // A pull ends whether or not its page came back.
            mBinding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                mAdapter.preloadList(it)
                if (it.isLastPage) {
                    mBinding.refreshLayout.finishRefreshWithNoMoreData()
                } else
                    mBinding.refreshLayout.setNoMoreData(false)
            }
        }
        mViewModel.taskResult.observe(this) {
            if (it.isSuccess && mAdapter.itemCount > 0) {
                // Rows are matched by taskNo, and details for a row no longer in the list are
                // dropped.
                val index = mAdapter.list!!.indexOfFirst { item ->
                    item.taskNo == it.data!!.taskNo
                }
                if (index != -1) {
                    mAdapter.updateToBean(index, it.data)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Only an empty list is reloaded, so coming back to the screen keeps the rows and the
        // paging.
        if (mAdapter.itemCount == 0) {
            mViewModel.getTaskList(mType, true)
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
