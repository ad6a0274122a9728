/*
 * Fetches a conversion task's details and keeps polling while the task is unfinished.
 * getTaskDetails uses the picture endpoint for type 0 and the video endpoint otherwise, and
 * publishes every reply into result. For status 0 or 1 it calls itself again after five seconds
 * inside viewModelScope, so the loop ends when the status changes or the view model is cleared.
 */
package com.calleza.kukadian.ui.repair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.AITaskDetails

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConvertViewModel : BaseViewModel() {

    var result = MutableLiveData<DataUiState<AITaskDetails>>()

    fun getTaskDetails(taskNo: String, taskType: Int) {
        request<AITaskDetails>({
            if (taskType == 0) {
                getBaseRequest().getPicTaskDetails(taskNo)
            } else {
                getBaseRequest().getVideoTaskDetails(taskNo)
            }

        }, {
            result.value = DataUiState(
                true, data = it
            )
            // 任务未结束时 5 秒后再次查询
            if (it.status == 0 || it.status == 1) {
                viewModelScope.launch {
                    delay(5000)
                    getTaskDetails(taskNo, taskType)
                }
            }

        }, {
            // A failed query is published too, so the page can end instead of waiting on.
            result.value = DataUiState(false, it.errorMsg)
        })

    }


}
