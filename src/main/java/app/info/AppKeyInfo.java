/*
 * Reads an app key string from the application's manifest meta-data and writes it under "appkey".
 * It is a JsonInfo that is allowed and not optional.
 */
package app.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import core.Logger2;
import org.json.JSONObject;

public class AppKeyInfo extends JsonInfo {
    public final Context context;

    public AppKeyInfo(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public String getKey() {
        return "AppKey";
    }

    @Override
    public boolean fill(JSONObject json) {
        final String packageName = context.getPackageName();
        try {
            // Meta-data is only filled in when GET_META_DATA is requested. It is null when the
            // manifest declares none, and then nothing is written.
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
            ).metaData;
            if (null != metaData) {
                if (!TextUtils.isEmpty("UMENG_APPKEY")) {
                    // If the entry is absent, getString yields null, and org.json's put with a
                    // null value removes "appkey" rather than storing null.
                    json.put("appkey", metaData.getString("UMENG_APPKEY"));
                }
            }
        } catch (Throwable e) {
            Logger2.get().error("Load app key failed.", e);
        }
        // The result is true even when the lookup fails, so a missing package or key is only
        // logged and never fails the fill.
        return true;
    }
}
