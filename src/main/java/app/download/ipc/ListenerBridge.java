/*
 * Lets local code register a StringListCallback with a registry in another process. The listener
 * is wrapped in a StringListCallbackStub so the remote side can call it back.
 */
package app.download.ipc;

import android.os.RemoteException;

import contract.IListenerRegistry;
import contract.ListenerRegistry;
import contract.StringListCallback;

/**
 * Adapter to bridge {@link ListenerRegistry} to {@link IListenerRegistry}.
 */
public final class ListenerBridge implements ListenerRegistry {
    public final IListenerRegistry target;

    public ListenerBridge(IListenerRegistry target) {
        this.target = target;
    }

    public boolean register(StringListCallback listener) {
        try {
            return this.target.register(listener == null ? null : new StringListCallbackStub(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws RemoteException, and the registration is then
        // reported as failed.
        return false;
    }
}
