package app.tnc;

import java.util.Map;

/** The TNC config: host mapping and the error limits that trigger a config update. */
public class TncConfig {
    public Map<String, String> hostMapping;
    /**
     * These defaults hold for a config built here. A loaded config replaces the whole object.
     */
    public int errorCountLimit = 10;
    public int errorPathLimit = 3;
    public int errorKeyLimit = 3;
    public int httpErrorCountLimit = 10;
    public int httpErrorPathLimit = 3;
    public int httpErrorKeyLimit = 3;
    public boolean checkResponseEnabled;
    public String ignoredHttpCodes;
}
