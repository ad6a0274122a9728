package com.qiyukf.nimlib.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Stand-in for NetEase Qiyu's internal SDK core (minified as com.qiyukf.nimlib.g.f_2), which no
 * registry serves: its log and its local database, as app.util.StringBuilderFactory reaches them.
 * The database is an in-memory SQLite database.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private final Logger logger = new Logger();
    private Database database;

    public static f_2 a() {
        return INSTANCE;
    }

    public Logger f() {
        return logger;
    }

    public synchronized Database e() {
        if (database == null) database = new Database(SQLiteDatabase.create(null));
        return database;
    }

    public static final class Logger {
        public void a(String message) {
            Log.i("Qiyu", message);
        }
    }

    public static final class Database {
        private final SQLiteDatabase db;

        Database(SQLiteDatabase db) {
            this.db = db;
        }

        public Cursor b(String query) {
            return db.rawQuery(query, null);
        }
    }
}
