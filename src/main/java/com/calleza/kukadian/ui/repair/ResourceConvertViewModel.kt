/*
 * Uploads a chosen file to OSS and submits its public URL as a picture or video conversion task.
 * It also keeps a per-user "recent uploads" list in shared preferences. uploadOssFile shows a wait
 * dialog and puts the object asynchronously. On success it calls submitConvertTask, which posts
 * the task details to taskResult; a failure at either stage shows a completion dialog instead.
 * getUserFile and updateUserFile read and write the recent list under keys ending in userId, with
 * type 0 meaning images and any other value meaning video.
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
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.model.bean.PreviewBean
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RepairExamplesBean
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge

class ResourceConvertViewModel: BaseViewModel() {
    /**
     * Both this and userId are force-unwrapped at construction, so the view model needs an
     * OssManager instance and a stored user before it is created.
     */
    private val oss: OSS = OssManager.getInstance()!!.oss
    var mExampleBean = MutableLiveData<PhotoSpecialBean>()
    var result = MutableLiveData<DataUiState<RecognitionBean>>()

    var resourceUrl = MutableLiveData<String>()
    var isPicType = MutableLiveData<Boolean>()

    var examplesResult = MutableLiveData<DataUiState<ArrayList<RepairExamplesBean>>>()

    var taskResult = MutableLiveData<AITaskDetails>()
    var myFileInfo = MutableLiveData<ArrayList<PreviewBean>>()
    var userId = SPUtils.getUser()!!.userId

    fun getUserFile(type: Int) {
        val images = if (type == 0) SPUtils.getString("images${userId}")
        else SPUtils.getString("video${userId}")
        // A missing or empty stored string leaves myFileInfo unchanged.
        if (images.isNullOrEmpty()) return
        // The parsed list must actually be an ArrayList for this cast to succeed.
        myFileInfo.postValue(GsonUtil.GsonToList(images, PreviewBean::class.java) as ArrayList<PreviewBean>)
    }

    fun queryRepairTask(taskNo: String, taskType: String = "") {
        request({
            baseRequest.getPicTaskDetails(taskNo)
        }, {
        }, { showCompleteDialog(1, it.message ?: "请求失败") })
    }

    fun submitConvertTask(url: String, mType: Int) {
        showWaitDialog("正在处理...")
        request({
            // mType 0 submits a picture task; every other value submits a video task.
            if (mType == 0) baseRequest.submitPicTask(url) else baseRequest.submitVideoTask(url)
        }, {
            // Only the success path hides the wait dialog shown above, before the task details are
            // published.
            hideWaitDialog()
            taskResult.postValue(it) }, {
            showCompleteDialog(2, it.message ?: "请求失败")
        })
    }

    //最近上传
    fun updateUserFile(list: ArrayList<PreviewBean>, type: Int) {  //Ob 转 String 并保存到SP中
        // The first element is dropped and at most five are kept. A size of 8 keeps indices 1 to
        // 5, and a size of 3 keeps indices 1 and 2. An empty list makes subList throw, because
        // fromIndex 1 exceeds toIndex 0.
        val mList = if (list.size > 6) list.subList(1, 6) else list.subList(1, list.size)
        val data = GsonUtil.GsonString(mList)
        if (type == 0) SPUtils.putString("images${userId}", data) else SPUtils.putString("video${userId}", data)
    }

    fun uploadOssFile(path: String, uri: Uri, mType: Int) {
        showWaitDialog("正在解析...")
        // 构造上传请求。
        val user = SPUtils.getUser()
        // The object goes to bucket "ipmdata" under a per-user path; a fixed id is used when no
        // user is stored.
        val put = PutObjectRequest(
            "ipmdata",
            "ait2i/user/${user?.userId ?: "123456"}/$path", uri)

        // 异步上传时可以设置进度回调。
        put.progressCallback = OSSProgressCallback<PutObjectRequest?> { _, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
        // Both callbacks run asynchronously after the put finishes, not on this call.
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                Log.d("PutObject", "UploadSuccess")
                loge(request.toString(), "LogUtil")
                loge(result.toString(), "LogUtil")
                // 修复地址
                request?.let {
                    loge("http://data.files.example/" + it.objectKey, "OkHttpClient->")
                    submitConvertTask("http://data.files.example/" + it.objectKey, mType)
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // 请求异常。
                clientException?.printStackTrace()
                // 服务异常。
                Log.e("ErrorCode", "${serviceException?.errorCode}")
                Log.e("RequestId", "${serviceException?.requestId}")
                Log.e("HostId", "${serviceException?.hostId}")
                Log.e("RawMessage", "${serviceException?.rawMessage}")

                // A service failure shows its code and raw message; a client-side failure (no
                // service answer) shows its own message.
                showCompleteDialog(1, if (serviceException != null) serviceException.errorCode + serviceException.rawMessage else "${clientException?.message}")
            }
        })
    }
}
