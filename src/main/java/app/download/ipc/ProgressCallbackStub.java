/*
 * Receives onProgress over aidl and passes both ints straight to the local ProgressCallback, the
 * reverse direction of ProgressCallbackProxy.
 */
package app.download.ipc;

/**
 * Transform progress callback to aidl callback
 */
public final class ProgressCallbackStub extends contract.IProgressCallback.Stub {
    public final contract.ProgressCallback delegate;

    public ProgressCallbackStub(contract.ProgressCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgress(int distinctId, int total) {
        delegate.onProgress(distinctId, total);
    }
}
