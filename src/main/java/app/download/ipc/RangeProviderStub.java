/*
 * Answers aidl getRange calls from the local RangeProvider. DownloadManagerStub builds one from
 * the task's rangeProvider on each getMonitor call.
 */
package app.download.ipc;

import android.os.RemoteException;

/**
 * Unwrapper object to bridge between aidl and {@link provider.RangeProvider}.
 */
public final class RangeProviderStub extends contract.IRangeProvider.Stub {
    public final provider.RangeProvider delegate;

    public RangeProviderStub(provider.RangeProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getRange(int type, int at) throws RemoteException {
        return this.delegate.getRange(type, at);
    }
}
