/*
 * Exposes a local StringListCallback through aidl for ListenerBridge.register. Remote onStrings
 * calls pass the list straight through, and isReady returns the listener's own answer.
 */
package app.download.ipc;

import java.util.List;

import contract.IStringListCallback;
import contract.StringListCallback;

/**
 * Stub implementation to bridge {@link StringListCallback} to aidl stub.
 */
public final class StringListCallbackStub extends IStringListCallback.Stub {
    public final StringListCallback listener;

    public StringListCallbackStub(StringListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStrings(List<String> strings) {
        this.listener.onStrings(strings);
    }

    @Override
    public boolean isReady() {
        return this.listener.isReady();
    }
}
