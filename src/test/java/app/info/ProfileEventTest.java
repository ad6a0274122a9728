/*
 * Robolectric tests of ProfileEvent storage and of SharedPrefsCache expiry. The first test builds
 * a table from the event's column list, writes the event through ContentValues, reads it back
 * through a cursor, and then round-trips it through JSON. The second test stores one live entry
 * and one already expired entry.
 */
package app.info;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileEventTest {
    @Test
    public void profileEventRoundTripsThroughCursorAndJson() throws Exception {
        ProfileEvent event = new ProfileEvent("set_once", "{\"vip\":1}");
        event.sessionId = "s1";
        // The column list alternates name and type, and the loop joins each pair into a
        // definition. For example, ["a","TEXT","b","INTEGER"] gives CREATE TABLE profile (a TEXT,b
        // INTEGER).
        List<String> cols = event.getColumns();
        StringBuilder ddl = new StringBuilder("CREATE TABLE profile (");
        for (int i = 0; i < cols.size(); i += 2) ddl.append(i == 0 ? "" : ",").append(cols.get(i)).append(' ').append(cols.get(i + 1));
        // create(null) opens an in-memory database that lives only as long as this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(ddl.append(')').toString());
        ContentValues cv = new ContentValues();
        event.fillContentValues(cv);
        db.insert("profile", null, cv);
        ProfileEvent back = new ProfileEvent();
        try (Cursor c = db.rawQuery("SELECT * FROM profile", null)) {
            c.moveToFirst();
            // The value loadFromCursor returns is pinned at 15, so a change to the event's columns
            // changes it.
            assertEquals(15, back.loadFromCursor(c));
        }
        assertEquals("set_once", back.getEventName());
        assertEquals("s1", back.sessionId);

        JSONObject json = new JSONObject();
        event.fillJson(json);
        ProfileEvent fromJson = (ProfileEvent) new ProfileEvent().loadFromJson(json);
        assertEquals("{\"vip\":1}", fromJson.params);
        // toJson turns the stored params text back into an object, so vip reads as the number 1.
        assertEquals(1, fromJson.toJson().getInt("vip"));
    }

    @Test
    public void prefsCacheExpiresAnEntry() throws Exception {
        SharedPrefsCache cache = new SharedPrefsCache((Application) RuntimeEnvironment.getApplication(), "cache");
        cache.putWithExpiry("k", "v", 60_000);
        // A negative lifetime makes the entry expired at once. Reading it returns null and also
        // removes it from the preferences.
        cache.putWithExpiry("old", "v", -60_000);
        assertEquals("v", cache.getCachedData("k"));
        assertNull(cache.getCachedData("old"));
        assertFalse(cache.prefs.contains("old"));
    }
}
