package downloader.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * The download cache's table of download infos; SqlInsertTask writes through its insert statement.
 */
public class SqlDownloadCache {
    public final DownloadInfoTable downloadInfoTable;

    public SqlDownloadCache(SQLiteDatabase db) {
        // IF NOT EXISTS lets every construction on the same database run this.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloader (_id INTEGER PRIMARY KEY, url TEXT, name TEXT, savePath TEXT)");
        this.downloadInfoTable = new DownloadInfoTable(db);
    }

    public static class DownloadInfoTable {
        private final SQLiteDatabase db;
        private SQLiteStatement insertStatement;

        DownloadInfoTable(SQLiteDatabase db) {
            this.db = db;
        }

        /** Compiled once and shared; callers lock it while binding and executing. */
        public synchronized SQLiteStatement getInsertStatement() {
            // Compiled on first use, under this table's lock.
            if (insertStatement == null) {
                // INSERT OR REPLACE overwrites a row with the same _id instead of adding a second
                // one.
                insertStatement = db.compileStatement("INSERT OR REPLACE INTO downloader (_id, url, name, savePath) VALUES (?, ?, ?, ?)");
            }
            return insertStatement;
        }
    }
}
