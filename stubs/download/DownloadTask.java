// Stand-in for the socialbase downloader SDK's DownloadTask (the SDK ships only inside the Pangle AAR, which
// no registry serves): the task's parts that DownloadManagerStub reads, filled in by the download service.
package download;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import contract.*;
import provider.RangeProvider;
import provider.TaskSnapshot;

public class DownloadTask {
    public DownloadInfo downloadInfo;
    public TaskSnapshot taskSnapshot;
    public DownloadInfoCallback infoCallback;
    public Logger logger;
    public ErrorCallback errorCallback;
    public ListenerRegistry listenerRegistry;
    public RangeProvider rangeProvider;
    public ResultCallback resultCallback;
    public JsonCallback jsonCallback;
    public UriResolver uriResolver;
    public final List<Segment> segments = new ArrayList<>();
    public List<DownloadInfo> infoSet;
    /** The listeners of each type, keyed by listener id. */
    public final EnumMap<ListenerType, SparseArray<DownloadListener>> listeners = new EnumMap<>(ListenerType.class);

    public SparseArray<DownloadListener> getListenerArray(ListenerType type) {
        return listeners.get(type);
    }

    /** The first listener of this type, or null when it has none. */
    public DownloadListener getListener(ListenerType type) {
        SparseArray<DownloadListener> array = listeners.get(type);
        return array == null || array.size() == 0 ? null : array.valueAt(0);
    }
}
