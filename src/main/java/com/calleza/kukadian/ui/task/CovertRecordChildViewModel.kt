/*
 * Loads picture or video task lists page by page, and single task details, through request, and
 * posts each outcome to LiveData for the fragment. mPage holds the next page to fetch. It is reset
 * to 1 on refresh and goes up after each successful page. emptyResult shows the empty layout only
 * for the first page.
 */
package com.calleza.kukadian.ui.task

import androidx.lifecycle.MutableLiveData

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.model.bean.EmptyLayoutBean

class CovertRecordChildViewModel : BaseViewModel() {
    var mPage: Int = 1
    var result = MutableLiveData<ListDataUiState<AITaskDetails>>()
    var emptyResult = MutableLiveData<EmptyLayoutBean>()

    var taskResult = MutableLiveData<DataUiState<AITaskDetails>>()
    fun getTaskDetails(type: Int, taskNo: String) {
        request({
            if (type == 1)
                baseRequest.getPicTaskDetails(taskNo) else baseRequest.getVideoTaskDetails(taskNo)
        }, {
            taskResult.postValue(DataUiState(true, data = it))
        }, {
            taskResult.postValue(DataUiState(false, it.errorMsg))
        })
    }

    fun getTaskList(type: Int, refresh: Boolean) {
        if (refresh) {
            mPage = 1
        }
        request(
            {
                if (type == 1)
                    baseRequest.getPicTaskList("", mPage) else baseRequest.getVideoTaskList("", mPage)
            },
            {
                // The empty layout is shown only when the first page comes back with no items.
                emptyResult.postValue(EmptyLayoutBean(isEmpty = mPage == 1 && it.isEmpty()))
                // This runs after the empty check, so that check still sees the page just loaded.
                // Example: after page 1, mPage becomes 2 for the next preload.
                mPage++
                result.postValue(ListDataUiState(true, refresh, it))
            },
            {
                // A failed first page shows the empty layout, but a failure on a later page does
                // not.
                emptyResult.postValue(EmptyLayoutBean(isEmpty = mPage == 1))
                result.postValue(ListDataUiState(false, it.errorMsg))
            }
        )
    }
}
