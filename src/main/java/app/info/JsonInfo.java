/*
 * Base for one piece of JSON info. A subclass names its key through getKey and writes its values
 * into a shared JSONObject through fill, which returns whether it succeeded. The public flags are
 * plain fields for callers to read or change.
 */
package app.info;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonInfo {

    public boolean allowed;
    public boolean optional;
    public boolean fallback;
    public boolean active;

    public JsonInfo(boolean allowed, boolean optional) {
        this.allowed = allowed;
        this.optional = optional;
        // The two-argument form fixes fallback at false. Neither constructor sets active, which
        // stays false.
        this.fallback = false;
    }

    public JsonInfo(boolean allowed, boolean optional, boolean fallback) {
        this.allowed = allowed;
        this.optional = optional;
        this.fallback = fallback;
    }

    public abstract String getKey();

    public abstract boolean fill(JSONObject json) throws JSONException;
}
