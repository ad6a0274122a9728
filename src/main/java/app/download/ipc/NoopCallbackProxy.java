package app.download.ipc;

/**
 * Holds an aidl {@link contract.ILogger} as a {@link contract.Logger}; it forwards nothing.
 */
public final class NoopCallbackProxy implements contract.Logger {
    /**
     * Kept only so the binder reference stays reachable; nothing is called on it.
     */
    public final contract.ILogger provider;

    public NoopCallbackProxy(contract.ILogger provider) {
        this.provider = provider;
    }
}
