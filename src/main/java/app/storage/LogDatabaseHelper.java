/*
 * Opens or creates the version 1 npth_log.db database. On first creation it builds a duplicatelog
 * table with an autoincrement _id plus path, insert_time, ext1 and ext2 columns.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class LogDatabaseHelper extends SQLiteOpenHelper {
    public LogDatabaseHelper(Context context) {
        super(context, "npth_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CREATE TABLE ");
            stringBuilder.append("duplicatelog");
            stringBuilder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("path", "TEXT");
            hashMap.put("insert_time", "INTEGER");
            hashMap.put("ext1", "TEXT");
            hashMap.put("ext2", "TEXT");
            // Columns come out in HashMap iteration order, which need not match the order of the
            // put calls, and each name and type pair ends with a comma.
            for (String str : hashMap.keySet()) {
                stringBuilder.append(str);
                stringBuilder.append(" ");
                stringBuilder.append(hashMap.get(str));
                stringBuilder.append(",");
            }
            // Drops the comma left after the last column before the closing parenthesis.
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            stringBuilder.append(")");
            // A failure here is only printed, so the database can exist without the table.
            db.execSQL(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A version change leaves the existing schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
