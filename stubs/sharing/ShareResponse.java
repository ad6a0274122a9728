// Stand-in for the Douyin open SDK's Share.Response (the SDK is not served by any registry), beside ShareRequest.
package sharing;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class ShareResponse extends BaseResp {
    public int subErrorCode;

    @Override
    public int getType() {
        return 4;
    }
}
