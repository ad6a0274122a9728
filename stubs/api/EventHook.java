// Stand-in for the AppLog SDK's event hook (obfuscated api.EventHook): adds properties to an event before it is saved.
package api;

import org.json.JSONObject;

public interface EventHook {
    void onEventSave(JSONObject properties);
}
