package app.download.ipc;

/**
 * Exposes a {@link contract.Segment} through aidl; no member of it is called across the binder.
 */
public final class SegmentStub extends contract.ISegment.Stub {
    public final contract.Segment segment;

    /**
     * A null segment is accepted and stored as is.
     */
    public SegmentStub(contract.Segment segment) {
        this.segment = segment;
    }
}
