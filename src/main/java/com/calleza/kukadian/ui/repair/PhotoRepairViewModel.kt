/*
 * Runs the photo repair flow: an image is uploaded to OSS, a repair task is submitted with the
 * uploaded image URL, and that task is then queried once. uploadOssFile writes the public URL into
 * the submit bean. For task type 8 it goes straight on to submitRepairTask, which on success
 * passes the returned taskId to queryRepairTask, and that method posts to result.
 * getRepairExamples stands apart and only feeds examplesResult.
 */
package com.calleza.kukadian.ui.repair

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.calleza.kukadian.utils.hideWaitDialog
import com.calleza.kukadian.utils.showCompleteDialog
import com.calleza.kukadian.utils.showWaitDialog
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RepairExamplesBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge

class PhotoRepairViewModel: BaseViewModel() {

    /**
     * Fetched once when the view model is built; the !! makes construction throw if OssManager
     * yields no instance.
     */
    private var oss: OSS = OssManager.getInstance()!!.getOss()

    /**
     * Only successful task queries are posted here; query failures show a dialog instead, so
     * observers never get a failed state from this flow.
     */
    var result = MutableLiveData<DataUiState<RecognitionBean>>()
    var examplesResult = MutableLiveData<DataUiState<ArrayList<RepairExamplesBean>>>()

    fun getRepairExamples(type: Int){
        request(
            block = { baseRequest.getRepairExamples(type) },
            success = {
                examplesResult.value = DataUiState(true, data = it)
            },
            error = {
                examplesResult.value = DataUiState(false, errorMsg = it.errorMsg)
            }
        )
    }

    /**
     * On failure nothing is posted to result; dialog code 1 shows the exception message or a fixed
     * fallback text.
     */
    fun queryRepairTask(taskId: String, taskType: String) {
        request(
            block = { baseRequest.queryRepairTask(taskId) },
            success = {
                result.value = DataUiState(true, data = it)
            },
            error = {
                showCompleteDialog(1, it.message ?: "请求失败")
            }
        )
    }

    /**
     * The map always carries taskType and imageUrl, plus one field chosen by type: 2 adds option,
     * 3 adds animeType, 8 adds rectangleList, 13 adds actionType, and other types add nothing. For
     * example, type 3 with animeType "anime_mask" sends taskType, animeType, maskId and imageUrl.
     */
    fun submitRepairTask(mSubmitBean: PhotoRepairSubmitBean){
        showWaitDialog("正在处理...")
        val map = HashMap<String, Any?>()
        map["taskType"] = mSubmitBean.taskType

        if(mSubmitBean.taskType ==2) {
            map["option"] = mSubmitBean.option
        }else if(mSubmitBean.taskType ==3) {
            map["animeType"] = mSubmitBean.animeType
            // maskId is sent only for this anime type; other anime types leave it out of the map.
            if(mSubmitBean.animeType == "anime_mask") {
                map["maskId"] = mSubmitBean.maskId
            }
        }else if(mSubmitBean.taskType ==8) {
            map["rectangle"] = mSubmitBean.rectangleList
        }
        else if(mSubmitBean.taskType ==13) {
            map["actionType"] = mSubmitBean.actionType
        }

        // This relies on uploadOssFile having set the URL first; called earlier, it sends whatever
        // the bean already held.
        map["imageUrl"] = mSubmitBean.ossOriginImageUrl
        request(
            block = {
                if (mSubmitBean.taskType == 16){
                    // Type 16 sends the same map to a separate endpoint; all other types use
                    // submitRepairTask.
                    baseRequest.submitVolcanoRepairTask(map)
                }else{
                    baseRequest.submitRepairTask(map)
                }
            },
            success = {
                queryRepairTask(it.taskId, "")
            },
            error = {
                showCompleteDialog(2, it.message ?: "请求失败")
            }
        )
    }

    fun uploadOssFile(mSubmitBean: PhotoRepairSubmitBean, path: String, uri: Uri){
        showWaitDialog("正在解析...")
        // The object key is user id plus the given path, with a fixed id used when no user is
        // stored. For example, userId 42 and path "a.jpg" give "ait2i/user/42/a.jpg" in bucket
        // "ipmdata".
        val put = PutObjectRequest("ipmdata", "ait2i/user/" + (SPUtils.getUser()?.userId
            ?: "123456") + "/" + path, uri)

        // Progress is only logged; nothing in the UI is updated.
        put.progressCallback =
            OSSProgressCallback { _, currentSize, totalSize ->
                Log.d(
                    "PutObject",
                    "currentSize: $currentSize totalSize: $totalSize"
                )
            }

        oss.asyncPutObject(
            put,
            object :
                OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Log.d("PutObject", "UploadSuccess")
                    loge("$request", "LogUtil")
                    loge(result.toString(), "LogUtil")
                    // If the callback request is null, no URL is set and no dialog call is made.
                    request?.let {
                        Log.e("LogUtil", "onSuccess: http://data.storage.example/" + it.objectKey)
                        mSubmitBean.ossOriginImageUrl = "http://data.storage.example/" + it.objectKey

                        // Only box-select cutout (type 8) submits on its own; every other type
                        // just closes the wait dialog, and the caller must submit.
                        if(mSubmitBean.taskType ==8) {
                            //框选抠图
                            submitRepairTask(mSubmitBean)
                        }else{
                            hideWaitDialog()
                        }

                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常
                    clientException?.printStackTrace()
                    // 服务异常
                    Log.e("ErrorCode", "${serviceException?.errorCode}")
                    Log.e("RequestId", "${serviceException?.requestId}")
                    Log.e("HostId", "${serviceException?.hostId}")
                    Log.e("RawMessage", "${serviceException?.rawMessage}")
                    // Failure dialog text joins the service error code and raw message with no
                    // separator; a client-side failure (no service answer) shows its own message.
                    showCompleteDialog(1, if (serviceException != null) serviceException.errorCode + serviceException.rawMessage else "${clientException?.message}")
                }
            })

    }
}
