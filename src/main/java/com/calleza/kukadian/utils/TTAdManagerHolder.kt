/*
 * Process-wide holder that starts the ad SDK with one fixed configuration and hands out its ad
 * manager. init goes through doInit, which calls TTAdSdk.init only while isInit is false. get
 * returns TTAdSdk.getAdManager() without checking isInit, so callers must run init first.
 */
package com.calleza.kukadian.utils

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calleza.kukadian.R
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logd

object TTAdManagerHolder {
    private val TAG = "TTAdManagerHolder->"
    /**
     * Readable from outside but only set by doInit.
     */
    var isInit = false
        private set

    /**
     * Builds a new config on every call; only doInit uses it.
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("123")
            .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(context.getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(*intArrayOf(4, 5)) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程，true支持
            .needClearTaskReset()
            .build()
    }

    /**
     * 初始化sdk，只初始化一次
     */
    private fun doInit(context: Context) {
        if (!isInit) {
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                override fun fail(code: Int, msg: String?) {
                    "code=$code-msg-$msg".loge(TAG)
                }

                override fun success() {
                    "success".logd(TAG)
                }
            })
            // Set as soon as the init call returns, without waiting for either callback, so a
            // reported failure does not let a later init call try again.
            isInit = true
        }
    }

    fun get(): TTAdManager{
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context){
        doInit(context)
    }
}
