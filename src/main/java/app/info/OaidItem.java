/*
 * Fills a JSON object with the device's OAID values under "oaid", read from the shared static
 * OaidResult.apiMap. When OAID is supported, fill initialises the result and, if the map is still
 * missing, waits at most 100 ms on the result's lock before reading it again. The whole call is
 * timed and logged.
 */
package app.info;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import core.Logger2;

public final class OaidItem extends JsonInfo {
    public final Context context;
    public final DeviceConfig config;

    @Override
    public String getKey() {
        return "Oaid";
    }

    public OaidItem(Context context, DeviceConfig config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public boolean fill(JSONObject object) throws JSONException {
        // 获取当前时间戳
        long startTimeMs = SystemClock.elapsedRealtime();

        // 通过OaidManager获取OAID结果
        OaidResult oaidResult = OaidManager.instance.getOaid(this.context);


        Map<String, String> apiMap = null;
        if (oaidResult.supported) {
            oaidResult.init();
            Logger2.getInstance().log(1, "Oaid#getOaid timeoutMills=100");
            // The lock serves only as a bounded wait. It is released at once if acquired, and a
            // timeout or exception falls through to reading whatever map exists by then.
            if (OaidResult.apiMap == null) {
                // 等待OAID获取完成，最多100毫秒
                long lockStartMs = SystemClock.elapsedRealtime();
                boolean locked = false;
                try {
                    locked = oaidResult.lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    long lockTookMs = SystemClock.elapsedRealtime() - lockStartMs;
                    Logger2.getInstance().log(1, "Oaid#getOaid locked=" + locked + ", took " + lockTookMs + " ms");
                } catch (Throwable e) {
                    Logger2.getInstance().logError(1, "Get oaid failed", e);
                } finally {
                    if (locked) {
                        oaidResult.lock.unlock();
                    }
                }
            }
            Logger2.getInstance().log(1, "Oaid#getOaid return apiMap={}", OaidResult.apiMap);
            apiMap = OaidResult.apiMap;
        }

        // 计算整个过程消耗时间
        long endTimeMs = SystemClock.elapsedRealtime();
        long diffTimeMs = endTimeMs - startTimeMs;
        Logger2.getInstance().log(1, "getOaid takes " + diffTimeMs + " ms");


        // A null map, whether from no support or an unfinished lookup, leaves the object unchanged
        // and returns false.
        if (apiMap != null) {
            object.put("oaid", new JSONObject(apiMap));
            return true;
        }
        return false;
    }
}
