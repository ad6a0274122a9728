/*
 * Exposes the stored user as live data and fetches a user's VIP purchase records. Each outcome is
 * published as a ListDataUiState on resultList for the fragment to observe.
 */
package com.calleza.kukadian.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.utils.SPUtils

class MineViewModel : BaseViewModel() {

    var user: MutableLiveData<UserBean> = SPUtils.getUserLive()

    var resultList = MutableLiveData<ListDataUiState<PurchaseInfo>>()

    fun getUserVipPurchaseInfo(userId: String) {
        // On success the list is posted with an empty error message. On failure only the error
        // text is set, and the fragment checks isSuccess before reading listData.
        request({baseRequest.getUserVipPurchaseInfo(userId) }, {
            resultList.value = ListDataUiState(isSuccess = true, errMessage = "", listData = it)
        }, {
            resultList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)

        })
    }
}
