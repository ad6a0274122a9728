/*
 * Sends the app's network requests through one shared BaseRequest to the Retrofit service that
 * RetrofitManager holds. Almost every method is a suspend one-liner that returns the service's
 * response unchanged. Two methods pick one of two endpoints, based on a -1 sentinel argument.
 * reportInfo differs: it builds a map of device, user and app fields and returns a Call that the
 * caller still has to execute or enqueue. The service reference is read once, when the companion
 * is initialized, so RetrofitManager.instance must exist before getInstance is first used.
 */
package com.bellelin.arch.http

import com.bellelin.arch.BaseApp
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.arch.model.bean.CategoryBean
import com.bellelin.arch.model.bean.CollectStatusBean
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.MoreVideoData
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RepairExamplesBean
import com.bellelin.arch.model.bean.TemplateBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.getAndroidID
import com.bellelin.arch.utils.getChannel
import com.bellelin.arch.utils.getDeviceLanguage
import com.bellelin.arch.utils.getDeviceMacAddress
import com.bellelin.arch.utils.getDeviceModel
import com.bellelin.arch.utils.getDeviceOSVersion
import com.bellelin.arch.utils.getIMEI
import com.bellelin.arch.utils.getPackageVersion
import com.bellelin.arch.utils.getUserAgent
import retrofit2.Call
import okhttp3.ResponseBody
import v7.MediaPathUtils

/**
 * Has no state of its own, so callers are meant to share the object that getInstance returns.
 */
class BaseRequest {
    companion object {
        const val TAG = "BaseRequest->"

        /**
         * Stays null until the first getInstance call, and after that holds the one shared object.
         */
        private var instance: BaseRequest? = null
        /**
         * Resolved once during companion initialization, and shared by every request method. The
         * !! throws NullPointerException if RetrofitManager.instance is still null at that moment.
         */
        private val api = RetrofitManager.instance!!.apiService
        /**
         * Double-checked creation: the outer test skips locking once the object exists. The inner
         * test, done under the class lock, stops two threads that both saw null from each creating
         * an object.
         */
        fun getInstance(): BaseRequest {
            if (instance == null) {
                synchronized(BaseRequest::class.java) {
                    if (instance == null) {
                        instance = BaseRequest()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Each field is added in turn inside one try. If a getter throws, the exception is printed and
     * every key after it is left out. The request is still built from whatever entries were stored
     * before the failure.
     */
    public fun reportInfo(eventStr: String): Call<ResponseBody> {
        val requestParams = HashMap<String, Any>()
        try {
            requestParams["IMEI"] = getIMEI()
            // Hashes the string form of the IMEI entry stored just above, so this key is only set
            // if getIMEI returned.
            requestParams["IMEI_MD5"] = MediaPathUtils.get32MD5(requestParams["IMEI"].toString())
            requestParams["ANDROIDID"] = getAndroidID()
            requestParams["OAID"] = SPUtils.deviceOAID
            requestParams["MAC"] = getDeviceMacAddress()

            // Normalizes the MAC before passing it to get32MD5: "aa:bb:cc:dd:ee:ff" becomes
            // "AABBCCDDEEFF". The "MAC" key keeps the raw value, colons included.
            requestParams["MAC_MD5"] = MediaPathUtils.get32MD5(requestParams["MAC"].toString().replace(":", "").uppercase())
            // OS is always sent as the number 0 and GEO as an empty string, whatever the device.
            requestParams["OS"] = 0
            requestParams["UA"] = getUserAgent()
            requestParams["GEO"] = ""
            requestParams["event"] = eventStr
            // Milliseconds since the epoch, taken when the map is built rather than when the Call
            // runs.
            requestParams["TS"] = System.currentTimeMillis()
            requestParams["MODEL"] = getDeviceModel()
            requestParams["SL"] = getDeviceLanguage()
            // isLogin, userId and registerTime all depend on SPUtils.user. With no user, they are
            // false, "" and "". If a user exists but its userId or createTime is null, toString
            // produces the text "null".
            requestParams["isLogin"] = SPUtils.user != null
            val userId = if (SPUtils.user != null) {
                SPUtils.user?.userId.toString()
            } else {
                ""
            }
            requestParams["userId"] = userId
            val registerTime = if (SPUtils.user != null) {
                SPUtils.user?.createTime.toString()
            } else {
                ""
            }
            requestParams["registerTime"] = registerTime
            // If BaseApp.mContext is null, !! throws here. The catch then drops packageName and
            // all later keys.
            requestParams["packageName"] = BaseApp.mContext!!.packageName
            requestParams["osVersion"] = getDeviceOSVersion()
            // A null version or channel is sent as an empty string, so both keys are present
            // whenever this line is reached.
            requestParams["packageVersion"] = getPackageVersion(BaseApp.mContext!!) ?: ""
            requestParams["channel"] = getChannel(BaseApp.mContext!!) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sits outside the try, so a Call is returned even after a collection failure. Nothing is
        // sent until the caller executes or enqueues it.
        return api.reportInfo("https://track.example/v1/conversion/event/reporting", requestParams)
    }

    /**
     * 登录
     */
    suspend fun loginWithPhone(loginToken: String) = api.loginWithPhone(loginToken)

    /**
     * 登录 发送验证码
     */
    suspend fun loginWithGetVerify(phone: String, code: String) =
        api.loginWithGetVerify(phone, code)

    /**
     * 用户信息
     */
    suspend fun getUserInfo() = api.getUserInfo()

    /**
     * 登录 验证码
     */
    suspend fun loginWithPhoneVerify(phone: String, code: String) =
        api.loginWithPhoneAndVerify(phone, code)

    /**
     * 微信登录
     */
    suspend fun loginWithWeChat(code: String, sign: String) =
        api.loginWithWeChat(code, sign)

    /**
     * 获取token
     */
    suspend fun getAliTtsToken() = api.getAliTtsToken()

    /**
     * 配音特效分类
     */
    suspend fun getCategory(): ApiResponse<ArrayList<DubberCategoryBean>> = api.getCategory()

    /**
     * BGM
     */
    suspend fun getBgmCategory(): ApiResponse<ArrayList<DubberCategoryBean>> =
        api.getBgmCategory()


    /**
     * 配音特效分类
     */
    suspend fun getDubberCategory(needShuffle: Int = 0): ApiResponse<ArrayList<DubberCategoryBean>> =
        api.getDubberCategory(needShuffle)

    /**
     * 模版特效分类
     */
    suspend fun getTemplateCategory(): ApiResponse<ArrayList<DubberCategoryBean>> =
        api.getTemplateCategory()

    /**
     * 模版特效
     */
    suspend fun getTemplatesList(
        id: Int,
        dubberId: Int,
        page: Int,
        pageSize: Int = 20
    ): ApiResponse<ApiPagerResponse<TemplateBean>> {
        // A dubberId of -1 lists templates by category id. For example, getTemplatesList(5, -1, 1)
        // calls getTemplateList(5, 1, 20). Any other dubberId ignores the category:
        // getTemplatesList(5, 12, 1) calls getDubberTemplates(12, 1, 20).
        return if (dubberId == -1) {
            api.getTemplateList(id, page, pageSize)
        } else {
            api.getDubberTemplates(dubberId, page, pageSize)
        }
    }

    /**
     * 配音员列表
     */
    suspend fun getDubbersList(id: Int, page: Int, pageSize: Int = 20) =
        api.getDubbersList(id, page, pageSize)

    /**
     * 配音员详情
     */
    suspend fun getDubberDetail(id: Int): ApiResponse<DubberDetailsBean> =
        api.getDubberDetail(id)

    /**
     * 配音员视频列表
     */
    suspend fun getDubberVideos(
        categoryId: Int,
        dubberId: Int,
        page: Int,
        pageSize: Int = 10
    ): ApiResponse<ApiPagerResponse<DubberVideoBean>> {
        // The sentinel sits on the opposite argument from getTemplatesList. A categoryId of -1
        // lists by dubberId; otherwise the category's videos are fetched and dubberId is ignored.
        // The default page size here is 10, not 20.
        return if (categoryId == -1) {
            api.getDubberVideos(dubberId, page, pageSize)
        } else {
            api.getCategoryVideos(categoryId, page, pageSize)
        }
    }

    /**
     * 收藏
     */
    suspend fun updCollectStatus(id: Int): ApiResponse<CollectStatusBean> =
        api.updCollectStatus(id)

    /**
     * 收藏
     */
    suspend fun getDubberCollectStatus(id: Int): ApiResponse<CollectStatusBean> =
        api.getCollectStatus(id)

    /**
     * 收藏
     */
    suspend fun getCollectDubberList(
        page: Int,
        pageSize: Int = 20
    ): ApiResponse<ApiPagerResponse<DubberBean>> =
        api.getCollectDubberList(page, pageSize)

    /**
     * 收藏BGM
     */
    suspend fun updBgmCollectStatus(id: Int): ApiResponse<CollectStatusBean> =
        api.updBgmCollectStatus(id)

    /**
     * 收藏
     */
    suspend fun getCollectBgmList(page: Int, pageSize: Int = 20): ApiResponse<ApiPagerResponse<BgmBean>> =
        api.getCollectBgmList(page, pageSize)

    /**
     * 首页配音员推荐
     */
    suspend fun getRecommendDubbers(): ApiResponse<ArrayList<DubberBean>> =
        api.getRecommendDubbers()


    /**
     * BGM列表
     */
    suspend fun getBgmList(id: Int, page: Int, pageSize: Int = 20):
            ApiResponse<ApiPagerResponse<BgmBean>> = api.getBgmList(id, page, pageSize)


    /**
     * 首页recommend
     */
    suspend fun getHomeCategory(needShuffle: Int = -1): ApiResponse<ArrayList<CategoryBean>> =
        api.getHomeCategory(needShuffle)

    /**
     * 会员套餐列表
     */
    suspend fun getVipPackage(categoryId: Int): ApiResponse<MemberPackageData> =
        api.getVipPackage(categoryId)

    /**
     * 会员信息
     */
    suspend fun getUserVipPurchaseInfo(userId: String): ApiResponse<ArrayList<PurchaseInfo>> =
        api.getUserVipPurchaseInfo(userId)

    /**
     * 提交配音任务
     */
    suspend fun submitDubbingTask(taskId: String, formatStr: String): ApiResponse<DubbingTaskBean> =
        api.submitDubbingTask(taskId, formatStr)


    /**
     * 查询配音任务
     */
    suspend fun queryDubbingTask(taskId: String): ApiResponse<DubbingTaskInfoBean> =
        api.queryDubbingTask(taskId)

    /**
     * Both payment calls forward only the goods id. The return type is whatever the service
     * declares.
     */
    suspend fun alipay(goodsId: String) = api.aliPay(goodsId)
    suspend fun wechatPay(goodsId: String) = api.wechatPay(goodsId)
    /**
     * The only pass-through whose declared response is nullable, so callers must handle null. The
     * map is forwarded exactly as built by the caller.
     */
    suspend fun createDubbingTask(map: HashMap<String, Any>): ApiResponse<DubbingTaskBean>? =
        api.createDubbingTask(map)

    /**
     * Pages through the current user's dubbing tasks, 20 per page unless the caller gives another
     * size.
     */
    suspend fun queryUserAllDubbingTask(
        page: Int,
        pageSize: Int = 20
    ): ApiResponse<ApiPagerResponse<DubbingTaskInfoBean>> =
        api.queryUserAllDubbingTask(page, pageSize)

    /**
     * Both repair submissions accept maps with null values and forward them unchanged. The two
     * differ only in which service endpoint they reach.
     */
    suspend fun submitVolcanoRepairTask(map: HashMap<String, Any?>): ApiResponse<DubbingTaskBean> =
        api.submitVolcanoRepairTask(map)

    suspend fun submitRepairTask(map: HashMap<String, Any?>): ApiResponse<DubbingTaskBean> =
        api.submitRepairTask(map)

    /**
     * 修复请求/查询JSON
     */
    suspend fun getRecognitionJson(url: String) = api.getRecognitionJson(url)
    /**
     * Takes the task id returned by one of the repair submissions; the response type comes from
     * the service.
     */
    suspend fun queryRepairTask(taskId: String) = api.queryRepairTask(taskId)
    /**
     * Only the page index is passed, defaulting to 1. The page size is left to the service.
     */
    suspend fun queryUserRepairTasks(pageIdx: Int = 1): ApiResponse<ApiPagerResponse<RecognitionBean>> =
        api.queryUserRepairTasks(pageIdx)

    /**
     * 提交AI视频任务
     */
    suspend fun submitVideoTask(uImg: String, type: Int = -1) =
        api.submitVideoTask(uImg, type)

    /**
     * 任务列表
     */
    suspend fun getVideoTaskList(
        status: String,
        page: Int = 1
    ): ApiResponse<ApiPagerResponse<AITaskDetails>> =
        api.getVideoTaskList(status, page)

    /**
     * 任务详情
     */
    suspend fun getVideoTaskDetails(taskNo: String): ApiResponse<AITaskDetails> =
        api.getVideoTaskDetails(taskNo)

    /**
     * Unlike the other paged calls, page is a String here and has no default.
     */
    suspend fun getMoreVideos(
        link: String,
        page: String
    ): ApiResponse<MoreVideoData> =
        api.getMoreVideos(link, page)

    /**
     * Forwards the link unchanged; any parsing or validation happens behind the service call.
     */
    suspend fun getSingleVideo(link: String): ApiResponse<MoreVideoData> =
        api.getSingleVideo(link)

    /**
     * Forwards the link as given and returns the service's analysis response.
     */
    suspend fun getUnifyMaterial(link: String): ApiResponse<VideoAnalysisBean> =
        api.getUnifyMaterial(link)

    /**
     * 提交AI图片任务
     */
    suspend fun submitPicTask(uImg: String, type: Int = -1) =
        api.submitPicTask(uImg, type)

    /**
     * 任务列表
     */
    suspend fun getPicTaskList(
        status: String,
        page: Int = 1
    ): ApiResponse<ApiPagerResponse<AITaskDetails>> =
        api.getPicTaskList(status, page)

    /**
     * 任务详情
     */
    suspend fun getPicTaskDetails(taskNo: String): ApiResponse<AITaskDetails> =
        api.getPicTaskDetails(taskNo)

    /**
     * 推荐分类
     */
    suspend fun getCategoryRecommendList(): ApiResponse<ArrayList<PhotoSpecialBean>> =
        api.getCategoryRecommendList()

    /**
     * 分类列表
     */
    suspend fun getCategoryExamplesList(
        cid: Int,
        pageIdx: Int = 1
    ): ApiResponse<ApiPagerResponse<PhotoSpecialBean>> =
        api.getCategoryExamplesList(cid, pageIdx)

    /**
     * 修复示例
     */
    suspend fun getRepairExamples(type: Int): ApiResponse<ArrayList<RepairExamplesBean>> =
        api.getRepairExamples(type)

    /**
     * 分类列表
     */
    suspend fun getCategoryExampleList(
        cId: String = "",
        page: Int = 1
    ): ApiResponse<ApiPagerResponse<PhotoSpecialBean>> =
        api.getCategoryExampleList(cId, page)

}
