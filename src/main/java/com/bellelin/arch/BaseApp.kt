package com.bellelin.arch

import android.app.Application
import android.content.Context

open class BaseApp : Application() {

    companion object {
        @JvmStatic
        var mContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }
}
