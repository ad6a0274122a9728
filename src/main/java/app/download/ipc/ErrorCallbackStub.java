/*
 * Exposes a local ErrorCallback through aidl. Each remote onError call hands the DownloadInfo, the
 * BaseException and the int argument to the delegate unchanged.
 */
package app.download.ipc;

import android.os.RemoteException;

public final class ErrorCallbackStub extends contract.IErrorCallback.Stub {
    public final contract.ErrorCallback delegate;

    public ErrorCallbackStub(contract.ErrorCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(com.ss.android.socialbase.downloader.model.DownloadInfo info,
                  com.ss.android.socialbase.downloader.exception.BaseException err, int seg) throws RemoteException {
        this.delegate.onError(info, err, seg);
    }
}
