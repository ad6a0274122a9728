package com.calleza.kukadian.ui.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity

/**
 * Singleton with private constructor; reach it through INSTANCE.
 */
class DouyinManager private constructor() {
    companion object{
        private val douyinManager=DouyinManager()
        val INSTANCE:DouyinManager
            get() =douyinManager
    }

    /**
     * Tries app authorization in order: full app, lite app, then web page.
     */
    fun openDouyinApi(activity: Activity){
        val douYinOpenApi: o6.a = n6.a.a(activity)

        val request = Authorization.Request()
        // Only user_info scope is requested.
        request.scope = "user_info"

        val openApiImpl = douYinOpenApi as p6.c
        // 优先抖音授权，其次抖音极速版，都不行时走网页授权
        if (openApiImpl.d.isAppSupportAuthorization()) {
            openApiImpl.c.a(
                openApiImpl.f.get(), request, "com.ss.android.ugc.aweme",
                openApiImpl.d.getRemoteAuthEntryActivity(),
                "douyinapi.DouYinEntryActivity", "opensdk-china-external", "0.1.9.6"
            )
        } else {
            // liteAuthorized is false when the lite app is missing or its launch returns false,
            // which sends the flow to the web page.
            val liteAuthorized = if (openApiImpl.e.isAppSupportAuthorization()) {
                openApiImpl.c.a(
                    openApiImpl.f.get(), request, "com.ss.android.ugc.aweme.lite",
                    openApiImpl.e.getRemoteAuthEntryActivity(),
                    "douyinapi.DouYinEntryActivity", "opensdk-china-external", "0.1.9.6"
                )
            } else {
                false
            }
            if (!liteAuthorized) {
                val authImpl = openApiImpl.c
                val authActivity = openApiImpl.f.get()
                // The activity is held by f and may be gone; the web flow is then skipped with
                // only a log line.
                if (authActivity == null) {
                    m6.a.a("AuthImpl", "authorizeWeb: activity is null")
                } else if (!request.checkArgs()) {
                    m6.a.a("AuthImpl", "authorizeWeb: checkArgs fail")
                } else {
                    val bundle = Bundle()
                    request.toBundle(bundle)
                    // Client key and caller package go into the bundle so the web authorization
                    // page can identify the caller.
                    bundle.putString("_bytedance_params_client_key", authImpl.a_4)
                    bundle.putString("_bytedance_params_type_caller_package", authActivity.packageName)
                    val intent = Intent(authActivity, DouYinWebAuthorizeActivity::class.java)
                    intent.putExtras(bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // A failed launch is logged and swallowed, so the caller gets no error.
                    try {
                        authActivity.startActivity(intent)
                    } catch (e: Exception) {
                        m6.a.a("AuthImpl", "authorizeWeb: fail to startActivity", e)
                    }
                }
            }
        }
    }
}
