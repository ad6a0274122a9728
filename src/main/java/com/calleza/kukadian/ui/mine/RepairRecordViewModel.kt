package com.calleza.kukadian.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.base.request

class RepairRecordViewModel: BaseViewModel() {

    /**
     * Next page to request: reset to 1 on refresh and raised only after success, so a failed
     * request retries the same page.
     */
    var page = 1

    var result: MutableLiveData<ListDataUiState<RecognitionBean>> = MutableLiveData()

    fun queryUserRepairTasks(refresh: Boolean) {
        if (refresh) {
            page = 1
        }
        request({ baseRequest.queryUserRepairTasks(page) }, {
            // After loading page 1 this becomes 2, ready for the next load-more.
            page++
            result.value = ListDataUiState(true, refresh, it)
        }, {
            result.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
            )
        })
    }
}
