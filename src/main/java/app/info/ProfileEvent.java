/*
 * Defines a profile-type event that adds an event name and a params string to the base event
 * fields, for database rows, stored JSON and the outgoing payload. Cursor reading, the column list
 * and ContentValues keep the same event-then-params order, and toJson builds the payload
 * separately from fillJson.
 */
package app.info;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.bdtracker.o3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEvent extends BaseEvent {
    public String eventName;
    public String params;

    public ProfileEvent() {
        super();
    }

    public ProfileEvent(String name, String params) {
        super();
        this.eventName = name;
        this.params = params;
    }

    @Override
    public int loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);

        // Column 13 is taken as the first one after the base fields; the method returns the next
        // free index, 15.
        int index = 13;

        this.eventName = cursor.getString(index++);
        this.params = cursor.getString(index++);

        return index;
    }

    @Override
    public BaseEvent loadFromJson(JSONObject json) {
        super.loadFromJson(json);
        // Missing keys give null rather than an empty string.
        eventName = json.optString("event", null);
        params = json.optString("params", null);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> columns = super.getColumns();
        List<String> current = new ArrayList(columns.size());
        current.addAll(columns);
        // Entries alternate column name and SQL type.
        current.addAll(Arrays.asList("event", "varchar", "params", "varchar"));
        return current;
    }

    @Override
    public void fillContentValues(ContentValues cv) {
        super.fillContentValues(cv);
        cv.put("event", eventName);
        cv.put("params", params);
    }

    @Override
    public void fillJson(JSONObject json) throws JSONException {
        super.fillJson(json);
        json.put("event", eventName);
        json.put("params", params);
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public String getEventType() {
        return "profile";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("local_time_ms", localTimeMs);
        json.put("tea_event_index", eventIndex);
        json.put("session_id", sessionId);
        // A user id of 0 or less is treated as unset and omitted.
        if (userId > 0) {
            json.put("user_id", userId);
        }
        // An empty or null unique id is sent as an explicit JSON null, not left out.
        json.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);

        if (!TextUtils.isEmpty(userUniqueIdType)) {
            json.put("$user_unique_id_type", userUniqueIdType);
        }

        if (!TextUtils.isEmpty(ssid)) {
            json.put("ssid", ssid);
        }

        json.put("event", eventName);

        // Unlike fillJson, params is not stored under its own key here but handed to appendParams.
        appendParams(json, params);

        // nt is omitted when the network type equals the UNKNOWN value.
        if (networkType != o3_2.a.UNKNOWN.a) {
            json.put("nt", networkType);
        }

        json.put("datetime", dateTime);

        if (!TextUtils.isEmpty(abSdkVersion)) {
            json.put("ab_sdk_version", abSdkVersion);
        }

        return json;
    }
}
