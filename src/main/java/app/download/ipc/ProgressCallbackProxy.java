/*
 * Forwards each onProgress call, with both int arguments unchanged, to the aidl callback. A
 * RemoteException is printed and swallowed, so the caller cannot tell whether delivery succeeded.
 */
package app.download.ipc;

import android.os.RemoteException;

/**
 * Transform aidl progress callback to {@link contract.ProgressCallback}
 */
public final class ProgressCallbackProxy implements contract.ProgressCallback {
    public final contract.IProgressCallback remote;

    public ProgressCallbackProxy(contract.IProgressCallback remote) {
        this.remote = remote;
    }

    @Override
    public void onProgress(int distinctId, int total) {
        try {
            remote.onProgress(distinctId, total);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
