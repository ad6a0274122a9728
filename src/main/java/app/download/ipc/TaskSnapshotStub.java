package app.download.ipc;

/**
 * Exposes a {@link provider.TaskSnapshot} through aidl; no member of it is called across the binder.
 */
public final class TaskSnapshotStub extends contract.ITaskSnapshot.Stub {
    public final provider.TaskSnapshot snapshot;

    /**
     * A null snapshot is accepted and stored as is.
     */
    public TaskSnapshotStub(provider.TaskSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
