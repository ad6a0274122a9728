/*
 * Builds and shows the app's modal dialogs as extensions on Activity or Context, and defines two
 * fixed option lists. Each builder follows the same order: create an AlertDialog with DialogTheme,
 * inflate a data-binding layout and wire its clicks, set it as the view, make it non-cancelable,
 * show it, then reshape the window's gravity, width and background. Each click handler dismisses
 * the dialog, and most also report an action key string to an OnDialogListener. Only
 * showPermissionDialog returns its dialog to the caller.
 */
package com.calleza.kukadian.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.DialogBaseBinding
import app.databinding.LogoutDialogBinding
import app.databinding.PayDialogBindingBase
import app.databinding.TextPairBinding
import app.databinding.ThreeTextBindingBase
import app.databinding.VipRecommendDialogBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.ui.member.MemberActivity
import com.bellelin.arch.model.bean.DialogParamsBean
import com.bellelin.arch.utils.ScreenUtils

/**
 * Shows a full-width bottom sheet and returns it, so the caller can still dismiss it later. The
 * listener is optional, so with null the buttons only close the dialog.
 */
fun Activity.showPermissionDialog(listener: OnDialogListener? = null): AlertDialog {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    // The ?.apply block wires the clicks only when inflation returns a binding, and the !! further
    // down then requires one.
    val dialogBinding = DataBindingUtil.inflate<TextPairBinding?>(
        LayoutInflater.from(this), R.layout.show_permission_dialog, null, false
    )?.apply {
        confirmText.setOnClickListener {
            listener?.onConfirmClick("agreePermission")
            dialog.dismiss()
        }
        cancelText.setOnClickListener {
            listener?.onConfirmClick("disagreePermission")
            dialog.dismiss()
        }
    }
    dialog.setView(dialogBinding!!.root)
    // Back presses and outside touches can't close the dialog, so the two buttons are its only
    // exits and each sends its own key.
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow: Window? = dialog.window
    // The attributes are edited and then assigned back to the window, and that assignment is what
    // applies the new gravity and size.
    val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
    lp.gravity = Gravity.BOTTOM
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    // Clearing the decor padding and background lets the layout's own shape fill the width with no
    // theme frame around it.
    dialogWindow.decorView.setPadding(0, 0, 0, 0)
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
    return dialog
}

/**
 * Shows the privacy text centred at 87% of the screen width. For example, a 1080 px screen gives
 * 939.6, which toInt truncates to 939.
 */
fun Activity.showPrivacyDialog(spannableString: SpannableString, listener: OnDialogListener) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogBinding = DataBindingUtil.inflate<ThreeTextBindingBase?>(
        LayoutInflater.from(this), R.layout.show_privacy_dialog, null, false
    )?.apply {
        // A transparent highlight hides the press tint on tapped spans, and LinkMovementMethod is
        // what makes any clickable spans in the text respond to taps.
        contentText.highlightColor = Color.TRANSPARENT
        contentText.text = spannableString
        contentText.setMovementMethod(LinkMovementMethod.getInstance())
        dismissText.setOnClickListener {
            listener.onConfirmClick("disagreePrivacy")
            dialog.dismiss()
        }
        confirmText.setOnClickListener {
            listener.onConfirmClick("agreePrivacy")
            dialog.dismiss()


        }
    }
    dialog.setView(dialogBinding!!.root)
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow: Window? = dialog.window
    val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
    lp.gravity = Gravity.CENTER
    lp.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    dialogWindow.decorView.setPadding(0, 0, 0, 0)
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
}

/**
 * Asks again after privacy is declined. Both buttons dismiss before calling the listener, so the
 * dialog is already closed if the "exitApp" handler ends the app.
 */
fun Activity.showPrivacyOutDialog(listener: OnDialogListener) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogBinding = DataBindingUtil.inflate<DialogBaseBinding?>(
        LayoutInflater.from(this), R.layout.show_privacy_out_dialog, null, false
    )?.apply {
        dismissButton.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("exitApp")
        }

        confirmButton.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("viewAgain")
        }
    }
    dialog.setView(dialogBinding!!.root)
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow: Window? = dialog.window
    val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
    lp.gravity = Gravity.CENTER
    lp.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    dialogWindow.decorView.setPadding(0, 0, 0, 0)
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
}

/**
 * 推荐会员
 */
fun Activity.showVipRecommendDialog() {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogBinding =
        DataBindingUtil.inflate<VipRecommendDialogBinding?>(
            LayoutInflater.from(this),
            R.layout.vip_recommend_dialog,
            null,
            false
        )?.apply {
            dismissImage.setOnClickListener {
                dialog.dismiss()
            }

            // Setting the duration on the set applies 600 ms to both scale animators, and
            // play().with() starts them together so the text scales evenly.
            val animatorSet = AnimatorSet()
            val scaleX =
                ObjectAnimator.ofFloat(openMemberText, "scaleX", 1.0f, 0.9f, 1.0f)
            val scaleY =
                ObjectAnimator.ofFloat(openMemberText, "scaleY", 1.0f, 0.9f, 1.0f)
            // Each 600 ms cycle pulses 1.0 to 0.9 and back until the view is gone.
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatCount = ValueAnimator.INFINITE
            animatorSet.setDuration(600)
            animatorSet.play(scaleX).with(scaleY)
            animatorSet.start()

            // Opens MemberActivity through jumpToActivity and then closes the dialog.
            openMemberText.setOnClickListener {
                this@showVipRecommendDialog.jumpToActivity(
                    MemberActivity::class.java,
                    true
                )
                dialog.dismiss()
            }
        }
    dialog.setView(dialogBinding!!.root)
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow: Window? = dialog.window
    val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
    lp.gravity = Gravity.BOTTOM
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    // The window matches the parent's width, so this padding keeps the content inset from the
    // screen sides and the bottom edge.
    dialogWindow.decorView.setPadding(
        ScreenUtils.dip2px(
            this,
            16f
        ), 0, ScreenUtils.dip2px(this, 16f), ScreenUtils.dip2px(
            this, 36f
        )
    )
    // The dialog enters and leaves with the animTranslateTranslate window animation instead of the
    // theme's default.
    dialogWindow.setWindowAnimations(R.style.animTranslateTranslate)
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
}

/**
 * 大会员挽留
 */
fun Activity.showVipRetentionDialog(listener: OnDialogListener) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogBinding =
        DataBindingUtil.inflate<PayDialogBindingBase?>(
            LayoutInflater.from(this),
            R.layout.vip_retention_dialog,
            null,
            false
        )?.apply {
            // Closing the dialog with the image also finishes the host activity, so declining
            // leaves the screen.
            dismissImage.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            openMemberBtn.setOnClickListener {
                dialog.dismiss()
                // The second argument is "wx" when wxButton is checked and "alipay" otherwise, so
                // the listener always gets one of the two.
                listener.onConfirmClick("open", if (wxButton.isChecked) "wx" else "alipay")
            }
        }
    dialog.setView(dialogBinding!!.root)
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow: Window? = dialog.window
    val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
    lp.gravity = Gravity.CENTER
    // The width is 82% of the screen, so a 1080 px screen gives 885.6, truncated to 885.
    lp.width = (ScreenUtils.getScreenWidth(this) * 0.82).toInt();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    dialogWindow.decorView.setPadding(0, 0, 0, 0)
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
}

/**
 * The Context must implement OnDialogListener, or the cast throws ClassCastException before the
 * dialog is built.
 */
fun popupLogoutDialog(mContext: Context) {
    val listener = mContext as OnDialogListener
    val dialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogBinding = DataBindingUtil.inflate<LogoutDialogBinding?>(
        LayoutInflater.from(
            mContext
        ), R.layout.logout_popup, null, false
    )?.apply {
        // Cancelling only closes the dialog, and the listener is called only on confirm, with an
        // empty key.
        cancelIcon.setOnClickListener {
            dialog.dismiss()

        }
        confirmText.setOnClickListener {
            dialog.dismiss()
            listener.onConfirmClick("")
        }
    }

    dialog.setView(dialogBinding!!.root)
    dialog.setCancelable(false)
    dialog.show()
    val dialogWindow = dialog.window
    val lp = dialogWindow!!.attributes
    lp.gravity = Gravity.CENTER
    // At 80% of the width, a 1080 px screen gives 864 px. This dialog leaves the decor padding
    // unchanged, unlike the others.
    lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow.attributes = lp
    dialogWindow.decorView.setBackgroundColor(
        Color.TRANSPARENT
    )
}


/**
 * Six entries, ordered by their labels from 0.2 s to 2.5 s.
 */
val timeInterval = arrayListOf(
    DialogParamsBean("#!200ms#", "0.2秒"),
    DialogParamsBean("#!500ms#", "0.5秒"),
    DialogParamsBean("#!1000ms#", "1秒"),
    DialogParamsBean("#!1500ms#", "1.5秒"),
    DialogParamsBean("#!2000ms#", "2.0秒"),
    DialogParamsBean("#!2500ms#", "2.5秒"),
)

/**
 * Seven entries whose first values rise from -500 through 0 to 500, with the 0 entry labelled as
 * normal speed.
 */
val speedArray = arrayListOf(
    DialogParamsBean("-500", "1.5慢速"),
    DialogParamsBean("-200", "1.2慢速"),
    DialogParamsBean("-100", "1.1慢速"),
    DialogParamsBean("0", "正常语速"),
    DialogParamsBean("100", "1.1快速"),
    DialogParamsBean("200", "1.2快速"),
    DialogParamsBean("500", "1.5快速"),
)
