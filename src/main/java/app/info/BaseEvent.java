/*
 * Moves AppLog events between three forms: a database row through loadFromCursor and
 * fillContentValues, a table schema through getColumns, and JSON through loadFromJson and
 * fillJson. The base fields map one to one onto thirteen columns in a fixed order. The int that
 * loadFromCursor returns tells a subclass where its own columns begin. Subclasses name the event
 * type and build its JSON, and appendParams merges extra params text into an object.
 */
package app.info;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * An AppLog event row. The base columns are cursor indexes 0 to 12, in getColumns order;
 * subclasses add theirs after.
 */
public abstract class BaseEvent {
    /**
     * Row id from the _id column; fillContentValues leaves it out, so the database assigns it on
     * insert.
     */
    public long dbId;
    public long localTimeMs;
    public long eventIndex;
    public String sessionId;
    public long userId;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public int networkType;
    public String dateTime;
    public String abSdkVersion;
    public String appId;
    public JSONObject properties;

    /**
     * Reads columns by position, so the cursor must select them in getColumns order. Returns 13,
     * the index of the first subclass column.
     */
    public int loadFromCursor(Cursor c) {
        dbId = c.getLong(0);
        localTimeMs = c.getLong(1);
        eventIndex = c.getLong(2);
        sessionId = c.getString(3);
        userId = c.getLong(4);
        userUniqueId = c.getString(5);
        userUniqueIdType = c.getString(6);
        ssid = c.getString(7);
        networkType = c.getInt(8);
        dateTime = c.getString(9);
        abSdkVersion = c.getString(10);
        appId = c.getString(11);
        String props = c.getString(12);
        // Empty or malformed properties text becomes null instead of failing the load.
        try {
            properties = TextUtils.isEmpty(props) ? null : new JSONObject(props);
        } catch (JSONException e) {
            properties = null;
        }
        return 13;
    }

    public BaseEvent loadFromJson(JSONObject json) {
        // Missing keys read as 0 for numbers and null for strings, since each optString call
        // passes null as its fallback. dbId is not set from JSON.
        localTimeMs = json.optLong("local_time_ms");
        eventIndex = json.optLong("tea_event_index");
        sessionId = json.optString("session_id", null);
        userId = json.optLong("user_id");
        userUniqueId = json.optString("user_unique_id", null);
        userUniqueIdType = json.optString("user_unique_id_type", null);
        ssid = json.optString("ssid", null);
        networkType = json.optInt("nt");
        dateTime = json.optString("datetime", null);
        abSdkVersion = json.optString("ab_sdk_version", null);
        appId = json.optString("app_id", null);
        properties = json.optJSONObject("properties");
        return this;
    }

    /**
     * Names and types alternate, so 13 columns give 26 entries. A fresh ArrayList lets subclasses
     * append theirs.
     */
    public List<String> getColumns() {
        return new ArrayList<>(Arrays.asList("_id", "integer primary key autoincrement",
                "local_time_ms", "integer", "tea_event_index", "integer", "session_id", "varchar",
                "user_id", "integer", "user_unique_id", "varchar", "user_unique_id_type", "varchar",
                "ssid", "varchar", "nt", "integer", "datetime", "varchar", "ab_sdk_version", "varchar",
                "app_id", "varchar", "properties", "varchar"));
    }

    public void fillContentValues(ContentValues cv) {
        cv.put("local_time_ms", localTimeMs);
        cv.put("tea_event_index", eventIndex);
        cv.put("session_id", sessionId);
        cv.put("user_id", userId);
        cv.put("user_unique_id", userUniqueId);
        cv.put("user_unique_id_type", userUniqueIdType);
        cv.put("ssid", ssid);
        cv.put("nt", networkType);
        cv.put("datetime", dateTime);
        cv.put("ab_sdk_version", abSdkVersion);
        cv.put("app_id", appId);
        // Stored as JSON text, matching the varchar column that loadFromCursor parses back.
        cv.put("properties", properties == null ? null : properties.toString());
    }

    /**
     * JSONObject.put with a null value removes the key, so null strings and null properties are
     * left out of the output.
     */
    public void fillJson(JSONObject json) throws JSONException {
        json.put("local_time_ms", localTimeMs);
        json.put("tea_event_index", eventIndex);
        json.put("session_id", sessionId);
        json.put("user_id", userId);
        json.put("user_unique_id", userUniqueId);
        json.put("user_unique_id_type", userUniqueIdType);
        json.put("ssid", ssid);
        json.put("nt", networkType);
        json.put("datetime", dateTime);
        json.put("ab_sdk_version", abSdkVersion);
        json.put("app_id", appId);
        json.put("properties", properties);
    }

    /**
     * null by default; subclasses with a named event override it.
     */
    public String getEventName() {
        return null;
    }

    public abstract String getEventType();

    public abstract JSONObject toJson() throws JSONException;

    /** Merges the keys of the params JSON text into json; text that is not JSON is left out. */
    public void appendParams(JSONObject json, String params) {
        // Null or empty text adds nothing.
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject p = new JSONObject(params);
            // Keys from params overwrite any key of the same name already in json.
            for (Iterator<String> it = p.keys(); it.hasNext(); ) {
                String key = it.next();
                json.put(key, p.get(key));
            }
        } catch (JSONException ignored) {
        }
    }
}
