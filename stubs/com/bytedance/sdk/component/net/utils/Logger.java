// Stand-in for the Pangle net stack's Logger (not served by any registry): a debug log line.
package com.bytedance.sdk.component.net.utils;

import android.util.Log;

public class Logger {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
