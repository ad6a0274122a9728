/*
 * Holds TNC state in one singleton. init stores the context and ConfigLoader, updateConfig reloads
 * the config through that loader, and checkResponse calls updateConfig when a reply carries a new
 * etag. onHostError counts failures only for hosts that the config's mapping points to, so it
 * needs a loaded config. The error counters and maps are plain public fields with no locking, and
 * resetErrorCounts zeroes all six of them together.
 */
package app.tnc;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import f5.Request;
import f5.Response;

/** TNC state: the config, per-host failure counts and the error counters of TncInterceptor. */
public class TncManager {
    private static final TncManager INSTANCE = new TncManager();

    public ConfigLoader configLoader;
    public TncConfig config;
    public boolean initialized;
    public Context context;
    public String etag;
    public int updateCount;
    public final Map<String, Integer> hostFailCounts = new HashMap<>();
    public int requestErrorCount;
    public int responseErrorCount;
    public final Map<String, Integer> requestErrorPaths = new HashMap<>();
    public final Map<String, Integer> requestErrorKeys = new HashMap<>();
    public final Map<String, Integer> responseErrorPaths = new HashMap<>();
    public final Map<String, Integer> responseErrorKeys = new HashMap<>();

    public static TncManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ConfigLoader loader) {
        this.context = context;
        this.configLoader = loader;
        initialized = true;
    }

    public Map<String, String> getHostMapping() {
        return config == null ? null : config.hostMapping;
    }

    public TncConfig getConfig() {
        return config;
    }

    /** host and path, without scheme or query. */
    public String getRequestKey(Request request) {
        Uri uri = Uri.parse(request.url.urlString);
        return uri.getHost() + uri.getPath();
    }

    /**
     * Reloads at once on the caller's thread. A failing loader leaves the old config in place, and
     * updateCount counts every attempt, failed ones included.
     */
    public void updateConfig(boolean force, long delayMs) {
        updateCount++;
        try {
            if (configLoader != null) configLoader.refresh();
        } catch (Exception ignored) {
        }
    }

    public void resetErrorCounts() {
        requestErrorCount = 0;
        responseErrorCount = 0;
        requestErrorPaths.clear();
        requestErrorKeys.clear();
        responseErrorPaths.clear();
        responseErrorKeys.clear();
    }

    /** Counts a failure of a host that the mapping points to. */
    public void onHostError(String host) {
        Map<String, String> mapping = getHostMapping();
        // Matches mapping values, not keys. With no config, or a host that is not among the
        // values, nothing is counted.
        if (host != null && mapping != null && mapping.containsValue(host)) {
            Integer n = hostFailCounts.get(host);
            // The first failure stores 1; each later one adds one.
            hostFailCounts.put(host, n == null ? 1 : n + 1);
        }
    }

    /** A changed "x-ss-etag" on a reply means the server has a newer config. */
    public void checkResponse(Response response, String host) {
        String tag = response.header("x-ss-etag");
        // The first tag seen also triggers a reload, since etag starts as null.
        if (tag != null && !tag.equals(etag)) {
            etag = tag;
            updateConfig(false, 0L);
        }
    }
}
