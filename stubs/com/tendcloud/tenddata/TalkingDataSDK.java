// Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata.TalkingDataSDK), which no
// registry serves: it times each page from onPageBegin to onPageEnd and logs the visit locally.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataSDK {
    private static final Map<String, Long> started = new HashMap<>();

    public static synchronized void onPageBegin(Context context, String pageName) {
        started.put(pageName, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long begin = started.remove(pageName);
        if (begin != null) Log.i("TalkingData", "page " + pageName + " " + (System.currentTimeMillis() - begin) + " ms");
    }
}
