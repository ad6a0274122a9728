/*
 * Shows a preview of an example effect for a photo task, lets the user pick another example from a
 * grid, and then sends a picked gallery image on to a processing screen. The preview is either a
 * looping video in videoPlayer or a before/after comparison in imageScroller, depending on
 * effectType. A PhotoSpecialBean passed in the extras fixes the task type and the single preview.
 * Without one, initData asks the view model for examples, and the examplesResult observer fills
 * the grid and preselects the first item. After an image is picked, a PhotoRepairSubmitBean is
 * posted on LiveEventBus before the repair screen starts, while task types 8 and 14 go straight to
 * ImageRemoveTextActivity.
 */
package com.calleza.kukadian.ui.repair

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.PhotoStylesGridAdapter
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.CustomVideoOutlineProvider
import com.calleza.kukadian.utils.getTaskTypeName
import com.calleza.kukadian.utils.hideWaitDialog
import com.calleza.kukadian.utils.showWaitDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.model.bean.RepairExamplesBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.loge
import app.databinding.PhotoStylesBindingBase
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class PhotoPreviewActivity : BaseActivity<PhotoPreviewViewModel, PhotoStylesBindingBase>() {
    /**
     * Set only from the "photoBean" extra; when present, no example list is fetched and its fields
     * supply the extra submit options.
     */
    private var mPhotoBean: PhotoSpecialBean? = null

    /**
     * Stays -1 unless read from photoBean.cid or the "taskType" extra; it picks the target screen,
     * the title text and the submit options.
     */
    private var mTaskType = -1

    /**
     * Latest results of the two Glide loads; each callback hands both to imageScroller, so one
     * side may still be null, or may still hold the previous example's bitmap.
     */
    private var rightBitmap: Bitmap? = null

    private var leftBitmap: Bitmap? = null

    /**
     * Grid position of the selected example, starting at 0 to match the first item that is
     * preselected when the list arrives.
     */
    private var mSelectIndex: Int = 0

    /**
     * Assigned only in the launcher callback and only for task types other than 8 and 14.
     */
    lateinit var mSubmitBean:PhotoRepairSubmitBean
    lateinit var stylesAdapter:PhotoStylesGridAdapter

    override fun getLayoutId() = R.layout.photo_preview_activity

    override fun initData() {
        // Examples are requested only when no photoBean was read from the extras.
        if (mPhotoBean == null) {
            mViewModel.getRepairExamples(mTaskType)
        }
        if (mTaskType == 14) {
            mBinding.titleView.visibility = View.GONE
        }
    }

    override fun initView() {
        mBinding.setClickListener(this)
        val bundle = intent.extras
        bundle?.run {
            // A photoBean extra takes priority, and the "taskType" extra is read only when it is
            // absent.
            if (bundle.getSerializable("photoBean") != null) {
                mPhotoBean = bundle.getSerializable("photoBean") as PhotoSpecialBean
                mTaskType = mPhotoBean!!.cid
                // effectType 1 plays the effect in the video player; any other value shows the
                // before/after images.
                if (mPhotoBean!!.effectType == 1) {
                    mBinding.imageScroller.visibility = View.GONE
                    mBinding.videoPlayer.visibility = View.VISIBLE
                    mBinding.videoPlayer.outlineProvider = CustomVideoOutlineProvider(
                        mActivity, 8f
                    )
                    mBinding.videoPlayer.clipToOutline = true
                    mBinding.videoPlayer.isLooping = true
                    mBinding.videoPlayer.backButton.visibility = View.GONE
                    mBinding.videoPlayer.fullscreenButton.visibility = View.GONE
                    mBinding.videoPlayer.setUp(mPhotoBean!!.effect, true, "")
                    // Clicking the start button begins playback immediately, without waiting for
                    // the user.
                    mBinding.videoPlayer.startButton.performClick()
                } else {
                    mBinding.imageScroller.visibility = View.VISIBLE
                    mBinding.videoPlayer.visibility = View.GONE
                    // The effect is loaded straight into imageScroller first; the before/after
                    // pair then replaces it once the bitmaps arrive.
                    GlideUtils.loadStrImage(mActivity, mPhotoBean!!.effect ?: "", mBinding.imageScroller)
                    loadRepairBeforeAfterPic(mPhotoBean!!.effect?:"", mPhotoBean!!.original?: "")
                }

            } else {
                mTaskType = getInt("taskType", -1)
            }
        }
        mBinding.includedTitle.operationView.text = getTaskTypeName(mTaskType)

        mBinding.includedTitle.backButton.setOnClickListener { finish() }
        stylesAdapter = PhotoStylesGridAdapter(mActivity)
        stylesAdapter.setOnItemClickListener(object :
            PhotoStylesGridAdapter.OnItemClickListener {
            // Tapping the already selected item does nothing. For example, with item 0 selected,
            // tapping item 3 sets item 3's flag, clears item 0's flag and sets mSelectIndex to 3.
            // Both rows are rebound with the "example" payload.
            override fun onItemClick(position: Int, data: RepairExamplesBean) {
                if (!data.select) {
                    data.select = true
                    stylesAdapter.notifyItemChanged(position, "example")
                    val size = stylesAdapter.list!!.size
                    // The bounds check skips clearing the old row when the index no longer fits
                    // the current list.
                    if (mSelectIndex in 0 until size) {
                        stylesAdapter.list!![mSelectIndex].select = false
                        stylesAdapter.notifyItemChanged(mSelectIndex, "example")
                    }
                    mSelectIndex = position

                    // Only the player source changes here, and visibility is left alone, so the
                    // preview mode stays the one chosen for the first item of the list.
                    if (data.effectType == 1) {
                        mBinding.videoPlayer.setUp(data.effect, true, "")
                        mBinding.videoPlayer.startButton.performClick()
                    } else {
                        loadRepairBeforeAfterPic(data.effect, data.original)
                    }
                }
            }

        })

        mBinding.recyclerView.adapter = stylesAdapter

        // On success with a non-empty list, the first item decides between video and image mode
        // and is preselected. An empty list or a failure only shows errMessage.
        mViewModel.examplesResult.observe(this) {
            it?.run {
                if (it.isSuccess) {
                    if (null != it.data && it.data!!.isNotEmpty()) {
                        val list = it.data as ArrayList<RepairExamplesBean>
                        if (list[0].effectType == 1) {
                            mBinding.imageScroller.visibility = View.GONE
                            mBinding.videoPlayer.visibility = View.VISIBLE
                            mBinding.videoPlayer.outlineProvider = CustomVideoOutlineProvider(
                                mActivity, 8f
                            )
                            mBinding.videoPlayer.clipToOutline = true
                            mBinding.videoPlayer.isLooping = true
                            mBinding.videoPlayer.setUp(list[0].effect, true, "")
                            mBinding.videoPlayer.startButton.performClick()
                        } else {
                            mBinding.imageScroller.visibility = View.VISIBLE
                            mBinding.videoPlayer.visibility = View.GONE
                            GlideUtils.loadStrImage(mActivity, list[0].original, mBinding.imageScroller)
                            loadRepairBeforeAfterPic(list[0].effect, list[0].original)
                        }

                        // The index is reset together with list[0].select so that the next tap
                        // clears the right row.
                        mSelectIndex = 0
                        list[0].select = true
                        stylesAdapter.refreshList(list)

                    } else {
                        showShortToast(errMessage)
                    }
                } else {
                    showShortToast(errMessage)
                }
            }
        }
    }

    // 选择图片后跳转到修复页或去文字页
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // The Uri is null when the picker is cancelled, and then nothing happens.
        if (it != null) {
            // Task types 8 and 14 build no submit bean and open ImageRemoveTextActivity instead of
            // PhotoRepairActivity.
            if(mTaskType!=8&&mTaskType!=14) {
                mSubmitBean = PhotoRepairSubmitBean(taskType = mTaskType)
                // Extra options are copied only when the screen was opened with a photoBean;
                // opened by taskType alone, the bean carries just taskType.
                mPhotoBean?.let { bean ->
                    when (mTaskType) {
                        2 -> {
                            mSubmitBean.option = bean.styleOption
                        }
                        3 -> {
                            mSubmitBean.animeType = bean.anime
                            if(bean.anime=="anime_mask"){
                                mSubmitBean.maskId = bean.animeMask
                            }
                        }
                        13->{
                            mSubmitBean.actionType = bean.actionType
                        }
                    }
                }
                // The options travel on the "repairBean" event, and the chosen image travels
                // separately as the intent data.
                LiveEventBus.get<PhotoRepairSubmitBean>("repairBean").postAcrossProcess(mSubmitBean)
            }
            val intent =
                Intent(
                    mActivity,
                    if (mTaskType != 8&&mTaskType!=14) PhotoRepairActivity::class.java else ImageRemoveTextActivity::class.java
                )
            intent.data = it
            startActivity(intent)
        }
    }

    /**
     * 去修复
     */
    override fun onNoRepeatClick(v: View) {
        // Below Android 13 the picker opens only when both storage permissions are granted. A
        // denial shows a toast and, when the permission helper says so, opens the settings screen
        // with request code 1025.
        if (v.id == R.id.tv_to_repair) {
            // The picker needs no permission, and from Android 13 the legacy storage ones are
            // never granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return launcher.launch("image/*")
            permission.PermissionRequest(this).apply {
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request(object : permission.PermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            launcher.launch("image/*")
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        showShortToast("权限授权失败，无法使用下载功能")
                        if (permission.PermissionUtils.shouldOpenSettings(mActivity, permissions)) {
                            mActivity.startActivityForResult(
                                permission.PermissionUtils.getSettingsIntent(mActivity, permissions),
                                1025
                            )
                        }
                    }

                })
            }
        }
    }

    /**
     * url1 becomes the left bitmap and url2 the right one; the callers pass effect first and
     * original second. The two loads run independently, and the size handed to imageScroller is
     * always that of the bitmap that has just arrived.
     */
    fun loadRepairBeforeAfterPic(url1: String, url2: String) {
        showWaitDialog("加载中...")
        // An empty URL closes the dialog at once, but both loads are still started.
        if (url1.isEmpty() || url2.isEmpty()) {
            hideWaitDialog()
        }
        // The start time is kept so that each callback can log how many milliseconds its load
        // took.
        val start = System.currentTimeMillis()
        loge("start=$start", TAG)
        // 两张图都在主线程回调，左图加载完成后关闭等待框
        Glide.with(mActivity).asBitmap().load(url1).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                leftBitmap = resource
                mBinding.imageScroller.setBitmaps(
                    leftBitmap,
                    rightBitmap,
                    leftBitmap!!.width,
                    leftBitmap!!.height
                )
                val end = System.currentTimeMillis()
                loge("endLeft=${end - start}", TAG)
                // Only the left load closes the wait dialog, on success or failure, so a slow
                // right image can appear after the dialog is gone.
                hideWaitDialog()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideWaitDialog()
            }
        })

        Glide.with(mActivity).asBitmap().load(url2).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                loge("高度=${resource.height}", TAG)
                rightBitmap = resource
                mBinding.imageScroller.setBitmaps(
                    leftBitmap,
                    rightBitmap,
                    rightBitmap!!.width,
                    rightBitmap!!.height
                )
                val end = System.currentTimeMillis()
                loge("endRight=${end - start}", TAG)
            }
        })
    }

    /**
     * Downloads and decodes on the calling thread, so it must not run on the main thread. Android
     * throws NetworkOnMainThreadException there, which this catch does not handle. A null or
     * malformed URL raises MalformedURLException, an IOException, so the result is null. The
     * result is also null when the bytes cannot be decoded.
     */
    fun netToLocalBitmap(imgUrl: String?): Bitmap? {
        var bm: Bitmap? = null
        try {
            val url = URL(imgUrl)
            val bis = BufferedInputStream(url.openStream(), 1024)

            val baos = ByteArrayOutputStream()
            val bos = BufferedOutputStream(baos, 1024)
            bis.use { copy(it, bos) }
            // The flush moves the last buffered bytes into baos before the array is taken; without
            // it, up to 1024 bytes would be lost.
            bos.flush()
            val imgData = baos.toByteArray()
            bm = BitmapFactory.decodeByteArray(imgData, 0, imgData.size)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bm
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The input must not be null, while a null
     * output drops the data silently.
     */
    private fun copy(input: InputStream?, out: OutputStream?) {
        val b = ByteArray(1024)
        var read: Int
        while (input!!.read(b).also { read = it } != -1) {
            out?.write(b, 0, read)
        }
    }

    fun returnBitMap(url: String?) {
        // The work runs on a new thread, so the method returns before the connection is opened.
        Thread {
            var imageUrl: URL? = null
            try {
                imageUrl = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            try {
                // A malformed URL leaves imageUrl null, and there is nothing to fetch.
                val connection = (imageUrl ?: return@Thread).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                BitmapFactory.decodeStream(input)
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Video playback follows the activity lifecycle, pausing here and resuming in onResume.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
}
