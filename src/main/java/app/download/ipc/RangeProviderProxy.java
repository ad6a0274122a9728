/*
 * Asks the aidl range provider for a value, passing the same two int arguments.
 */
package app.download.ipc;

import android.os.RemoteException;

/**
 * Adapter to expose the aidl {@link contract.IRangeProvider} as a {@link provider.RangeProvider}.
 */
public final class RangeProviderProxy implements provider.RangeProvider {
    public final contract.IRangeProvider remote;

    public RangeProviderProxy(contract.IRangeProvider remote) {
        this.remote = remote;
    }

    @Override
    public long getRange(int type, int at) {
        try {
            return this.remote.getRange(type, at);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 is returned when the remote call throws, so a caller cannot tell a failed call from a
        // real value of 0.
        return 0;
    }
}
