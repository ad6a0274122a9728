/*
 * Shows a template preview whose images depend on the taskType extra, and lets the user pick a
 * photo to continue into PhotoRepairActivity. initView reads the extra, sets the images and
 * counter text, and wires the pick button. On Android 13 and above the picker opens at once; below
 * that it opens only after both storage permissions are granted. The launcher receives the picked
 * Uri, posts a PhotoRepairSubmitBean over LiveEventBus and then opens PhotoRepairActivity with
 * that Uri as intent data.
 */
package com.calleza.kukadian.ui.repair

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import app.databinding.BannerBaseBinding
import permission.PermissionCallback
import permission.PermissionRequest

/**
 * 同款类模板预览界面
 */
class StylesPreviewActivity: BaseActivity<BaseViewModel, BannerBaseBinding>() {
    /**
     * Set once in initView and read later by the launcher callback; -1 means the extra was absent.
     */
    private var mTaskType = -1 //类型 2-同款 3-动图

    override fun getLayoutId(): Int {
        return R.layout.styles_preview_activity
    }
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }
    }

    override fun initView() {
        // A missing bundle or key leaves mTaskType at -1.
        intent?.let { it -> it.extras?.let { bundle ->
            mTaskType = bundle.getInt("taskType", -1)
        } }

        mBinding?.apply {
            // Seconds since the epoch minus a fixed offset, so the shown count grows by one for
            // each second elapsed, recomputed only when initView runs.
            makeNumText.text = "已有" + ((System.currentTimeMillis() / 1000) - 1652900000) + "人制作"
            // Each of these three image choices maps 2 and 3 to their own drawables and every
            // other value, -1 included, to the third set.
            bgImage.setImageResource(if (mTaskType == 2) R.drawable.icon_same_bg else if (mTaskType == 3) R.drawable.icon_animation else R.drawable.icon_opposite_sex) //背景图
            subtitleImage.setImageResource(if (mTaskType == 2) R.drawable.icon_styles_title else if (mTaskType == 3) R.drawable.icon_animation_text else R.drawable.icon_opposite_sex_text) //示例图标题
            titleImage.setImageResource(if (mTaskType == 2) R.drawable.icon_styles_subtitle else if (mTaskType == 3) R.drawable.icon_animation_subtitle else R.drawable.icon_opposite_sex_subtitle) //示例图副标题

            backButton.setOnClickListener {
                finish()
            }
            sameIcon.setOnClickListener {
                // The picker needs no permission, and from Android 13 the legacy storage ones are
                // never granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return@setOnClickListener launcher.launch("image/*")
                PermissionRequest(mActivity).run {
                    permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The picker opens only when every requested permission is granted; a
                            // partial grant does nothing.
                            if (all){
                                launcher.launch("image/*")
                            }
                        }
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            showShortToast("权限授权失败，无法使用下载功能")
                        }
                    })
                }
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts; a null Uri, as when the
     * picker closes without a choice, ends here without posting or navigating.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // The bean goes out before PhotoRepairActivity starts, carrying the current mTaskType and
        // isStyles = true.
        LiveEventBus.get<PhotoRepairSubmitBean>("repairBean").postAcrossProcess(
            PhotoRepairSubmitBean(taskType = mTaskType, isStyles = true)
        )
        Intent(mActivity, PhotoRepairActivity::class.java).apply {
            data = uri
            startActivity(this)
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
