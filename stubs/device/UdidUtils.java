// Stand-in for the AppLog SDK's udid helpers (obfuscated device.UdidUtils).
package device;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;

import util.JsonHelper;

public final class UdidUtils {
    public static final List<String> tags = Arrays.asList("DeviceManager", "Udid");

    /** A udid list is valid when it is not empty and every entry holds a valid "id". */
    public static boolean isValidList(JSONArray list) {
        if (list == null || list.length() == 0) return false;
        for (int i = 0; i < list.length(); i++) {
            org.json.JSONObject item = list.optJSONObject(i);
            if (item == null || !JsonHelper.isValidUdid(item.optString("id"))) return false;
        }
        return true;
    }
}
