/*
 * Pulls a TncConfig from a Callable and publishes it on TncManager's singleton. A null result
 * leaves the current config and the loaded flag as they were. refresh simply runs load again, and
 * exceptions from the source propagate to the caller.
 */
package app.tnc;

import java.util.concurrent.Callable;

/** Loads the TNC config from its source into TncManager. */
public class ConfigLoader {
    public final Callable<TncConfig> source;
    public boolean loaded;

    public ConfigLoader(Callable<TncConfig> source) {
        this.source = source;
    }

    public void load() throws Exception {
        TncConfig config = source.call();
        if (config != null) {
            TncManager.getInstance().config = config;
            loaded = true;
        }
    }

    public void refresh() throws Exception {
        load();
    }
}
