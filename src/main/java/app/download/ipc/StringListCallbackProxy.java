/*
 * Implements StringListCallback over an aidl IStringListCallback; ListenerStub builds one for each
 * non-null listener passed to register. Both methods forward to the remote object and print any
 * RemoteException.
 */
package app.download.ipc;

import android.os.RemoteException;

import java.util.List;

import contract.IStringListCallback;
import contract.StringListCallback;

/**
 * Proxy object to bridge between aidl and {@link StringListCallback}.
 */
public final class StringListCallbackProxy implements StringListCallback {
    public final IStringListCallback remote;

    public StringListCallbackProxy(IStringListCallback remote) {
        this.remote = remote;
    }

    @Override
    public void onStrings(List<String> strings) {
        try {
            this.remote.onStrings(strings);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        try {
            return this.remote.isReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed isReady call returns false, the same result as a remote side that is not ready.
        return false;
    }
}
