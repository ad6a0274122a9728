/*
 * Robolectric tests of the download IPC wrappers. The first test builds a DownloadTask with one
 * main listener, two sub listeners and a uri resolver, and wraps it in DownloadManagerStub. It
 * then checks what each getter returns for valid and out-of-range indices. The second test checks
 * that a callback passed through ListenerBridge and ListenerStub to a registry reaches the
 * original object.
 */
package app.download.ipc;

import static org.junit.Assert.*;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contract.DownloadListener;
import contract.StringListCallback;
import download.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerStubTest {

    @Test
    public void gettersAnswerWithTheTasksOwnParts() throws Exception {
        DownloadTask task = new DownloadTask();
        task.downloadInfo = new DownloadInfo(7, "http://localhost/a.mp4", "a.mp4", "/tmp");
        // Empty anonymous listeners are enough, since only their identity is compared.
        DownloadListener main = new DownloadListener() { }, sub1 = new DownloadListener() { }, sub2 = new DownloadListener() { };
        SparseArray<DownloadListener> mains = new SparseArray<>(), subs = new SparseArray<>();
        mains.put(3, main);
        subs.put(10, sub1);
        subs.put(20, sub2);
        task.listeners.put(ListenerType.MAIN, mains);
        task.listeners.put(ListenerType.SUB, subs);
        task.uriResolver = (id, segment) -> null;
        DownloadManagerStub stub = new DownloadManagerStub(task);

        assertSame(task.downloadInfo, stub.getDownloadInfo());
        // Index 0 yields the main listener, wrapped with notSub set.
        AidlWrappers.ListenerAidl first = (AidlWrappers.ListenerAidl) stub.getTaskByIndex(0);
        assertSame(main, first.listener);
        assertTrue(first.notSub);
        // Group 1 answers with the two sub listeners put under keys 10 and 20, in key order.
        // getSegmentAt(1, 1) is therefore sub2, and index 2 is past the end, so it gives null.
        assertEquals(2, stub.getSegmentCount(1));
        AidlWrappers.ListenerAidl second = (AidlWrappers.ListenerAidl) stub.getSegmentAt(1, 1);
        assertSame(sub2, second.listener);
        assertFalse(second.notSub);
        assertNull(stub.getSegmentAt(1, 2));
        // A group with no listeners reports 0.
        assertEquals(0, stub.getSegmentCount(2));
        // The resolver is wrapped rather than passed as it is; the wrapper keeps the lambda as its
        // delegate.
        assertSame(task.uriResolver, ((UriResolverStub) stub.getUriResolver()).delegate);
        // Parts the test never sets come back as null or 0.
        assertNull(stub.getCallback());
        assertEquals(0, stub.getTaskCount());
        assertNull(stub.getSegment(0));
    }

    @Test
    public void aCallbackSentAcrossStubAndProxyReachesTheOriginal() {
        List<List<String>> received = new ArrayList<>();
        StringListCallback original = new StringListCallback() {
            public void onStrings(List<String> strings) { received.add(strings); }
            public boolean isReady() { return true; }
        };
        // A local registry (not a ListenerBridge) hears from the remote side through a proxy.
        contract.ListenerRegistry registry = listener -> {
            // The registry plays the remote side: it calls the listener it receives, which by then
            // is a proxy, and returns that listener's readiness.
            listener.onStrings(Arrays.asList("a", "b"));
            return listener.isReady();
        };
        assertTrue(new ListenerBridge(new ListenerStub(registry)).register(original));
        // The original heard exactly one call with the two strings, and register returned the true
        // from isReady.
        assertEquals(Arrays.asList(Arrays.asList("a", "b")), received);
    }
}
