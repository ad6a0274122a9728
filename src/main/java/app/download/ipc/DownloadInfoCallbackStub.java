/*
 * Exposes a local DownloadInfoCallback through aidl, and DownloadManagerStub creates a new one on
 * each getInfoList call. Each of the three check methods passes the DownloadInfo straight to the
 * delegate and returns its answer unchanged, with no fallback value.
 */
package app.download.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Stub object to expose a {@link contract.DownloadInfoCallback} through aidl.
 */
public final class DownloadInfoCallbackStub extends contract.IDownloadInfoCallback.Stub {
    /**
     * Not null-checked here, because DownloadManagerStub builds this stub only from a non-null
     * callback.
     */
    public final contract.DownloadInfoCallback delegate;

    public DownloadInfoCallbackStub(contract.DownloadInfoCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean checkPrimary(DownloadInfo info) throws RemoteException {
        return this.delegate.checkPrimary(info);
    }

    @Override
    public boolean checkSecondary(DownloadInfo info) throws RemoteException {
        return this.delegate.checkSecondary(info);
    }

    @Override
    public boolean checkExtra(DownloadInfo info) throws RemoteException {
        return this.delegate.checkExtra(info);
    }
}
