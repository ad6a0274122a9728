/*
 * Process-wide registry that hands out one cached thread pool per string tag, making the pool on
 * the first request for that tag. Closing a tag shuts its pool down. Both methods lock the same
 * instance, so lookup, creation and removal can't interleave.
 */
package com.calleza.kukadian.video;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One cached thread pool per tag, shut down by closeCacheExecutors. */
public class LibVideoExecutorsManager {
    private static final LibVideoExecutorsManager INSTANCE = new LibVideoExecutorsManager();
    private final Map<String, ExecutorService> executors = new HashMap<>();

    public static LibVideoExecutorsManager getInstance() {
        return INSTANCE;
    }

    public synchronized ExecutorService getCacheExecutors(String tag) {
        ExecutorService executor = executors.get(tag);
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            executors.put(tag, executor);
        }
        return executor;
    }

    public synchronized void closeCacheExecutors(String tag) {
        ExecutorService executor = executors.remove(tag);
        if (executor != null) {
            // shutdownNow interrupts running tasks. A later getCacheExecutors call with the same
            // tag makes a fresh pool.
            executor.shutdownNow();
        }
    }
}
