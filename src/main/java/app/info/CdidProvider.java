/*
 * Supplies a per-install random identifier kept in the given SharedPreferences under "cdid".
 */
package app.info;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 *  {@link CdidProvider} 创建一个随机的设备标记, 即, 设备ID的cache
 *
 */
public final class CdidProvider {

    public static ValueLoader<String> cdidLoader = new ValueLoader<String>() {
        @Override
        public String load(Object[] args) {
            // Callers must pass the SharedPreferences as the first argument; the first load stores
            // a new UUID, and later loads return that same value.
            SharedPreferences preferences = (SharedPreferences) args[0];
            String cdid = preferences.getString("cdid", "");
            if (TextUtils.isEmpty(cdid)) {
                cdid = UUID.randomUUID().toString();
                preferences.edit().putString("cdid", cdid).apply();
            }
            return cdid;
        }
    };

}
