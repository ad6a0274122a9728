/*
 * Calls onRange in another process and returns the remote boolean. A local CompleteCallback is
 * wrapped in a CompleteCallbackStub so the remote side can signal completion back, and a null
 * callback stays null.
 */
package app.download.ipc;

import android.os.RemoteException;

import contract.CompleteCallback;
import contract.IResultCallback;
import contract.ResultCallback;

/**
 * Adapter to expose the aidl {@link IResultCallback} as a {@link ResultCallback}.
 */
public final class ResultBridge implements ResultCallback{
    public final IResultCallback remote;

    public ResultBridge(IResultCallback remote) {
        this.remote = remote;
    }

    @Override
    public boolean onRange(long task, long cursor, CompleteCallback callback) {
        try {
            return remote.onRange(task, cursor, callback == null ? null : new CompleteCallbackStub(callback));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Reached only when the remote call throws, and false is then returned.
        return false;
    }
}
