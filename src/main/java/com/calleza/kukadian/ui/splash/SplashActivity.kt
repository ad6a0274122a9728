/*
 * On start, a stored consent flag of "1" goes straight to MainActivity. Otherwise a dialog shows
 * the consent text with two clickable titles that open HtmlActivity. The dialog reports back
 * through onConfirmClick with a dialogType string. Agreeing stores the flag, starts the
 * consent-gated SDKs and moves on. Disagreeing shows a second dialog, from which the user can view
 * the first one again or exit.
 */
package com.calleza.kukadian.ui.splash

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.SplashBaseBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.KuKaApp
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.mine.HtmlActivity
import com.calleza.kukadian.utils.OnDialogListener
import com.calleza.kukadian.utils.showPrivacyDialog
import com.calleza.kukadian.utils.showPrivacyOutDialog

/** The launcher: asks for privacy consent on first launch (declining offers to exit), then opens MainActivity. */
class SplashActivity : BaseActivity<BaseViewModel, SplashBaseBinding>(), OnDialogListener {

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initView() {}

    override fun initData() {
        if (SPUtils.getString(KuKaApp.KEY_PRIVACY) == "1") toMain() else askPrivacy()
    }

    private fun askPrivacy() {
        val text = SpannableString("欢迎使用！请阅读《用户协议》和《隐私政策》，同意后开始使用。")
        // Each span covers the first occurrence of its title, and the page address goes in the
        // courseType extra. Both titles must appear in the text, because indexOf would give -1 and
        // setSpan would throw.
        mapOf("《用户协议》" to "app_100", "《隐私政策》" to "app_101").forEach { (name, doc) ->
            val start = text.indexOf(name)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = startActivity(Intent(this@SplashActivity, HtmlActivity::class.java)
                    .putExtra("courseType", "https://www.vendor.example/docs/$doc.html"))
            }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        showPrivacyDialog(text, this)
    }

    override fun onConfirmClick(dialogType: String, value: String) {
        when (dialogType) {
            "agreePrivacy" -> {
                SPUtils.putString(KuKaApp.KEY_PRIVACY, "1")
                (application as KuKaApp).initAfterConsent()
                toMain()
            }
            "disagreePrivacy" -> showPrivacyOutDialog(this)
            "viewAgain" -> askPrivacy()
            "exitApp" -> finish()
        }
    }

    override fun onCancelClick() {}

    override fun onNoRepeatClick(v: View) {}

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }
}
