/*
 * Runs the screen where the user picks an image or video and sends it for anime-style conversion,
 * with a preview list whose first item is a fixed header that opens the system picker. mType (0
 * image, 1 video) is set from the intent in initView and decides the picker MIME type, the title
 * and which saved files the view model loads. Picks from the launcher are resolved to a local file
 * path and inserted at index 1 as the selected item, and mSelect tracks that index. The convert
 * button uploads the selected file through the view model; its taskResult observer posts the task
 * on LiveEventBus and opens ConvertActivity. onPause hands the list back to the view model for
 * saving.
 */
package com.calleza.kukadian.ui.repair

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.ResourcePreviewAdapter
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.CustomVideoOutlineProvider
import com.calleza.kukadian.utils.isCanUse
import com.calleza.kukadian.utils.jumpToActivity
import com.calleza.kukadian.utils.showVipRecommendDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.model.bean.PreviewBean
import com.bellelin.arch.utils.loge
import app.databinding.ResourceConvertBinding
import v7.MediaPathUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/***
*<b>功能描述：</b>转换动漫风格 <p>
 */
class ResourceConvertActivity : BaseActivity<ResourceConvertViewModel, ResourceConvertBinding>() {
    /**
     * Adapter index of the selected item; 0 means nothing is selected, because index 0 is always
     * the header.
     */
    private var mSelect = 0
    /**
     * 0 for images, 1 for videos; only 0 is tested, so any other value is treated as video.
     */
    private var mType = 0
    private val mAdapter: ResourcePreviewAdapter by lazy {
        ResourcePreviewAdapter(mActivity)
    }

    /*** 添加头部（例子）*/
    var previewList = ArrayList<PreviewBean>()

    /*** 使用案例的路径*/
    var examplePath = ""

    /**
     * The layout is inflated by BaseActivity into mBinding.
     */
    override fun getLayoutId(): Int =R.layout.resource_convert_activity

    /**
     * Read on demand rather than stored, so the title and toasts follow mType after initView has
     * set it.
     */
    private val typeLabel
        get() = if (mType == 0) "图片" else "视频"

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
        // A status of -1 means task creation failed; any other status is forwarded.
        mViewModel.taskResult.observe(this) {
            it ?: return@observe

            if (it.status == -1) {
                showShortToast("任务创建失败")
                return@observe
            }

            // The range check keeps a stale or header index from being used; when it fails, the
            // task keeps its own cover.
            if (mSelect in 1 until mAdapter.itemCount) {
                it.cover = mAdapter.list!![mSelect].cover
            }

            // The task is posted before the jump, so ConvertActivity receives it under the
            // "getTaskDetails" key.
            LiveEventBus.get<AITaskDetails>("getTaskDetails").postAcrossProcess(it)
            jumpToActivity(ConvertActivity::class.java)
        }

        // The saved list has the header put back at index 0 and every item deselected, so the
        // preview starts with no pick.
        mViewModel.myFileInfo.observe(this) {
            it ?: return@observe
            it.add(0, previewList[0])

            it.forEach { bean -> bean.select = false}
            mAdapter.refreshList(it)
        }

        // Loads the saved files for the current mType, so the result depends on mType already
        // being set.
        mViewModel.getUserFile(mType)
    }

    override fun initView() {
        // An example bean sets the preview URL and the type from isPicType, using resultImg for
        // pictures and resultVideo otherwise.
        intent.getSerializableExtra("exampleBean")?.let {
            val exampleBean = it as PhotoSpecialBean
            mViewModel.mExampleBean.postValue(exampleBean)
            examplePath = if (exampleBean.isPicType) exampleBean.resultImg else exampleBean.resultVideo
            mViewModel.isPicType.postValue(exampleBean.isPicType)
            mViewModel.resourceUrl.postValue(examplePath)
            mType=if (exampleBean.isPicType) 0 else 1
        }

        // The "tools" extra comes after the example bean, so its picType overrides any type set
        // above.
        if (intent.getBooleanExtra("tools",false)){
            mType=intent.getIntExtra("picType", 0)
            mViewModel . isPicType .postValue(mType==0)
            examplePath = if (mType==0) "http://data.example/ait2i/img/20230512/img_mv_nv.png"
            else "http://data.example/ait2i/img/20230512/mv_nv.mp4"
            mViewModel.resourceUrl.postValue(examplePath)
        }

        mBinding.run {
            viewModel = mViewModel

            // Rounds the player's corners with an 8f radius; clipToOutline is what applies the
            // outline.
            videoPlayer.outlineProvider = CustomVideoOutlineProvider(mActivity, 8f)
            videoPlayer.clipToOutline = true
            videoPlayer.setLooping(true)

            titleInclude.setTitle(typeLabel + "转动漫")

            titleInclude.backButton.setOnClickListener { finish() }

            // Type 1 deletes an item; any other type selects it, or opens the picker for the
            // header.
            mAdapter.setOnItemClickListener(object : ResourcePreviewAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PreviewBean, type: Int) {
                    when (type) {
                        1 -> {
                            // The header can never be deleted.
                            if (position == 0) {
                                return
                            }

                            val deletedSelected = mSelect == position
                            mAdapter.removeBean(position)
                            // After removal the selection is found again from the select flags,
                            // because indices after the deleted one have shifted. Example: in
                            // [header, A, B] with B at 2 selected, deleting A leaves B at 1, so
                            // mSelect becomes 1.
                            val index = mAdapter.list!!.indexOfFirst { it.select }
                            mSelect = if (index == -1) 0 else index

                            // Only the header is left, so the preview goes back to the example.
                            if (mAdapter.itemCount == 1) {
                                mViewModel.resourceUrl.postValue(examplePath)
                                mSelect = 0
                                return
                            }

                            // The selected item itself was removed (indexOfFirst found nothing),
                            // so the preview falls back to the example.
                            if (deletedSelected) {
                                mViewModel.resourceUrl.postValue(examplePath)
                                mSelect = 0
                            }
                        }

                        else -> {
                            // Selecting an already selected item, or the header, changes nothing
                            // here.
                            if ((!data.select) && (position != 0)) {
                                mViewModel.resourceUrl.postValue(data.cover)
                                mAdapter.list!![position].select = true
                                mAdapter.notifyItemChanged(position, "change")

                                // The old selection is cleared after the new one is set; the range
                                // check skips 0 and any index past the end.
                                if (mSelect in 1 until mAdapter.itemCount) {
                                    mAdapter.list!![mSelect].select = false
                                    mAdapter.notifyItemChanged(mSelect, "change")
                                }

                                mSelect = position
                            }

                            if (position == 0) {
                                launcher.launch(if (mType == 0) "image/*" else "video/*")
                            }
                        }
                    }
                }
            })
            recyclerView.adapter = mAdapter

            // The header bean (type 0, empty cover) is the first entry, and the myFileInfo
            // observer reuses it at index 0.
            previewList.add(PreviewBean(0, "", false))
            mAdapter.refreshList(previewList)

            convertButton.setOnClickListener {
                // Users who fail isCanUse are shown the VIP dialog instead of converting.
                if (!isCanUse()) {
                    mActivity.showVipRecommendDialog()
                    return@setOnClickListener
                }

                if (mSelect == 0) {
                    showShortToast("您还未选择图片")
                    return@setOnClickListener
                }

                // A copy is taken, so later changes to the list do not affect the upload.
                val data = mAdapter.list!![mSelect].copy()

                // The file must still exist on disk and convert to a Uri, because a saved path can
                // go stale between sessions.
                if (!File(data.cover).exists() || (MediaPathUtils.toUri(data.cover) == null)) {
                    showShortToast("图片位置信息有误，请重新选择图片")
                    return@setOnClickListener
                }

                // The result comes back through taskResult, which is observed in initData.
                mViewModel.uploadOssFile(data.cover, MediaPathUtils.toUri(data.cover)!!, mType)
            }
        }
    }

    /**
     * Saving happens on every pause, before the player is paused and super.onPause runs.
     */
    override fun onPause() {
        // The list is saved whenever it holds the header, so deleting every item is kept too.
        if (mAdapter.itemCount > 0) {
            mViewModel.updateUserFile(mAdapter.list as ArrayList<PreviewBean>, mType)
        }
        mBinding.videoPlayer.onVideoPause()
        Log.e(TAG, "onPause: room add")
        super.onPause()
    }

    override fun onResume() {
        mBinding.videoPlayer.onVideoResume()
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, which the Activity Result API requires before the activity starts.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it == null) {
                showShortToast("未选择${typeLabel}")
                return@registerForActivityResult
            }

            val path = run {
                // Before Android Q, document URIs from the three system providers below are mapped
                // to file paths; any other case falls through to the generic handling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(
                        this,
                        it
                    )
                ) {
                    if ("com.android.externalstorage.documents" == it.authority) {
                        // An ID such as "primary:DCIM/a.jpg" splits into "primary" and
                        // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg";
                        // non-primary volumes fall through.
                        val split = DocumentsContract.getDocumentId(it)
                            .split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val type = split[0]
                        if ("primary".equals(type, ignoreCase = true)) {
                            return@run Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        }
                    } else if ("com.android.providers.downloads.documents" == it.authority) {
                        // The downloads document ID is parsed as a long row ID under the public
                        // downloads URI; any other ID resolves to no path.
                        val id = DocumentsContract.getDocumentId(it)
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return@run null
                        )
                        return@run MediaPathUtils.getDataColumn(
                            this,
                            contentUri,
                            null,
                            null
                        )
                    } else if ("com.android.providers.media.documents" == it.authority) {
                        // An ID such as "image:42" picks the Images table and queries the row
                        // whose _id is 42; a type other than image, video or audio leaves
                        // contentUri null.
                        val docId = DocumentsContract.getDocumentId(it)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val type = split[0]
                        var contentUri: Uri? = null
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(
                            split[1]
                        )
                        return@run MediaPathUtils.getDataColumn(
                            this,
                            contentUri,
                            selection,
                            selectionArgs
                        )
                    }
                }
                var filePath: File? = null
                // From Android Q on, content URIs are copied into the app's external cache and
                // that copy's path is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (it.scheme!!.equals("file")) {
                        filePath = File(it.path)
                    } else if (it.scheme!!.equals("content")) {
                        val resolver = contentResolver
                        // The cursor is read only for the display name and is closed on every path
                        // below.
                        val cursor = resolver.query(it, null, null, null, null)!!
                        if (cursor.moveToFirst()) {
                            val displayName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    ?.let { name -> File(name).name }
                            try {
                                val input = resolver.openInputStream(it)!!
                                // The prefix is a number from 1000 to 2000; for example, a random
                                // value of 0.234 gives 1234, and "cat.png" is stored as
                                // "1234cat.png".
                                val cache = File(externalCacheDir!!.absolutePath,
                                    Math.round((Math.random() + 1) * 1000)
                                        .toString() + displayName)
                                val fos = FileOutputStream(cache)
                                // Both streams are closed whether or not the copy succeeds.
                                fos.use { input.use { FileUtils.copy(input, fos) } }
                                filePath = cache
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                cursor.close()
                            }
                        } else cursor.close()
                    }
                    // Null when the scheme is neither file nor content, when the cursor is empty,
                    // or when the copy throws.
                    return@run filePath?.absolutePath
                } else {
                    // Before Q, Google Photos content URIs return their last path segment; other
                    // content URIs are looked up through getDataColumn.
                    if ("content".equals(it.scheme, ignoreCase = true)) {
                        // Return the remote address
                        return@run if ("com.google.android.apps.photos.content" == it.authority) it.lastPathSegment else MediaPathUtils.getDataColumn(
                            this,
                            it,
                            null,
                            null
                        )
                    } else if ("file".equals(it.scheme, ignoreCase = true)) {
                        return@run it.path
                    }
                }
                null
            }

            loge("资源路径=$path\n up = ${it.encodedPath}  up=${it.path}", TAG)
            // A pick that resolves to no readable file cannot be added.
            if (path == null) {
                showShortToast("图片位置信息有误，请重新选择图片")
                return@registerForActivityResult
            }

            // A pick whose URI path matches an item's uriPath is rejected as already added.
            if (mAdapter.itemCount > 0) {
                val exist = mAdapter.list!!.indexOfFirst { data ->
                    data.uriPath == it.path
                }

                if (exist != -1) {
                    showShortToast("您已添加该${typeLabel}")
                    return@registerForActivityResult
                }
            }

                mViewModel.resourceUrl.postValue(path)

                // The old selection is cleared before the insert at index 1, while mSelect still
                // points at the right item.
                if (mSelect != 0) {
                    mAdapter.list!![mSelect].select = false
                    mAdapter.notifyItemChanged(mSelect, "change")
                }

                // The new pick goes in right after the header and is already selected, so mSelect
                // becomes 1; if the URI has no path, the current time in seconds is used instead.
                mAdapter.appendToBean(
                    1, PreviewBean(1, path, true, (it.path ?: System.currentTimeMillis() / 1000).toString())
                )
                mSelect = 1
        }

}
