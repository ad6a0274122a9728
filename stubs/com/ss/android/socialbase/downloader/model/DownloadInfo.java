// Stand-in for the socialbase downloader SDK's DownloadInfo (the SDK is not served by any registry): the
// parts of a download that the SQL cache stores, bound in the column order of SqlDownloadCache's insert.
package com.ss.android.socialbase.downloader.model;

import android.database.sqlite.SQLiteStatement;

public class DownloadInfo {
    public int id;
    public String url;
    public String name;
    public String savePath;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    /** Binds (id, url, name, savePath) to the insert statement. */
    public void bindValue(SQLiteStatement statement) {
        statement.clearBindings();
        statement.bindLong(1, id);
        bind(statement, 2, url);
        bind(statement, 3, name);
        bind(statement, 4, savePath);
    }

    private static void bind(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
