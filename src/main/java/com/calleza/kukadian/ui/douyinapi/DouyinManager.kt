/*
 * Starts a DouYin user_info authorization that tries the full app first, then the lite app, then a
 * web authorization page. A single shared instance is exposed through INSTANCE. Each call builds a
 * fresh API object from the given activity and drives the SDK's internal auth object directly.
 * Each fallback runs only when the previous step reports false.
 */
package com.calleza.kukadian.ui.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import factory.DouYinOpenApiFactory
import impl.DouYinOpenApiImpl

class DouyinManager private constructor() {
    companion object{
        /**
         * Created eagerly when the companion initialises, so INSTANCE always returns this same
         * object.
         */
        private val douyinManager=DouyinManager()
        val INSTANCE:DouyinManager
            get() =douyinManager
    }

    fun openDouyinApi(activity: Activity){
        val douYinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)

        val request = Authorization.Request()
        // All three paths reuse the same request object, so this scope applies to each of them.
        request.scope = "user_info"

        val openApiImpl = douYinOpenApi as DouYinOpenApiImpl
        // 优先抖音授权，其次抖音极速版，都不行时走网页授权
        // appAuthorized is false when the full app is missing or its launch returns false.
        val appAuthorized = openApiImpl.checkHelper.isAppSupportAuthorization() &&
            openApiImpl.authImpl.authorizeNative(
                openApiImpl.activityRef.get(), request, "com.ss.android.ugc.aweme",
                openApiImpl.checkHelper.remoteAuthEntryActivity,
                "ui.douyinapi.DouYinEntryActivity", "opensdk-china-external", "0.1.9.6"
            )
        if (!appAuthorized) {
            // The lite app is tried only if its check helper reports authorization support;
            // otherwise this step counts as failed.
            val liteAuthorized = if (openApiImpl.checkHelperLite.isAppSupportAuthorization()) {
                openApiImpl.authImpl.authorizeNative(
                    openApiImpl.activityRef.get(), request, "com.ss.android.ugc.aweme.lite",
                    openApiImpl.checkHelperLite.remoteAuthEntryActivity,
                    "ui.douyinapi.DouYinEntryActivity", "opensdk-china-external", "0.1.9.6"
                )
            } else {
                false
            }
            if (!liteAuthorized) {
                val authImpl = openApiImpl.authImpl
                val authActivity = openApiImpl.activityRef.get()
                // The activity is held by activityRef and may be gone; the web flow is then skipped with
                // only a log line.
                if (authActivity == null) {
                    Log.w("AuthImpl", "authorizeWeb: activity is null")
                } else if (!request.checkArgs()) {
                    Log.w("AuthImpl", "authorizeWeb: checkArgs fail")
                } else {
                    // The request's fields go into the bundle first, and then the client key and
                    // this app's package name are added as string entries.
                    val bundle = Bundle()
                    request.toBundle(bundle)
                    bundle.putString("_bytedance_params_client_key", authImpl.clientKey)
                    bundle.putString("_bytedance_params_type_caller_package", authActivity.packageName)
                    val intent = Intent(authActivity, DouYinWebAuthorizeActivity::class.java)
                    intent.putExtras(bundle)
                    // CLEAR_TOP reuses an existing web authorization activity in the task rather
                    // than stacking a second one, and it closes any activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    try {
                        authActivity.startActivity(intent)
                    } catch (e: Exception) {
                        // A launch failure is only logged, so the caller gets no signal that
                        // authorization never started.
                        Log.w("AuthImpl", "authorizeWeb: fail to startActivity", e)
                    }
                }
            }
        }
    }
}
