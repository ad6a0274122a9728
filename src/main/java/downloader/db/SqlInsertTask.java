/*
 * Runnable that writes one DownloadInfo row through the insert statement of the owning cache's
 * table. It does nothing if the info or the statement is null. Any Throwable is printed and
 * swallowed, so a failed insert never ends the thread that runs the task.
 */
package downloader.db;

import android.database.sqlite.SQLiteStatement;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 说明: 插入任务
 */
public class SqlInsertTask implements Runnable {

    public final SqlDownloadCache owner;
    public final DownloadInfo info;

    public SqlInsertTask(final SqlDownloadCache owner, final DownloadInfo info) {
        this.owner = owner;
        this.info = info;
    }


    @Override
    public void run() {

        try {
            SQLiteStatement statement = owner.downloadInfoTable.getInsertStatement();
            if (info != null && statement != null) {
                try {
                    // The statement is shared, so binding and executing must not interleave
                    synchronized (statement) {
                        // bindValue fills the statement's parameters from the info, and
                        // executeInsert then runs it with those values.
                        info.bindValue(statement);
                        statement.executeInsert();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
