// Stand-in for the Pangle ads SDK's TTAdSdk (not served by any registry). There is no ad service in this
// build, so init answers through the callback the way the SDK reports a failed start.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) {
            callback.fail(-1, "no ad service in this build (app id " + config.appId + ")");
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
