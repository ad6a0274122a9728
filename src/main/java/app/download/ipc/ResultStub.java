/*
 * Receives onRange over aidl and calls the local ResultCallback. The incoming ICompleteCallback is
 * wrapped in a CompleteCallbackProxy so the delegate can call onComplete back across the process
 * boundary. A null ICompleteCallback is passed on as null.
 */
package app.download.ipc;

import android.os.RemoteException;

import contract.ResultCallback;

/**
 * Unwrapper object to bridge between aidl object and {@link ResultCallback}.
 */
public final class ResultStub extends contract.IResultCallback.Stub {
    public final ResultCallback delegate;

    public ResultStub(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onRange(long task, long cursor, contract.ICompleteCallback complete) throws RemoteException {
        return this.delegate.onRange(task, cursor, complete == null ? null : new CompleteCallbackProxy(complete));
    }
}
