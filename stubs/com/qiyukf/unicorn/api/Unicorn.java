// Stand-in for NetEase Qiyu's Unicorn entry point (the SDK is not served by any registry). There is no
// customer-service connection in this build: user info is kept locally, binding it reports a failure
// (as the SDK does when it cannot reach its service) and the chat screen cannot open.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {
    /** The code the callback gets while no service is reachable. */
    public static final int SERVICE_UNAVAILABLE = 503;
    private static YSFUserInfo userInfo;
    private static UnicornImageLoader imageLoader;

    /** Keeps the image loader the chat screen would use; there is no service to connect to. */
    public static void init(Context context, UnicornImageLoader loader) {
        imageLoader = loader;
    }

    public static boolean isInit() {
        return imageLoader != null;
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback callback) {
        userInfo = info;
        if (callback != null) {
            callback.onFailed(SERVICE_UNAVAILABLE);
        }
    }

    public static void logout() {
        userInfo = null;
    }

    public static void clearCache() {
        Log.i("Unicorn", "clearCache: no local chat cache in this build");
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w("Unicorn", "openServiceActivity(" + title + "): no customer-service screen in this build");
    }
}
