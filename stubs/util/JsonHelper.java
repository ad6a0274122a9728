// Stand-in for the AppLog SDK's JSON helpers (obfuscated util.JsonHelper).
package util;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

import app.info.ErrorPayload;
import app.info.ErrorSource;

public final class JsonHelper {

    public static void copy(JSONObject src, JSONObject dst) {
        if (src == null) return;
        for (Iterator<String> it = src.keys(); it.hasNext(); ) {
            String key = it.next();
            put(dst, key, src.opt(key));
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    /** The monitor payload of an ErrorPayload or ErrorSource, with its own fields filled in. */
    public static JSONObject toJson(Object event) {
        JSONObject json = new JSONObject();
        try {
            if (event instanceof ErrorPayload) {
                ErrorPayload p = (ErrorPayload) event;
                json.put("category", p.getCategory());
                json.put("type", p.getType());
                json.put("detail", p.getDetail());
                p.fill(json);
            } else if (event instanceof ErrorSource) {
                ErrorSource s = (ErrorSource) event;
                json.put("type", s.getType());
                json.put("url_path", s.getUrlPath());
                json.put("timestamp", s.getTimestamp());
                s.writeErrorTo(json);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public static boolean stringsEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** Valid when not empty and not made only of '0' and '-' (an all-zero id). */
    public static boolean isValidUdid(String udid) {
        return !TextUtils.isEmpty(udid) && !udid.matches("[0\\-]+");
    }
}
