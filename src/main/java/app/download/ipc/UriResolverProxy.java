/*
 * Resolves an id and segment pair to a Uri by asking the aidl resolver in another process.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.RemoteException;

import contract.UriResolver;

/**
 * Wrapper object to bridge between aidl and {@link UriResolver}.
 */
public final class UriResolverProxy implements UriResolver {
    public final contract.IUriResolver remote;

    public UriResolverProxy(contract.IUriResolver remote) {
        this.remote = remote;
    }

    @Override
    public Uri resolve(String id, String segment) {
        try {
            return this.remote.resolve(id, segment);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null is returned both when the remote call fails and when the remote side answers null,
        // so a caller cannot tell the two cases apart.
        return null;
    }
}
