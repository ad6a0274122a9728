package app.download.ipc;

import android.os.RemoteException;

import contract.IListenerRegistry;
import contract.IStringListCallback;
import contract.ListenerRegistry;

/**
 * Proxy stub to bridge between {@link IListenerRegistry} and {@link ListenerRegistry}.
 */
public final class ListenerStub extends IListenerRegistry.Stub {
    public final ListenerRegistry delegate;

    public ListenerStub(ListenerRegistry delegate) {
        this.delegate = delegate;
    }

    /**
     * Register listener.
     *
     * @param listener listener to be notified.
     * @return if register success
     */
    @Override
    public boolean register(IStringListCallback listener) throws RemoteException {
        // A null listener is passed on as null, not wrapped.
        return this.delegate.register(listener == null ? null : new StringListCallbackProxy(listener));
    }
}
