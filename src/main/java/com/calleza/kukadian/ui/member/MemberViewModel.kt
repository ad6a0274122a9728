/*
 * Loads VIP packages, requests Alipay or WeChat payment data for a goods id and refreshes the
 * user, publishing results through LiveData for the UI to observe. Every call goes through the
 * base request helper with a success and a failure callback.
 */
package com.calleza.kukadian.ui.member

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.utils.SPUtils

class MemberViewModel: BaseViewModel(){
    var mWechatData : MutableLiveData<PaymentData> = MutableLiveData()
    var mAlipayData : MutableLiveData<AlipayBean> = MutableLiveData()
    var vipResult : MutableLiveData<MemberPackageData> = MutableLiveData()
    var commentsResult : MutableLiveData<DataUiState<PaymentData>> = MutableLiveData()
    var infoBean : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared failure channel for both payment calls and getVipPackage, so observers cannot tell
     * which request failed.
     */
    var errorMsg : MutableLiveData<String> = MutableLiveData()

    fun chooseAlipayPay(goodsId : String){
        request({baseRequest.alipay(goodsId)},{mAlipayData.value = it},{
            errorMsg.value = it.errorMsg
        })

    }
    fun chooseWechatPay(goodsId : String){
        request({baseRequest.wechatPay(goodsId)},{mWechatData.value = it},{
            errorMsg.value = it.errorMsg
        })

    }

    fun getMemberComments(){
        // Only failures are published; a successful response is ignored
        request({baseRequest.getVipPackage(0)},{},{
            // Pairs a false flag with the error message.
            commentsResult.value = DataUiState(false,it.errorMsg)
        })
    }

    /**
     * The user is stored before infoBean turns true, so observers reacting to true can read the
     * saved user.
     */
    fun getUserInfo(){
        request({baseRequest.getUserInfo()},{
            SPUtils.setUser(it)
            infoBean.value = true},{
            infoBean.value = false
        })
    }


    /**
     * Issues the same getVipPackage(0) call as getMemberComments.
     */
    fun getVipPackage() {
        request({baseRequest.getVipPackage(0)},{vipResult.value = it},{
            errorMsg.value = it.errorMsg
        })
    }
}
