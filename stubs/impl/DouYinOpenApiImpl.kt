// Stand-in for the Douyin open SDK's DouYinOpenApiImpl (the SDK is not served by any registry), under
// the name ConvertResultActivity imports. It talks to an installed Douyin app (full or lite) through
// intents; on a device without Douyin every check answers false and share/authorize start nothing.
package impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import sharing.ShareRequest
import sharing.ShareResponse
import java.lang.ref.WeakReference

class DouYinOpenApiImpl(activity: Activity, clientKey: String?) : DouYinOpenApi {
    val activityRef = WeakReference(activity)
    val checkHelper = CheckHelper(activity, "com.ss.android.ugc.aweme")
    val checkHelperLite = CheckHelper(activity, "com.ss.android.ugc.aweme.lite")
    val authImpl = AuthImpl(clientKey)

    /** Reads Douyin's answer from the intent and passes it to the handler. */
    fun handleIntent(intent: Intent?, handler: IApiEventHandler?): Boolean {
        val extras = intent?.extras
        if (handler == null) return false
        val resp: BaseResp = when (extras?.getInt("_bytedance_params_type")) {
            2 -> Authorization.Response()
            4 -> ShareResponse().apply { subErrorCode = extras.getInt("_bytedance_params_sub_error_code") }
            else -> {
                handler.onErrorIntent(intent)
                return false
            }
        }
        resp.errorCode = extras.getInt("_bytedance_params_error_code")
        resp.errorMsg = extras.getString("_bytedance_params_error_msg")
        handler.onResp(resp)
        return true
    }

    override fun share(request: ShareRequest): Boolean {
        val activity = activityRef.get() ?: return false
        val helper = listOf(checkHelper, checkHelperLite).firstOrNull { it.isAppSupportAuthorization() } ?: return false
        val media = request.mediaContent?.mMediaObject
        val paths = (media as? ImageObject)?.mImagePaths ?: (media as? VideoObject)?.mVideoPaths ?: return false
        val bundle = Bundle()
        bundle.putInt("_bytedance_params_type", 3)
        bundle.putStringArrayList("_bytedance_params_media_paths", paths)
        bundle.putBoolean("_bytedance_params_prefer_direct", request.preferDirect)
        bundle.putString("_bytedance_params_type_caller_package", activity.packageName)
        return helper.start(activity, helper.packageName, helper.remoteAuthEntryActivity, bundle)
    }

    class CheckHelper(context: Context, val packageName: String) {
        private val pm = context.packageManager
        val remoteAuthEntryActivity = "openauthorize.AwemeAuthorizedActivity"
        val isAppInstalled: Boolean
            get() = try {
                pm.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        val isShareSupportFileProvider: Boolean
            get() = isAppSupportAuthorization()

        /** The stand-in cannot read the app's API level: an entry activity it can resolve counts as support. */
        fun isAppSupportAPI(pkg: String, entry: String, api: Int): Boolean =
            pm.resolveActivity(Intent().setClassName(pkg, "$pkg.$entry"), 0) != null

        fun isAppSupportAuthorization() = isAppInstalled && isAppSupportAPI(packageName, remoteAuthEntryActivity, 1)

        fun start(activity: Activity, pkg: String, entry: String, bundle: Bundle): Boolean = try {
            activity.startActivity(Intent().setClassName(pkg, "$pkg.$entry").putExtras(bundle))
            true
        } catch (e: Exception) {
            false
        }
    }

    class AuthImpl(val clientKey: String?) {
        /** Starts Douyin's authorization page; Douyin answers at callerPackage + "." + localEntry. */
        fun authorizeNative(
            activity: Activity?, request: Authorization.Request, pkg: String, remoteEntry: String,
            localEntry: String, sdkName: String, sdkVersion: String
        ): Boolean {
            if (activity == null || !request.checkArgs()) return false
            val bundle = Bundle()
            request.toBundle(bundle)
            bundle.putString("_bytedance_params_client_key", clientKey)
            bundle.putString("_bytedance_params_type_caller_package", activity.packageName)
            bundle.putString("_bytedance_params_from_entry", localEntry)
            bundle.putString("_bytedance_params_sdk_name", sdkName)
            bundle.putString("_bytedance_params_sdk_version", sdkVersion)
            return CheckHelper(activity, pkg).start(activity, pkg, remoteEntry, bundle)
        }
    }
}
