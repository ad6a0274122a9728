package com.calleza.kukadian

import android.content.Context
import com.arialyy.aria.core.Aria
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.utils.TTAdManagerHolder
import com.kongzue.dialogx.DialogX
import kefu.KefuHelper

class KuKaApp : BaseApp() {

    companion object {
        /**
         * Reading this before onCreate has run throws.
         */
        @JvmStatic
        lateinit var mContext: Context

        /** SPUtils key of the privacy consent given in SplashActivity. */
        const val KEY_PRIVACY = "agreePrivacy"
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so everything that runs afterwards can use KuKaApp.mContext.
        mContext = this
        DialogX.init(this)
        Aria.init(this)
        // When consent is already stored as "1", the SDKs start here. Otherwise they wait for
        // initAfterConsent.
        if (SPUtils.getString(KEY_PRIVACY) == "1") initAfterConsent()
    }

    /** The SDKs that may start only once the user has agreed to the privacy policy. */
    fun initAfterConsent() {
        TTAdManagerHolder.init(this)
        KefuHelper.initKefu(this)
    }
}
