/*
 * Builds a strip of frames from a video Uri and lets the user choose one as the large preview.
 * initView resolves the Uri to a path, adds two SnapCallbacks to the shared SnapRegistry instance
 * and starts VideoSnapUtils with an interval of 1000. Each path passed to loadImage becomes a
 * VideoImageBean in list, which the adapter shows, and the first also fills the preview. The
 * activity is also a VideoFrameListener for MediaCodeFrameUtil, started by analysis(). onDestroy
 * removes the added callbacks from the shared registry.
 */
package com.calleza.kukadian.ui.repair

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.VideoImagesAdapter
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.MediaCodeFrameUtil
import com.calleza.kukadian.video.VideoSnapUtils
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.VideoImageBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.loge
import app.databinding.ImageRepairBinding
import frame.VideoFrameListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.video.SnapCallback
import app.video.SnapRegistry
import app.video.VideoSnapLogger
import com.bumptech.glide.load.engine.DiskCacheStrategy

/***
 * 视频截图修复，先定格并选择一帧。
 */
class VideoFramingActivity : BaseActivity<BaseViewModel, ImageRepairBinding>(), VideoFrameListener {
    private var mVideoUri: Uri? = null
    /**
     * Index of the item whose select flag is true; starts at 0 because the first bean added is
     * created selected.
     */
    private var mSelectIndex = 0
    private var mediaCodeFrameUtil: MediaCodeFrameUtil? = null
    private var mVideoPath = ""
    /**
     * Holds every callback this activity adds to the shared registry, so onDestroy removes exactly
     * these and leaves other entries.
     */
    private val snapCallbacks = arrayListOf<SnapCallback>()

    override fun getLayoutId(): Int = R.layout.video_framing_activity

    private val list = arrayListOf<VideoImageBean>()
    lateinit var adapter: VideoImagesAdapter
    override fun initData() {
        
    }

    override fun initView() {
        mVideoUri = intent.data

        mBinding?.run {
            titleInclude?.apply {
                backButton.setOnClickListener { finish() }
                operationView.setText("视频截图修复")
            }

            adapter = VideoImagesAdapter(mActivity)
            adapter.setOnItemClickListener(object : VideoImagesAdapter.OnItemClickListener {
                // Example: with item 0 selected, tapping item 3 sets it true, clears item 0,
                // notifies both with the videoImg payload and sets mSelectIndex to 3; tapping the
                // selected item only reloads the preview.
                override fun onItemClick(position: Int, data: VideoImageBean) {
                    Glide.with(mActivity).load(data.bitmap).into(mBinding.imageView)
                    if (!data.select){
                        data.select = true
                        adapter.notifyItemChanged(position, "videoImg") //更新视频帧
                        adapter.list!![mSelectIndex].select = false
                        adapter.notifyItemChanged(mSelectIndex, "videoImg") //更新视频帧
                        mSelectIndex = position
                    }
                }
            })
            recyclerView.adapter = adapter

            // mVideoUri!! throws if the intent has no data; a null path becomes an empty string.
            mVideoPath = MyFileUtils.getNewPath(mActivity, mVideoUri!!) ?: ""
            loge(mVideoPath,TAG)
            //按间隔截取视频帧
            SnapRegistry.Holder.instance.apply {
                context = mActivity.applicationContext
                callbacks.add(object : SnapCallback {
                    override fun loadImage(path: String?, view: ImageView?) {
                        if (list.isEmpty() && path != null) Glide.with(mActivity).asBitmap().load(path).into(
                            mBinding.imageView
                        )
                        // Only the bean added to an empty list starts selected, matching
                        // mSelectIndex = 0; a null path is stored as an empty string.
                        list.add(VideoImageBean(path ?: "", list.isEmpty()))
                        adapter.refreshList(list)
                    }
                    fun loadImage(resId: Int, view: ImageView?) {}
                }.also { snapCallbacks.add(it) })
                pendingTasks.add(object : SnapCallback {
                    fun addTxt(path: String?) {
                        loge("视频信息addTxt："+path)
                    }
                    fun cropPath(path: String?) {
                        loge("视频信息cropPath："+path)
                    }
                    override fun error(message: String?) {
                        loge("视频信息error："+message)
                    }
                }.also { snapCallbacks.add(it) })
            }.let { VideoSnapUtils(mActivity).setOnSnapListener(VideoSnapLogger(it)).startByInterval(mVideoPath, 1000) }
        }
    }

    @Throws(Exception::class)
    private fun analysis() {
        // Emptying list makes the next decoded bitmap count as the first and go to the large
        // preview.
        list.clear()
        setButtonsClickable(false)

        mediaCodeFrameUtil = MediaCodeFrameUtil(mVideoPath, this)
        mediaCodeFrameUtil?.run {
            decode()
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun onFrameBitmap(bitmap: Bitmap?) {
        // The bitmap fills the preview only while list is empty, with disk caching off for this
        // in-memory bitmap.
        if (list.isEmpty() && bitmap != null) Glide.with(mActivity).asBitmap().load(bitmap).apply(
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mBinding.imageView)
        adapter.refreshList(list)
    }

    override fun onFrameFinish() {
        Log.d("tester", "onFrameFinish")
        setButtonsClickable(true)
    }

    override fun onProgress(totalCount: Int, currentCount: Int) {
        Log.d("tester", "totalCount = $totalCount   currentCount = $currentCount")
    }

    private fun setButtonsClickable(clickable: Boolean){

    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the shared registry no longer holds objects
        // referencing this destroyed activity.
        SnapRegistry.Holder.instance.run { callbacks.removeAll(snapCallbacks); pendingTasks.removeAll(snapCallbacks) }
        super.onDestroy()
    }
}
