package com.bellelin.arch

import android.app.Application
import android.content.Context
import com.bellelin.arch.http.RetrofitManager

open class BaseApp : Application() {

    companion object {
        @JvmStatic
        var mContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Holds the application context, which lives as long as the process.
        mContext = this
        // BaseRequest reads RetrofitManager.instance once, when its companion is first touched.
        if (RetrofitManager.instance == null) RetrofitManager.instance = RetrofitManager()
    }
}
