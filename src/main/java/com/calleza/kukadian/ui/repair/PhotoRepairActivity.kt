/*
 * Runs a photo repair and style screen. It gets its submit bean from a sticky LiveEventBus event,
 * and the key it listens on depends on whether the intent carried a photo Uri. It uploads the
 * photo through the view model, submits repair tasks and polls every three seconds until the
 * status is -1 or 2. It then shows the result either as a before/after comparison of two bitmaps
 * or as a looping video. Each style's result is kept on its list item, so picking that style again
 * reuses it. Saving downloads the result with Aria and then asks the media scanner to index the
 * file. initData relies on mPhotoUri and stylesAdapter, which initView sets.
 */
package com.calleza.kukadian.ui.repair

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.PhotoStylesAdapter
import com.calleza.kukadian.utils.CustomVideoOutlineProvider
import com.calleza.kukadian.utils.getTaskTypeName
import com.calleza.kukadian.utils.hideWaitDialog
import com.calleza.kukadian.utils.isCanUse
import com.calleza.kukadian.utils.showCompleteDialog
import com.calleza.kukadian.utils.showErrorDialog
import com.calleza.kukadian.utils.showSuccessDialog
import com.calleza.kukadian.utils.showVipRecommendDialog
import com.calleza.kukadian.utils.showWaitDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RepairExamplesBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.loge
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.PhotoStyleBaseBinding
import com.bumptech.glide.Glide
import permission.PermissionCallback
import permission.PermissionRequest
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.util.concurrent.Executor

/**
 * 一键修复或试用
 */
class PhotoRepairActivity : BaseVmDbActivity<PhotoRepairViewModel, PhotoStyleBaseBinding>(), DownloadTaskListener {

    /**
     * Created on the main looper in initView and set to null in onDestroy, so the safe-call post
     * in the result observer does nothing after the activity is destroyed.
     */
    private var handler: Handler? = null
    /**
     * Taken from the intent in initView; when it is non-null, initData listens on "repairBean"
     * instead of "taskBean".
     */
    private var mPhotoUri: Uri? = null
    /**
     * Index into the style list, where entry 0 is the original-image entry. The result observer,
     * savePhoto and the save button all index the list with it.
     */
    private var mSelectIndex = 0
    /**
     * The two comparison halves load independently, so either one may still be null, or left over
     * from an earlier load, when the other arrives.
     */
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Assigned only inside one of the sticky observers; any click or result handler that reads it
     * before then throws.
     */
    lateinit var mSubmitBean: PhotoRepairSubmitBean
    lateinit var stylesAdapter: PhotoStylesAdapter


    override fun initData() {
        //订阅结果
        mViewModel.result.observe(this) { result ->
            result.data?.let {
                // Status -1 ends the task as a failure, 2 ends it as a success, and any other
                // value schedules another poll.
                when (it.status) {
                    -1 -> {
                        //失败
                        showCompleteDialog(
                            1,
                            if (it.errorCode != "") "code=${it.errorCode}-msg=${it.errorMsg}" else ""
                        )
                        // The dialog shows the server's own message, while the toast uses the
                        // local table, which yields no text for codes outside its three entries.
                        showLongToast("code=${it.errorCode}-msg=${getErrorMsg(it.errorCode)}")
                    }

                    // Task type 16 is handled as video; every other type produces an image
                    // compared against its original.
                    2 -> {
                        //成功
                        //保留生产的链接
                        if (mSubmitBean.taskType == 16) {//生产视频
                            // The URLs are kept on the submit bean so that the save and
                            // save-button checks find a result.
                            mSubmitBean.repairedImageUrl = it.imageUrl
                            mSubmitBean.originImageUrl = it.originImageUrl

                            mBinding.videoPlayer.visibility = View.VISIBLE
                            mBinding.imageScroller.visibility = View.GONE

                            // setUp followed by a simulated start click begins playback at once.
                            mBinding.videoPlayer.setUp(it.imageUrl, true, "")
                            mBinding.videoPlayer.startButton.performClick()

                            // The wait dialog is closed here because the video path skips
                            // loadRepairBeforeAfterPic, which manages its own dialog.
                            hideWaitDialog()
                        } else {//普通生产图片
                            // With no style list the result belongs to the submit bean; otherwise
                            // it is stored on the selected entry. For example, with index 2
                            // selected it is written to list[2].effect, and clicking entry 2 again
                            // later loads it without submitting.
                            val list = stylesAdapter.getList()
                            if (list.isNullOrEmpty()) {
                                mSubmitBean.repairedImageUrl = it.imageUrl
                                mSubmitBean.originImageUrl = it.originImageUrl
                            } else {
                                list[mSelectIndex].effect = it.imageUrl
                                list[mSelectIndex].original = it.originImageUrl
                            }

                            //对比加载图片
                            loadRepairBeforeAfterPic(it.imageUrl, it.originImageUrl)
                        }
                    }

                    else -> {
                        //提交或生产中
                        handler?.postDelayed({
                            // The same task id is polled again after 3000 ms. Each non-final reply
                            // schedules the next poll, so three "in progress" replies delay the
                            // result by about nine seconds.
                            mViewModel.queryRepairTask(it.taskId, "")
                        }, 3000L)
                    }
                }
            }
        }

        //订阅实例结果
        mViewModel.examplesResult.observe(this) {
            // On success the list is built as follows. The first example's getNewBean result is
            // inserted at index 0 as the selected "原图" entry. Then every example, including the
            // first, is appended, so three examples give four entries.
            it?.let { state ->
                if (state.isSuccess && !state.data.isNullOrEmpty()) {
                    val styles = mutableListOf<RepairExamplesBean>()
                    val res =
                        state.data!!.toList()[0]
                    val oldBean = res.getNewBean()
                    oldBean.title = "原图"
                    oldBean.select = true
                    styles.add(0, oldBean)
                    //新的item
                    state.data?.let { list ->
                        for (item in list) {
                            styles.add(item.getNewBean())
                        }
                    }
                    stylesAdapter.refreshList(styles)
                } else {
                    // Both a failed request and an empty list end here, and only the error message
                    // is shown.
                    showShortToast(state.errMessage)
                }
            }
        }

        // Each key replays its last value from any earlier visit, so only the entry's own key is
        // observed: a picked photo (intent data) comes with "repairBean", a record with "taskBean".
        if (mPhotoUri != null) LiveEventBus.get<PhotoRepairSubmitBean>("repairBean").observeSticky(this) {
            // The selected photo is uploaded both as a formatted local .jpg path and as its Uri.
            mSubmitBean = it
            mBinding.kukaTitle.operationView.text = getTaskTypeName(mSubmitBean.taskType)
            mViewModel.uploadOssFile(
                mSubmitBean,
                MyFileUtils.getMyFormatPath(getMActivity(), mPhotoUri!!, ".jpg"),
                mPhotoUri!!
            )
            // This only takes effect for type 16, and because no result exists yet it just
            // prepares the player.
            initVideoPlayer()

            // Style mode loads the examples and labels the button as save. Otherwise the "立即合成"
            // label makes onNoRepeatClick submit a task instead.
            if (mSubmitBean.isStyles) {
                //先获取示例样式
                mViewModel.getRepairExamples(mSubmitBean.taskType)
                mBinding.titleView.text = "保存图片"
            } else {
                mBinding.titleView.text = "立即合成"
            }
        }

        else LiveEventBus.get<RecognitionBean>("taskBean").observeSticky(this) { bean ->
            mSubmitBean = PhotoRepairSubmitBean(
                bean.imageUrl,
                bean.originImageUrl, taskType = bean.taskType,
                option = bean.params.option, animeType = bean.params.animeType, maskId = bean.params.maskId
            )
            mBinding.kukaTitle.operationView.text = getTaskTypeName(mSubmitBean.taskType)
            mBinding.titleView.text = "保存图片"


            // For a video record, initVideoPlayer starts playback because repairedImageUrl is
            // already filled.
            if (mSubmitBean.taskType == 16) {//视频
                initVideoPlayer()
            } else {//图片
                //加载底图
                GlideUtils.loadStrImage(getMActivity(), mSubmitBean.originImageUrl, mBinding.imageScroller)
                // The repaired URL goes to the left bitmap and the original URL to the right
                // bitmap.
                loadRepairBeforeAfterPic(mSubmitBean.repairedImageUrl, mSubmitBean.originImageUrl)
            }
        }
    }

    /**
     * Does nothing for task types other than 16. It clips the player to an outline with an 8f
     * radius, hides the back and fullscreen buttons and loops playback. It starts the video only
     * when a repaired URL is already known; otherwise the result observer starts it.
     */
    private fun initVideoPlayer() {
        if (mSubmitBean.taskType == 16) {//生产视频
            mBinding?.let {
                it.videoPlayer.outlineProvider =
                    CustomVideoOutlineProvider(getMActivity(), 8f)
                it.videoPlayer.clipToOutline = true

                it.videoPlayer.isLooping = true
                it.videoPlayer.backButton.visibility = View.GONE
                it.videoPlayer.fullscreenButton.visibility = View.GONE
                if (!mSubmitBean.repairedImageUrl.isNullOrEmpty()) {
                    mBinding.videoPlayer.visibility = View.VISIBLE
                    mBinding.imageScroller.visibility = View.GONE
                    //视频
                    mBinding.videoPlayer.setUp(mSubmitBean.repairedImageUrl, true, "")
                    mBinding.videoPlayer.startButton.performClick()
                }
            }
        }
    }

    /**
     * 打开相册权限
     */
    private fun openAlbum() {
        // The picker is launched only when every requested permission is granted; a partial grant
        // does nothing.
        val request = PermissionRequest(getMActivity())
        request.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        request.start(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    launcher.launch("image/*")
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
            }
        })
    }

    /**
     * 保存图片到本地
     */
    private fun savePhoto() {
        // The result to save: the submit bean's own, or the selected style's; none yet before a
        // repair has produced one.
        val url = if ((stylesAdapter.getList().isNullOrEmpty())) mSubmitBean.repairedImageUrl else stylesAdapter.getList()!![mSelectIndex].effect
        // Stops before any permission request when no result exists yet, which includes the case
        // where index 0 is selected and that entry has no effect.
        if (url.isNullOrEmpty()) {
            showShortToast("请选择合成成功的图片")
            return
        }
        val request = PermissionRequest(this)
        request.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        request.start(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    showWaitDialog("下载中...")
                    val rootFolder = MyFileUtils.getRootFolder()
                    // The target path is the root folder followed by the current millisecond time,
                    // with .mp4 for type 16 and .png otherwise. A null root folder leaves only the
                    // timestamp and extension.
                    val buffer = StringBuffer(rootFolder ?: "")
                        .append(System.currentTimeMillis())
                        .append(if (mSubmitBean.taskType == 16) ".mp4" else ".png")
                    // The download is tied to this activity, so progress and completion arrive in
                    // the DownloadTaskListener methods below. ignoreFilePathOccupy lets the task
                    // proceed even if another task already uses the path.
                    Aria.download(this@PhotoRepairActivity)
                        .load(url)
                        .setFilePath(buffer.toString())
                        .ignoreFilePathOccupy()
                        .create()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
            }
        })
    }

    /**
     * A cancelled pick returns null and keeps the previous Uri. A new Uri only replaces the field;
     * nothing here reloads the image.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            mPhotoUri = it
        }
    }

    /**
     * Maps the three known server codes to readable text; any other code returns the empty initial
     * value.
     */
    fun getErrorMsg(codeStr: String): String {
        var errorMsg = ""
        when (codeStr) {
            "216100" -> {
                errorMsg = "无效参数，请重试"
            }

            "216201" -> {
                errorMsg = "图片格式错误"
            }

            "222202" -> {
                errorMsg = "照片未检测到人脸"
            }
        }
        return errorMsg
    }

    override fun initView() {
        // Registration lets Aria deliver callbacks here; it is paired with unRegister in
        // onDestroy.
        Aria.download(this).register()
        handler = Handler(mainLooper)
        // Read here so that initData, which relies on it, can choose its event key.
        mPhotoUri = intent.data

        mBinding?.let {
            it.setClickListener(this)
            //加载照片
            mPhotoUri?.let { url ->
                GlideUtils.loadImage(getMActivity(), url, mBinding.imageScroller)
            }

            it.kukaTitle.titleView.visibility = View.VISIBLE
            it.kukaTitle.titleView.text = "保存图片"
            it.kukaTitle.titleView.setOnClickListener {
                savePhoto()
            }
            it.kukaTitle.operationView.text = "酷卡点"
            it.kukaTitle.backButton.setOnClickListener {
                finish()
            }

            // Created here because the observers registered in initData refresh this adapter.
            stylesAdapter = PhotoStylesAdapter(getMActivity())

            stylesAdapter.setOnItemClickListener(object : PhotoStylesAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: RepairExamplesBean) {
                    // Users who fail isCanUse only see the VIP dialog, and the selection stays
                    // unchanged.
                    if (!isCanUse()) {
                        getMActivity().showVipRecommendDialog()
                    } else {
                        // Clicking the entry that is already selected does nothing.
                        if (!data.select) {
                            loge(data.toString())
                            data.select = true
                            stylesAdapter.notifyItemChanged(position, null)

                            stylesAdapter.getList()!!.let { list ->
                                val size = list.size
                                // The previous selection is cleared only if its index is still
                                // inside the list. For example, moving from 0 to 2 clears entry 0
                                // and then stores 2.
                                if (-1 < mSelectIndex && mSelectIndex < size) {
                                    list[mSelectIndex].select = false
                                    stylesAdapter.notifyItemChanged(mSelectIndex, null)
                                }
                            }

                            //赋值
                            mSelectIndex = position
                            // Entry 0 is the original, so the comparison canvas is reset and no
                            // task is submitted.
                            if (position == 0) {
                                //重置状态
                                mBinding.imageScroller.resetCanvas()
                            } else {
                                //已经生产过的----不需要重复生产
                                if (!data.effect.isNullOrEmpty()) {
                                    loadRepairBeforeAfterPic(data.effect, mSubmitBean.originImageUrl)
                                } else {
                                    showWaitDialog()
                                    //直接进行图片生产
                                    loge("ossUrl=${mSubmitBean.ossOriginImageUrl}", getTAG())

                                    // Copies the style's parameter into the shared submit bean by
                                    // task type: option for 2, animeType for 3 (plus maskId only
                                    // for "anime_mask"), and actionType for 13. Other types submit
                                    // unchanged, and earlier values stay on the bean.
                                    when (mSubmitBean.taskType) {
                                        2 -> mSubmitBean.option = data.styleOption
                                        3 -> {
                                            mSubmitBean.animeType = data.anime
                                            if (data.anime == "anime_mask") {
                                                mSubmitBean.maskId = data.animeMask
                                            }
                                        }

                                        13 -> {
                                            mSubmitBean.actionType = data.actionType
                                        }
                                    }

                                    mViewModel.submitRepairTask(mSubmitBean)
                                }
                            }
                        }
                    }
                }
            })

            // The count check keeps a repeated initView from stacking spacing decorations.
            if (it.photoStyles.itemDecorationCount == 0) {
                it.photoStyles.addItemDecoration(
                    RecyclerItemDecoration(1, getMActivity(), 1, 8, 0, 8, 0)
                )
            }
            it.photoStyles.adapter = stylesAdapter
        }
    }

    /**
     * Starts two independent Glide loads. Each success passes both current bitmap fields to the
     * scroller, so arrival order does not matter. The completion dialog is shown when the left
     * image (url1) arrives, and a left failure just closes the wait dialog.
     */
    fun loadRepairBeforeAfterPic(url1: String, url2: String) {
        showWaitDialog("加载中...")
        val startTime = System.currentTimeMillis()
        loge("start=" + startTime, getTAG())
        getMActivity().let {
            Glide.with(it).asBitmap().load(url1).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    leftBitmap = resource
                    mBinding.imageScroller.setBitmaps(leftBitmap, rightBitmap, 0, 0)
                    showCompleteDialog(2, "加载完成")
                    loge("endLeft=" + (System.currentTimeMillis() - startTime), getTAG())
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    hideWaitDialog()
                }
            })
        }

        getMActivity().let {
            Glide.with(it).asBitmap().load(url2).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loge("高度=" + resource.height, getTAG())
                    rightBitmap = resource
                    mBinding.imageScroller.setBitmaps(leftBitmap, rightBitmap, 0, 0)


                    val w = rightBitmap!!.width
                    val h = rightBitmap!!.height
                    loge("w=$w  h=$h   endRight=" + (System.currentTimeMillis() - startTime), getTAG())
                }
            })
        }
    }

    /**
     * Unregistering from Aria, clearing pending polls and nulling the handler together stop
     * callbacks and polling after destruction.
     */
    override fun onDestroy() {
        Aria.download(this).unRegister()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_to_repair -> {
                // The button's label decides its role: "保存图片" saves, and any other label submits a
                // task.
                if (mBinding.titleView.text.toString() == "保存图片") {
                    if (mSubmitBean.isStyles) {
                        // In style mode a save requires a selection other than the original entry
                        // that already has a produced effect.
                        if (mSelectIndex != 0 && !stylesAdapter.getList()!![mSelectIndex].effect.isNullOrEmpty()) {
                            savePhoto()
                        } else {
                            showShortToast("请选择合成成功的图片")
                        }
                    } else {
                        if (mSubmitBean.repairedImageUrl.isNullOrEmpty()) {
                            showShortToast("请选择合成成功的图片")
                        } else {
                            savePhoto()
                        }
                    }
                } else {
                    // Outside style mode a task is submitted only once; once repairedImageUrl is
                    // set, the button only reports that the image exists.
                    if (!isCanUse()) {
                        getMActivity().showVipRecommendDialog()
                    } else {
                        if (mSubmitBean.repairedImageUrl.isNullOrEmpty()) {
                            mViewModel.submitRepairTask(mSubmitBean)
                        } else {
                            showShortToast("图片已生成")
                        }
                    }
                }
            }
        }
    }

    /**
     * The download key is the source URL, so the message is chosen by whether it contains ".mp4".
     * The media-scan broadcast then makes the saved file visible to gallery apps.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        task?.let {
            showSuccessDialog("下载完成")

            val url = it.key
            val msg = if (url.contains(".mp4")) {
                "视频已保存至手机相册"
            } else {
                "图片已保存至手机相册"
            }
            showLongToast(msg)

            val file = File(it.filePath)
            if (file.exists()) {
                val uri: Uri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                getMActivity().sendBroadcast(intent)
            }
        }
    }

    /**
     * Only logs the progress percentage; the wait dialog from savePhoto stays open until
     * completion or failure.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            loge(it.percent.toString(), "DownloadTask")
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    override fun onPre(task: DownloadTask?) {}

    override fun onTaskCancel(task: DownloadTask?) {}

    /**
     * Any download failure shows a single generic error dialog, and the exception is not shown.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        showErrorDialog("下载失败")
    }

    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskResume(task: DownloadTask?) {}

    override fun onTaskStart(task: DownloadTask?) {}

    override fun onTaskStop(task: DownloadTask?) {}

    override fun onWait(task: DownloadTask?) {}

    /**
     * Supplies the layout that the base class inflates for the binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.photo_repair_activity
    }

}
