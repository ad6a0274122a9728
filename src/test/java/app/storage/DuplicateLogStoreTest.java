/*
 * Checks that the DatabaseManager singleton, once initialised with the application, treats a
 * reported entry's path as a duplicate and an unreported path as not.
 */
package app.storage;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s6.LogEntry;

@RunWith(RobolectricTestRunner.class)
public class DuplicateLogStoreTest {
    @Test
    public void loggedPathIsADuplicate() {
        DatabaseManager store = DatabaseManager.getInstance();
        store.init(RuntimeEnvironment.getApplication());
        // Only the path, the first argument, is checked afterwards.
        store.report(new LogEntry("/crash/1.txt", 1L, null, null));
        assertTrue(store.isDuplicate("/crash/1.txt"));
        assertFalse(store.isDuplicate("/crash/2.txt"));
    }
}
