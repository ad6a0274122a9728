// Stand-in for NetEase Qiyu's Unicorn entry point (the SDK is not served by any registry). There is no
// customer-service connection in this build: user info is kept locally (binding it succeeds) and the
// chat screen is a plain stand-in screen that shows its title and the bound user.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {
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
            callback.onSuccess(null);
        }
    }

    public static void logout() {
        userInfo = null;
    }

    public static void clearCache() {
        Log.i("Unicorn", "clearCache: no local chat cache in this build");
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        context.startActivity(new Intent(context, ServiceMessageActivity.class).putExtra("title", title)
                .putExtra("userId", userInfo == null ? null : userInfo.userId));
    }
}
