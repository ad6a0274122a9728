// Stand-in for the Douyin open SDK's ImageObject (the SDK is not served by any registry): images to share, as paths.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject {
    public ArrayList<String> mImagePaths;
}
