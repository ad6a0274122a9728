package app.info;

import api.EventHook;

import java.util.HashSet;
import java.util.Set;

/** One AppLog instance as the filters and payloads see it. */
public class AppContext {
    public String appId;
    public EventHook info;
    /**
     * Hashes of blocked classes. A repeated hash is stored once.
     */
    public final Set<Integer> blockedClassHashes = new HashSet<>();

    public EventHook getInfo() {
        return info;
    }
}
