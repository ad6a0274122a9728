// Stand-in for the Douyin open SDK's AppTaskManager (the SDK is not served by any registry): the open-API
// instances created for activities, which a screen clears when it is destroyed.
package manager

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

object AppTaskManager {
    val apis = mutableListOf<DouYinOpenApi>()

    fun clear() = apis.clear()
}
