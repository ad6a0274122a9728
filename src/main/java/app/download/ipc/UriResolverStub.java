/*
 * Answers aidl resolve calls from the local UriResolver. DownloadManagerStub builds one on each
 * getUriResolver call when the task has a resolver set.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.RemoteException;

import contract.UriResolver;

public final class UriResolverStub extends contract.IUriResolver.Stub {
    public final UriResolver delegate;

    public UriResolverStub(UriResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public Uri resolve(String id, String segment) throws RemoteException {
        return delegate.resolve(id, segment);
    }
}
