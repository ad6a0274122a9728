// Stand-in for the Douyin open SDK's VideoObject (the SDK is not served by any registry): videos to share, as paths.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
