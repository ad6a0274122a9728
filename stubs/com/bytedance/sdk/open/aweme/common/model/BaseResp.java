// Stand-in for the Douyin open SDK's BaseResp (the SDK is not served by any registry): a result Douyin sends back;
// errorCode 0 is success.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    /** 2 for an authorization answer, 4 for a share answer. */
    public abstract int getType();
}
