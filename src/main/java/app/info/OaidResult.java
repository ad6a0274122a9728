package app.info;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An OAID lookup: whoever looks it up holds lock until apiMap is published.
 */
public class OaidResult {
    /**
     * Static and volatile, so a map published by one thread is seen by every instance and thread.
     */
    public static volatile Map<String, String> apiMap;
    public final boolean supported;
    public final ReentrantLock lock = new ReentrantLock();

    public OaidResult(boolean supported) {
        this.supported = supported;
    }

    /** Starts the lookup; only a supported result has a provider to ask. */
    public void init() {
    }
}
