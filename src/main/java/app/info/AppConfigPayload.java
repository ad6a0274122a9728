/*
 * Serializes the app id and a nested config object carrying the constructor's flag into one JSON
 * object.
 */
package app.info;

import inspect.Inspector;

import org.json.JSONObject;

public class AppConfigPayload implements Inspector.InfoProvider {
    public final boolean configEnabled;
    public final AppContext app;

    public AppConfigPayload(AppContext app, boolean configEnabled) {
        this.app = app;
        this.configEnabled = configEnabled;
    }

    @Override
    public Object toJson() {
        JSONObject info = new JSONObject();
        JSONObject configObj = new JSONObject();

        // Any failure while filling is swallowed, so callers get the object as far as it was
        // filled, possibly empty.
        try {
            info.put("appId", app.appId);

            configObj.put("禁止采集详细信息开关", configEnabled);
            info.put("config", configObj);
        } catch (Throwable t) {
            // 不影响正常流程
        }

        return info;
    }
}
