// Stand-in for the NPTH crash SDK's duplicate-log table access (obfuscated u6.LogReporter), on table "duplicatelog".
package u6;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import s6.LogEntry;

public final class LogReporter {

    public void insert(SQLiteDatabase db, LogEntry entry) {
        if (db == null || entry == null) return;
        ContentValues cv = new ContentValues();
        cv.put("path", entry.path);
        cv.put("insert_time", entry.insertTime);
        cv.put("ext1", entry.ext1);
        cv.put("ext2", entry.ext2);
        db.insert("duplicatelog", null, cv);
    }

    public boolean contains(SQLiteDatabase db, String path) {
        if (db == null) return false;
        try (Cursor c = db.query("duplicatelog", new String[]{"_id"}, "path=?", new String[]{path}, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }
}
