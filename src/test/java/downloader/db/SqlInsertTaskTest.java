/*
 * Runs SqlInsertTask against an in-memory database from SQLiteDatabase.create(null), wrapped in
 * SqlDownloadCache, and reads the downloader table back. The checks expect a DownloadInfo's id,
 * url and save path to be stored with its null name kept null, and a task given null info to add
 * no row.
 */
package downloader.db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlInsertTaskTest {

    @Test
    public void insertTaskWritesTheInfoThroughTheCachesStatement() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SqlDownloadCache cache = new SqlDownloadCache(db);
        new SqlInsertTask(cache, new DownloadInfo(5, "http://localhost/v.mp4", null, "/sdcard/v.mp4")).run();
        new SqlInsertTask(cache, null).run();

        try (Cursor c = db.rawQuery("SELECT _id, url, name, savePath FROM downloader", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(5, c.getInt(0));
            assertEquals("http://localhost/v.mp4", c.getString(1));
            assertTrue(c.isNull(2));
            assertEquals("/sdcard/v.mp4", c.getString(3));
        }
    }
}
