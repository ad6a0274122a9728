// Stand-in for the Douyin open SDK's DouYinOpenApiFactory (the SDK is not served by any registry), under the
// name ConvertResultActivity imports.
package factory

import android.app.Activity
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import impl.DouYinOpenApiImpl
import manager.AppTaskManager

object DouYinOpenApiFactory {
    /** No DouYinOpenConfig is set anywhere in the app, so the API has no client key. */
    fun create(activity: Activity): DouYinOpenApi = DouYinOpenApiImpl(activity, null).also { AppTaskManager.apis.add(it) }
}
