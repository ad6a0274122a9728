// Stand-in for the Douyin open SDK's MediaContent (the SDK is not served by any registry): the media a share carries,
// an ImageObject or a VideoObject.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}
