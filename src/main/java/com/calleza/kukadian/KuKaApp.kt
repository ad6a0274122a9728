package com.calleza.kukadian

import android.content.Context
import com.bellelin.arch.BaseApp

class KuKaApp : BaseApp() {

    companion object {
        @JvmStatic
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }
}
