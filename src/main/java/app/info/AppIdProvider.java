/*
 * Builds an info object by copying every entry of the caller's extra JSON into a new object and
 * then adding "appId" from the device settings. If reading or storing the app id throws, the
 * copied entries are still returned without it.
 */
package app.info;

import core.Providers.InfoProvider;
import util.JsonHelper;
import org.json.JSONObject;

public class AppIdProvider implements InfoProvider {
    public final JSONObject extra;
    public final DeviceConfig info;

    public AppIdProvider(DeviceConfig info,
                         JSONObject extra) {
        this.info = info;
        this.extra = extra;
    }

    @Override
    public Object build() {
        final JSONObject result = new JSONObject();
        // Copying first means the "appId" put below replaces any "appId" key that extra already
        // carried.
        JsonHelper.copy(extra, result);

        try {
            result.put("appId", info.settings.appId);

        } catch (Throwable e) {
            // ignored
        }

        return result;
    }
}
