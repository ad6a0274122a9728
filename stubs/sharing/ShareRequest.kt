// Stand-in for the Douyin open SDK's Share.Request (the SDK is not served by any registry), under the name
// ConvertResultActivity imports.
package sharing

import com.bytedance.sdk.open.aweme.base.MediaContent

class ShareRequest {
    var mediaContent: MediaContent? = null
    /** Ask Douyin to open its publish page directly. */
    var preferDirect = false
}
