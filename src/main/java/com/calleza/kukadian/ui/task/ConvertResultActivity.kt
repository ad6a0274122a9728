/*
 * Shows a finished AI task result, either an image or a video, that arrives as a sticky
 * LiveEventBus event, and lets the user save it, share it through the system chooser, or publish
 * it with the DouYin open API. Each button first requests storage permissions. It then builds a
 * local path from the root folder, the MD5 of the result URL and an extension. If that file
 * already exists, the action runs at once. Otherwise an Aria download starts, and operationType
 * records which follow-up taskComplete should run. The fields mPath and mTaskDetails are shared by
 * the click handlers, the share methods and the Aria callbacks, which reach this activity only
 * between register in initView and unRegister in onDestroy.
 */
package com.calleza.kukadian.ui.task

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import app.databinding.ConvertResultBinding

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.calleza.kukadian.KuKaApp
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.hideWaitDialog
import com.calleza.kukadian.utils.showSuccessDialog
import com.calleza.kukadian.utils.showWaitDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.MD5
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.loge

import permission.PermissionCallback
import permission.PermissionRequest
import permission.PermissionUtils

import sharing.ShareRequest

import factory.DouYinOpenApiFactory

import manager.AppTaskManager

import impl.DouYinOpenApiImpl

import java.io.File

class ConvertResultActivity : BaseActivity<BaseViewModel, ConvertResultBinding>() {
    /**
     * Null until the sticky event arrives; shareFile and shareToDYPublish dereference it with !!,
     * so they rely on that event having been delivered.
     */
    private var mTaskDetails: AITaskDetails? = null
    private var mPath = ""
    /**
     * Follow-up run by taskComplete: 1 opens the system share chooser, 2 only saves, 3 publishes
     * through DouYin; each download sets it just before starting.
     */
    private var operationType = 1


    override fun getLayoutId(): Int {
        return R.layout.convert_result_activity
    }

    override fun onNoRepeatClick(v: View) {}


    override fun initView() {
        // Registration is what lets Aria deliver the @Download-annotated callbacks below.
        Aria.download(this).register()
        mBinding!!.clickProxy = ClickProxy()
        mBinding!!.videoPlayer.backButton.visibility = View.GONE
        mBinding!!.videoPlayer.fullscreenButton.visibility = View.GONE
        // Being sticky, the observer also receives a value posted before this activity subscribed;
        // a null value closes the screen with a toast.
        LiveEventBus.get<AITaskDetails>("aiTaskDetails").observeSticky(this) {
            if (it != null) {
                mTaskDetails = it
                if (it.isPicType) {
                    GlideUtils.loadStrImage(mActivity, it.resultImg, mBinding!!.iconImage)
                } else {
                    mBinding!!.iconImage.visibility = View.GONE
                    mBinding!!.videoPlayer.visibility = View.VISIBLE
                    mBinding!!.videoPlayer.setUp(it.resultVideo, true, "")
                }
            } else {
                showShortToast("合成信息获取失败")
                finish()
            }
        }

    }

    override fun onBackPressed() {
        // Detaches the player's callbacks before the default back handling finishes the activity.
        mBinding!!.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    inner class ClickProxy {

        fun back() {
            finish()
        }

        /**
         * Reuses the file from an earlier download or share when mPath still points to one;
         * otherwise downloads with type 3, so taskComplete opens the DouYin share.
         */
        fun toDY() {
            checkPermissions {
                if (mPath.isNotEmpty() && File(mPath).exists()) {
                    shareToDYPublish()
                } else {
                    toDownload(3)
                }
            }
        }

        /**
         * t defaults to 2 (save only). The same URL always maps to the same file, for example root
         * + MD5(url) + ".mp4" for a video, so a repeat tap finds the existing file: type 3 shares
         * it at once, and any other type only shows a toast.
         */
        fun toDownload(t: Int = 2) {
            checkPermissions {
                val url = if (mTaskDetails?.isPicType == true) {
                    mTaskDetails?.resultImg
                } else {
                    mTaskDetails?.resultVideo
                }
                // A task with no result URL for its media type does nothing, silently.
                if (url.isNullOrEmpty()) return@checkPermissions
                val sb = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                sb.append(MD5.getMD5(url))
                sb.append(if (mTaskDetails?.isPicType == true) ".png" else ".mp4")
                mPath = sb.toString()
                if (File(mPath).exists()) {
                    if (t == 3) shareToDYPublish() else showShortToast("您已下载，可前往相册查看")
                } else {
                    operationType = t
                    showWaitDialog("下载中...")
                    // ignoreFilePathOccupy lets the task be created even when Aria already has a
                    // task recorded for this file path.
                    Aria.download(this@ClickProxy).load(url)
                        .setFilePath(sb.toString())
                        .ignoreFilePathOccupy()
                        .create()
                }
            }
        }

        fun toShare() {
            checkPermissions {
                val url = if (mTaskDetails?.isPicType == true) {
                    mTaskDetails?.resultImg
                } else {
                    mTaskDetails?.resultVideo
                }
                if (url.isNullOrEmpty()) return@checkPermissions
                val sb = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                sb.append(MD5.getMD5(url))
                sb.append(if (mTaskDetails?.isPicType == true) ".png" else ".mp4")
                mPath = sb.toString()

                if (File(mPath).exists()) {
                    shareFile()
                } else {
                    showWaitDialog("下载中...")
                    operationType = 1
                    Aria.download(this@ClickProxy).load(url)
                        .setFilePath(sb.toString())
                        .ignoreFilePathOccupy()
                        .create()
                }
            }
        }
    }

    /**
     * Wraps mPath in a content URI from the "<package>.fileprovider" authority, because on Android
     * N and later a raw file URI handed to another app throws FileUriExposedException.
     */
    private fun shareFile() {
        val contentUri = FileProvider.getUriForFile(
            KuKaApp.mContext,
            AppUtils.getAppPackageName(KuKaApp.mContext) + ".fileprovider",
            File(mPath)
        )
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            intent.putExtra(Intent.EXTRA_TEXT, "share")
            // The MIME type follows the task's media type, so the chooser lists apps that accept
            // images or videos.
            intent.type = if (mTaskDetails!!.isPicType) {
                "image/*"
            } else {
                "video/*"
            }
            // createChooser makes the user pick the target app every time instead of using a
            // default.
            startActivity(Intent.createChooser(intent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("快捷分享失败，您可以前往手机相册分享")

        }

    }

    /**
     * agree runs only when every requested permission was granted; a partial grant does nothing.
     * On denial, if any permission can no longer be asked for, the app settings screen opens with
     * request code 1025.
     */
    fun checkPermissions(agree: () -> Unit = {}) {
        val request = PermissionRequest(mActivity)
        request.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        request.request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) agree()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
                if (PermissionUtils.shouldOpenSettings(mActivity, permissions)) {
                    //如果存在用户永久拒绝赋予权限，则跳转至设置界面
                    mActivity.startActivityForResult(
                        PermissionUtils.getSettingsIntent(
                            mActivity,
                            permissions
                        ), 1025
                    )
                }
            }
        })
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Pairs with register in initView, so Aria callbacks no longer reach this activity once it
        // is destroyed.
        Aria.download(this).unRegister()
        AppTaskManager.clear()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Keeps the player in step with the activity lifecycle; onResume resumes it.
        mBinding!!.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding!!.videoPlayer.onVideoResume()
    }

    /**
     * Cancel and stop only close the wait dialog; mPath and operationType keep their values and no
     * follow-up runs.
     */
    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        loge("onTaskCancel", tag = TAG)
        hideWaitDialog()

    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        loge("onTaskStop", tag = TAG)
        hideWaitDialog()

    }

    @Download.onTaskRunning
    fun running(task: DownloadTask) {
        // The progress bar appears on the first matching update; isFinishing keeps updates off the
        // views of a closing activity.
        loge("下载百分比" + task.percent, tag = TAG)
        // Aria reports progress for every task registered to this listener, so only the task whose
        // file path matches the current target path may drive the progress bar.
        if (task.filePath == mPath && !isFinishing) {
            if (mBinding!!.progressBar.visibility != View.VISIBLE) {
                mBinding!!.progressBar.visibility = View.VISIBLE
            }
            mBinding!!.progressBar.progress = task.percent
        }
    }

    /**
     * Publishes mPath. Images need FileProvider support in the main or lite app plus API 24 or
     * later, otherwise a toast explains the mismatch. Videos are always sent, with preferDirect
     * set only when an installed app supports API level 8. Exceptions are only printed.
     */
    fun shareToDYPublish() {
        try {
            var isIntentSafe = false
            val douYinOpenApi = DouYinOpenApiFactory.create(this)
            val req = ShareRequest()
            if (mTaskDetails!!.isPicType) {

                // Both branches cast the factory result to DouYinOpenApiImpl; any other type
                // throws ClassCastException, which the outer catch swallows.
                val openApiImpl: DouYinOpenApiImpl = douYinOpenApi as DouYinOpenApiImpl
                if ((openApiImpl.checkHelper.isShareSupportFileProvider || openApiImpl.checkHelperLite.isShareSupportFileProvider)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ) {
                    val list: ArrayList<String> = ArrayList<String>()
                    list.add(mPath)
                    val imageObject = ImageObject()
                    imageObject.mImagePaths = list
                    val mediaContent = MediaContent()
                    mediaContent.mMediaObject = imageObject
                    req.mediaContent = mediaContent
                    douYinOpenApi.share(req)
                } else {
                    //版本不符合
                    Toast.makeText(this, "版本不符合", Toast.LENGTH_LONG).show()
                }
            } else {
                val obj = VideoObject()
                obj.mVideoPaths = arrayListOf(mPath)
                val media = MediaContent()
                media.mMediaObject = obj
                req.mediaContent = media
                //控制分享此视频的入口，断定抖音最低版本是否支持分享视频
                val openApiImpl: DouYinOpenApiImpl = douYinOpenApi as DouYinOpenApiImpl

                val helper = openApiImpl.checkHelper
                // The lite app is checked only when the main app is missing or does not support
                // the level.
                if (helper.isAppInstalled && helper.isAppSupportAPI(
                        "com.ss.android.ugc.aweme",
                        helper.remoteAuthEntryActivity,
                        8
                    )
                ) {
                    isIntentSafe = true
                } else {
                    val helperLite = openApiImpl.checkHelperLite
                    if (helperLite.isAppInstalled && helperLite.isAppSupportAPI(
                            "com.ss.android.ugc.aweme.lite",
                            helperLite.remoteAuthEntryActivity,
                            8
                        )) {
                        isIntentSafe = true
                    }
                }
                if (isIntentSafe) {
                    req.preferDirect = true //调起抖音app
                }
                douYinOpenApi.share(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        // Runs for every task delivered to this listener, not only the one behind mPath; the file
        // path ends in ".mp4" or ".png", and that extension picks the toast.
        showSuccessDialog("下载完成")
        val key = task.filePath
        // The extension in the task's file path tells the two media types apart, since the path always
        // ends in ".mp4" or ".png".
        if (key.contains(".mp4")) {
            showLongToast("视频已保存至手机相册")
        } else {
            showLongToast("图片已保存至手机相册")
        }
        val file = File(task.filePath)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            // The media scanner broadcast makes the saved file visible in the gallery, as the
            // toasts promise.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri
            mActivity.sendBroadcast(intent)
        }
        // Skips follow-ups that would start other activities from a closing one.
        if (isFinishing) return
        when (operationType) {
            1 -> {
                shareFile()
            }
            // Type 2 means save only, which the toasts above have already reported.
            2 -> {

            }
            3 -> {
                shareToDYPublish()
            }
        }

    }

}
