package app.download.ipc;

/**
 * Exposes a {@link contract.Logger} through aidl; no member of it is called across the binder.
 */
public final class LoggerStub extends contract.ILogger.Stub {
    public final contract.Logger logger;

    /**
     * A null logger is accepted and stored as is.
     */
    public LoggerStub(contract.Logger logger) {
        this.logger = logger;
    }
}
