/*
 * Fetches the repair task list one page at a time and publishes each result, success or failure,
 * on result for the activity to observe.
 */
package com.calleza.kukadian.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.base.request
import kotlinx.coroutines.Job

class RepairRecordViewModel: BaseViewModel() {

    var page = 1

    var result: MutableLiveData<ListDataUiState<RecognitionBean>> = MutableLiveData()

    /** The page request on its way; a load-more while it runs would ask for the same page. */
    private var loading: Job? = null

    /**
     * A refresh restarts at page 1 even while a request is running. Only success advances page:
     * after page 1 loads, page is 2, and a failure leaves it unchanged so a retry asks for the
     * same page again.
     */
    fun queryUserRepairTasks(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else if (loading?.isActive == true) {
            return
        }
        loading = request({ baseRequest.queryUserRepairTasks(page) }, {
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
