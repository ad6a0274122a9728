/*
 * Exposes a local CompleteCallback through aidl, and each remote onComplete runs the delegate's
 * onComplete directly. ResultBridge builds one of these to send a local callback across with
 * onRange.
 */
package app.download.ipc;

import android.os.RemoteException;

import contract.CompleteCallback;

public final class CompleteCallbackStub extends contract.ICompleteCallback.Stub {
    public final CompleteCallback delegate;

    public CompleteCallbackStub(CompleteCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() throws RemoteException {
        this.delegate.onComplete();
    }
}
