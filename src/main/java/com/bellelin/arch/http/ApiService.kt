/*
 * Declares the backend's HTTP endpoints for Retrofit to implement. RetrofitManager builds it with
 * a Gson converter and an interceptor that adds the stored user's token. Every call except
 * reportInfo is a suspend function. Every reply except those of reportInfo and getRecognitionJson
 * is wrapped in ApiResponse, and paged lists are nested as ApiPagerResponse for ListDataUiState.
 * Arguments go as query strings even on POST; only the HashMap arguments become a JSON body.
 */
package com.bellelin.arch.http

import com.bellelin.arch.data.UserBean
import com.bellelin.arch.model.bean.*
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's API: JSON replies wrapped in ApiResponse; arguments as query parameters, maps as
 * a JSON body. Paths are relative to RetrofitManager.baseUrl.
 */
interface ApiService {
    /**
     * Not suspend: the caller runs the returned Call itself, and the reply body stays raw, not
     * parsed by Gson. The url may be absolute or relative to the base address.
     */
    @POST
    fun reportInfo(@Url url: String, @Body params: HashMap<String, Any>): Call<ResponseBody>

    /**
     * Exchanges a one-tap login token for the user; LoginActivity saves the returned UserBean.
     */
    @POST("user/login/phone")
    suspend fun loginWithPhone(@Query("loginToken") loginToken: String): ApiResponse<UserBean>

    /**
     * The reply data is typed Any; nothing in this declaration describes it.
     */
    @POST("user/login/verify/send")
    suspend fun loginWithGetVerify(@Query("phone") phone: String, @Query("code") code: String): ApiResponse<Any>

    @GET("user/info")
    suspend fun getUserInfo(): ApiResponse<UserBean>

    @POST("user/login/verify")
    suspend fun loginWithPhoneAndVerify(@Query("phone") phone: String, @Query("code") code: String): ApiResponse<UserBean>

    @POST("user/login/wechat")
    suspend fun loginWithWeChat(@Query("code") code: String, @Query("sign") sign: String): ApiResponse<UserBean>

    /**
     * The data is a bare string.
     */
    @GET("dubbing/tts/token")
    suspend fun getAliTtsToken(): ApiResponse<String>

    @GET("dubbing/category")
    suspend fun getCategory(): ApiResponse<ArrayList<DubberCategoryBean>>

    @GET("bgm/category")
    suspend fun getBgmCategory(): ApiResponse<ArrayList<DubberCategoryBean>>

    @GET("dubber/category")
    suspend fun getDubberCategory(@Query("needShuffle") needShuffle: Int): ApiResponse<ArrayList<DubberCategoryBean>>

    @GET("template/category")
    suspend fun getTemplateCategory(): ApiResponse<ArrayList<DubberCategoryBean>>

    /**
     * Paged calls pass page and pageSize; ListDataUiState derives isLastPage from the reply's
     * hasMore().
     */
    @GET("template/list")
    suspend fun getTemplateList(@Query("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<TemplateBean>>

    @GET("dubber/templates")
    suspend fun getDubberTemplates(@Query("dubberId") dubberId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<TemplateBean>>

    @GET("dubber/list")
    suspend fun getDubbersList(@Query("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<DubberBean>>

    @GET("dubber/detail")
    suspend fun getDubberDetail(@Query("id") id: Int): ApiResponse<DubberDetailsBean>

    @GET("dubber/videos")
    suspend fun getDubberVideos(@Query("dubberId") dubberId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<DubberVideoBean>>

    @GET("dubbing/category/videos")
    suspend fun getCategoryVideos(@Query("categoryId") categoryId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<DubberVideoBean>>

    /**
     * Same path as getCollectStatus: the POST form is the update, the GET form the read.
     * CollectStatusBean declares no fields, so neither reply's content is read.
     */
    @POST("dubber/collect")
    suspend fun updCollectStatus(@Query("id") id: Int): ApiResponse<CollectStatusBean>

    @GET("dubber/collect")
    suspend fun getCollectStatus(@Query("id") id: Int): ApiResponse<CollectStatusBean>

    @GET("dubber/collect/list")
    suspend fun getCollectDubberList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<DubberBean>>

    @POST("bgm/collect")
    suspend fun updBgmCollectStatus(@Query("id") id: Int): ApiResponse<CollectStatusBean>

    @GET("bgm/collect/list")
    suspend fun getCollectBgmList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<BgmBean>>

    @GET("dubber/recommend")
    suspend fun getRecommendDubbers(): ApiResponse<ArrayList<DubberBean>>

    @GET("bgm/list")
    suspend fun getBgmList(@Query("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<BgmBean>>

    /**
     * Returns CategoryBean, not the DubberCategoryBean of the other category calls.
     */
    @GET("home/category")
    suspend fun getHomeCategory(@Query("needShuffle") needShuffle: Int): ApiResponse<ArrayList<CategoryBean>>

    /**
     * categoryId selects the package set; the reply is a single MemberPackageData.
     */
    @GET("vip/packages")
    suspend fun getVipPackage(@Query("categoryId") categoryId: Int): ApiResponse<MemberPackageData>

    @GET("vip/purchase")
    suspend fun getUserVipPurchaseInfo(@Query("userId") userId: String): ApiResponse<ArrayList<PurchaseInfo>>

    /**
     * The Kotlin parameter formatStr is sent under the query name format.
     */
    @POST("dubbing/task/submit")
    suspend fun submitDubbingTask(@Query("taskId") taskId: String, @Query("format") formatStr: String): ApiResponse<DubbingTaskBean>

    @GET("dubbing/task")
    suspend fun queryDubbingTask(@Query("taskId") taskId: String): ApiResponse<DubbingTaskInfoBean>

    /**
     * aliPay and wechatPay take the same goodsId but parse different reply types: AlipayBean
     * versus PaymentData.
     */
    @POST("pay/alipay")
    suspend fun aliPay(@Query("goodsId") goodsId: String): ApiResponse<AlipayBean>

    @POST("pay/wechat")
    suspend fun wechatPay(@Query("goodsId") goodsId: String): ApiResponse<PaymentData>

    /**
     * Unlike the other calls, the reply type is nullable, so callers must handle null. The map is
     * sent as a JSON object body.
     */
    @POST("dubbing/task")
    suspend fun createDubbingTask(@Body map: HashMap<String, Any>): ApiResponse<DubbingTaskBean>?

    @GET("dubbing/tasks")
    suspend fun queryUserAllDubbingTask(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<DubbingTaskInfoBean>>

    /**
     * Map values may be null; the whole map is serialised as the JSON body.
     */
    @POST("repair/task/volcano")
    suspend fun submitVolcanoRepairTask(@Body map: HashMap<String, Any?>): ApiResponse<DubbingTaskBean>

    @POST("repair/task")
    suspend fun submitRepairTask(@Body map: HashMap<String, Any?>): ApiResponse<DubbingTaskBean>

    /**
     * Takes a full address from the caller, and the JSON is parsed straight into
     * RecognitionJsonBean with no ApiResponse wrapper.
     */
    @GET
    suspend fun getRecognitionJson(@Url url: String): RecognitionJsonBean

    @GET("repair/task")
    suspend fun queryRepairTask(@Query("taskId") taskId: String): ApiResponse<RecognitionBean>

    /**
     * Paged by pageIdx with no pageSize, unlike the page/pageSize calls.
     */
    @GET("repair/tasks")
    suspend fun queryUserRepairTasks(@Query("pageIdx") pageIdx: Int): ApiResponse<ApiPagerResponse<RecognitionBean>>

    @POST("ai/video/task")
    suspend fun submitVideoTask(@Query("uImg") uImg: String, @Query("type") type: Int): ApiResponse<AITaskDetails>

    /**
     * status is a String filter; there is no page size.
     */
    @GET("ai/video/tasks")
    suspend fun getVideoTaskList(@Query("status") status: String, @Query("page") page: Int): ApiResponse<ApiPagerResponse<AITaskDetails>>

    @GET("ai/video/task")
    suspend fun getVideoTaskDetails(@Query("taskNo") taskNo: String): ApiResponse<AITaskDetails>

    /**
     * page is a String here, not an Int.
     */
    @GET("video/more")
    suspend fun getMoreVideos(@Query("link") link: String, @Query("page") page: String): ApiResponse<MoreVideoData>

    @GET("video/single")
    suspend fun getSingleVideo(@Query("link") link: String): ApiResponse<MoreVideoData>

    @GET("video/material")
    suspend fun getUnifyMaterial(@Query("link") link: String): ApiResponse<VideoAnalysisBean>

    /**
     * Mirrors submitVideoTask under ai/pic. Both return AITaskDetails, which is later looked up by
     * taskNo.
     */
    @POST("ai/pic/task")
    suspend fun submitPicTask(@Query("uImg") uImg: String, @Query("type") type: Int): ApiResponse<AITaskDetails>

    @GET("ai/pic/tasks")
    suspend fun getPicTaskList(@Query("status") status: String, @Query("page") page: Int): ApiResponse<ApiPagerResponse<AITaskDetails>>

    @GET("ai/pic/task")
    suspend fun getPicTaskDetails(@Query("taskNo") taskNo: String): ApiResponse<AITaskDetails>

    @GET("category/recommend")
    suspend fun getCategoryRecommendList(): ApiResponse<ArrayList<PhotoSpecialBean>>

    /**
     * cid is an Int here, while getCategoryExampleList sends cId as a String; keep each query name
     * exactly as written.
     */
    @GET("category/examples")
    suspend fun getCategoryExamplesList(@Query("cid") cid: Int, @Query("pageIdx") pageIdx: Int): ApiResponse<ApiPagerResponse<PhotoSpecialBean>>

    @GET("repair/examples")
    suspend fun getRepairExamples(@Query("type") type: Int): ApiResponse<ArrayList<RepairExamplesBean>>

    @GET("category/example/list")
    suspend fun getCategoryExampleList(@Query("cId") cId: String, @Query("page") page: Int): ApiResponse<ApiPagerResponse<PhotoSpecialBean>>
}
