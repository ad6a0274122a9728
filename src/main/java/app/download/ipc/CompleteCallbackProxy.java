/*
 * Implements the local CompleteCallback by forwarding onComplete to the aidl interface. A
 * RemoteException is printed and swallowed, so a caller never sees a failed delivery.
 */
package app.download.ipc;

import android.os.RemoteException;

import contract.CompleteCallback;

public final class CompleteCallbackProxy implements CompleteCallback {
    public final contract.ICompleteCallback remote;

    public CompleteCallbackProxy(contract.ICompleteCallback remote) {
        this.remote = remote;
    }

    @Override
    public void onComplete() {
        try {
            remote.onComplete();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
