/*
 * Implements the local JsonCallback over an aidl IJsonCallback and sends each JSONObject as its
 * string form, which JsonStringCallbackStub parses back on the other side. Every call catches
 * RemoteException, prints it and returns a fallback instead of throwing.
 */
package app.download.ipc;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * Proxy that bridges between consumer of {@link contract.JsonCallback} and aidl callback.
 */
public final class JsonCallbackProxy extends contract.JsonCallback {
    public final contract.IJsonCallback callback;

    public JsonCallbackProxy(contract.IJsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onJson(JSONObject event) {
        try {
            callback.onJsonString(event.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getIntArray() {
        try {
            // On failure this method returns null, while getString below falls back to an empty
            // string.
            return callback.getIntArray();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getString() {
        try {
            return callback.getString();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }
}
