/*
 * Receives JSON as text over aidl and hands it to a local JsonCallback as a parsed JSONObject.
 * JsonCallbackProxy produces that text with toString on the sending side. The other two methods
 * return the delegate's answers to the caller.
 */
package app.download.ipc;

import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stub object to bridge between aidl {@link contract.IJsonCallback} and {@link contract.JsonCallback}.
 */
public final class JsonStringCallbackStub extends contract.IJsonCallback.Stub {
    public final contract.JsonCallback delegate;

    public JsonStringCallbackStub(contract.JsonCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onJsonString(String content) throws RemoteException {
        // Null or empty text is dropped without calling the delegate. Text that fails to parse is
        // printed and also dropped.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(content);
            this.delegate.onJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getIntArray() throws RemoteException {
        // A null delegate returns null.
        if (this.delegate != null) {
            return this.delegate.getIntArray();
        }
        return null;
    }

    @Override
    public String getString() throws RemoteException {
        return this.delegate.getString();
    }
}
