// Stand-in for the Douyin open SDK's DouYinOpenApi (the SDK is not served by any registry).
package com.bytedance.sdk.open.douyin.api;

import sharing.ShareRequest;

public interface DouYinOpenApi {
    /** Hands the share to an installed Douyin app; false when none can take it. */
    boolean share(ShareRequest request);
}
