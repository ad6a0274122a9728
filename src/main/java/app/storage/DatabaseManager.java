/*
 * Lazily creates one shared manager that opens a writable SQLite database through
 * LogDatabaseHelper and passes log entries and path lookups to a LogReporter. init must run first,
 * because report and isDuplicate do nothing while reporter is null.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import s6.LogEntry;
import u6.LogReporter;

//负责日志上报
public class DatabaseManager {
    public SQLiteDatabase database;
    public LogReporter reporter;
    public static volatile DatabaseManager instance;

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            database = new LogDatabaseHelper(context).getWritableDatabase();
        } catch (Throwable throwable) {
            // 错误被忽略
        }
        // If opening the database throws, database stays null but the reporter is still created,
        // so later calls hand it a null database.
        reporter = new LogReporter();
    }

    public synchronized void report(LogEntry logEntry) {
        if (reporter != null) {
            reporter.insert(database, logEntry);
        }
    }

    public synchronized boolean isDuplicate(String path) {
        return reporter != null && reporter.contains(database, path);
    }
}
