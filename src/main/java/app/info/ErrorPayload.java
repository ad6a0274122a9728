package app.info;

import org.json.JSONException;
import org.json.JSONObject;

/** A monitor event: category, type, detail and its own fields. */
public interface ErrorPayload {
    JSONObject toJson();

    String getCategory();

    String getType();

    Object getDetail();

    /**
     * Writes this event's own fields into payload in place.
     */
    void fill(JSONObject payload) throws JSONException;
}
