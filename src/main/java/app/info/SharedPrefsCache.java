/*
 * Caches strings in SharedPreferences with an expiry: each entry is a JSON string whose expire_ts
 * is -1 for no expiry or an absolute millisecond deadline set at write time. Reads check that
 * field and delete expired entries at once.
 */
package app.info;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdtracker.n_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于SharedPreferences的带过期时间的缓存
 */
public final class SharedPrefsCache {

    // 本地sp文件的配置类
    public SharedPreferences prefs;

    public SharedPrefsCache(@NotNull Application application, @NotNull String namespace) {
        prefs = PrefUtil.openPrefs(application, namespace, Context.MODE_PRIVATE);
    }

    /**
     * 获取指定key值的缓存内容
     */
    @Nullable
    public final String getCachedData(@NotNull String key) {
        String result = null;
        // Any read or parse failure, including a stored string that is not JSON, yields null.
        try {
            // 磁盘读取缓存
            String str;
            SharedPreferences sp;
            if ((sp = prefs) != null && (str = sp.getString(key, null)) != null) {
                JSONObject data = new JSONObject(str);
                long expireTs = data.optLong("expire_ts");
                // Example: written at 1000000 with expire 60000, expire_ts is 1060000, and reads
                // return data until the clock reaches 1060000. A missing or zero expire_ts fails
                // both tests, so the entry counts as expired.
                boolean isValid = expireTs == -1 || (expireTs > 0 && System.currentTimeMillis() < expireTs);
                if (isValid) {
                    // 缓存未过期
                    result = data.optString("data");
                } else {
                    // 缓存已失效, 清除
                    if (prefs != null) {
                        SharedPreferences.Editor edit;
                        SharedPreferences.Editor removed;
                        if ((edit = prefs.edit()) != null)
                            if((removed = edit.remove(key)) != null)
                                removed.apply();
                    }
                }
            }
        } catch (Throwable e) {
            // JSONException
            // HINT: 缓存试图, 不影响功能
            result = null;
        }

        return result;
    }

    /**
     * 设置JSON对象类型的value值, 即, key-value值 缓存
     */
    public final void putJson(@NotNull String key, @NotNull n_2 valueSupplier, long expire) throws JSONException {
        // The supplied object is stored whole with expire_ts added; readers get its "data" field,
        // or an empty string if it has none.
        JSONObject suppliedValue = valueSupplier.a();
        suppliedValue.put("expire_ts", expire != -1 ? System.currentTimeMillis() + expire : -1);
        SharedPreferences sp = prefs;
        if (sp != null) {
            SharedPreferences.Editor edit = sp.edit();
            if (edit != null) {
                SharedPreferences.Editor updated = edit.putString(key, suppliedValue.toString());
                if (updated != null)
                    updated.apply();
            }
        }
    }

    /**
     * 字符串类型的缓存
     */
    public final void putWithExpiry(@NotNull String key, @Nullable String value, long expire) throws JSONException {
        // A null value makes JSONObject.put drop the data key, so reads return an empty string.
        JSONObject cachedObj = new JSONObject();
        cachedObj.put("data", value);
        // Any expire other than -1 is a duration added to the current time, so 0 or a negative
        // value gives an entry that reads as already expired.
        cachedObj.put("expire_ts", expire != -1 ? System.currentTimeMillis() + expire : -1);
        SharedPreferences sp = prefs;
        if (sp != null) {
            SharedPreferences.Editor edit = sp.edit();
            if (edit != null) {
                SharedPreferences.Editor updated = edit.putString(key, cachedObj.toString());
                if (updated != null)
                    updated.apply();
            }
        }
    }
}
