// Stand-in for the socialbase downloader SDK's monitor depend (abstract class) (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import org.json.JSONObject;

public abstract class JsonCallback {
    public abstract void onJson(JSONObject event);

    public abstract int[] getIntArray();

    public abstract String getString();
}
