// Stand-in for the Douyin open SDK's Authorization request/response (the SDK is not served by any registry).
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String scope;

        /** A request must name the scopes it asks for. */
        public boolean checkArgs() {
            return !TextUtils.isEmpty(scope);
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt("_bytedance_params_type", 1);
            bundle.putString("_bytedance_params_authorize_scope", scope);
        }
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return 2;
        }
    }
}
