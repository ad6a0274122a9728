package app.info;

import android.content.Context;

/**
 * OAID comes from phone makers' id services, which this device does not have, so the result is
 * always unsupported.
 */
public class OaidManager {
    public static final OaidManager instance = new OaidManager();

    public OaidResult getOaid(Context context) {
        // Returns a new result on each call, and supported is always false here.
        return new OaidResult(false);
    }
}
