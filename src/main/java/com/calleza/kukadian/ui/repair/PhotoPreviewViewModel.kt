/*
 * Fetches repair examples for a given type and posts either the returned list or the error message
 * to one LiveData.
 */
package com.calleza.kukadian.ui.repair

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.RepairExamplesBean

class PhotoPreviewViewModel : BaseViewModel() {

    var examplesResult = MutableLiveData<DataUiState<ArrayList<RepairExamplesBean>>>()

    fun getRepairExamples(type:Int){
        request({ baseRequest.getRepairExamples(type) },{
            examplesResult.value = DataUiState(isSuccess = true, data = it)
        },{
            // On failure, observers get success false with the error message and no list, from the
            // same LiveData that carries successful results.
            examplesResult.value = DataUiState(false,it.errorMsg)
        })
    }
}
