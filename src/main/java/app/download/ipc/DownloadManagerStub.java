/*
 * Serves a DownloadTask's state to another process through the aidl IDownloadManager interface.
 * Each getter reads one field of the owner at call time and, if the field is set, wraps it in a
 * new matching Stub from this package. A null field comes back as null. Listener lookups map the
 * aidl index through IpcUtils.toListenerType. The SparseArray or segment list is read while
 * holding that collection's own lock.
 */
package app.download.ipc;

import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import contract.IListenerRegistry;
import contract.ListenerRegistry;
import contract.Logger;
import contract.ResultCallback;
import contract.UriResolver;

public final class DownloadManagerStub extends download.IDownloadManager.Stub {
    public final download.DownloadTask owner;

    public DownloadManagerStub(download.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public DownloadInfo getDownloadInfo() throws RemoteException {
        return this.owner.downloadInfo;
    }

    @Override
    public contract.ITaskSnapshot getTaskSnapshot() throws RemoteException {
        provider.TaskSnapshot snapshot = owner.taskSnapshot;
        // A new stub is built on every call and none is cached, so two calls for the same snapshot
        // return different objects.
        return snapshot == null ? null : new TaskSnapshotStub(snapshot);
    }

    @Override
    public contract.IDownloadListener getTaskByIndex(int index) throws RemoteException {
        contract.DownloadListener listener = this.owner.getListener(IpcUtils.toListenerType(index));
        // The second argument is false only for index 1 and true for every other index. A null
        // listener is passed on to AidlWrappers as it is.
        return AidlWrappers.wrapListener(listener, index != 1);
    }

    @Override
    public contract.IDownloadInfoCallback getInfoList() throws RemoteException {
        contract.DownloadInfoCallback callback = this.owner.infoCallback;
        return callback == null ? null : new DownloadInfoCallbackStub(callback);
    }

    @Override
    public contract.ILogger getLogger() throws RemoteException {
        Logger callback = this.owner.logger;
        return callback == null ? null : new LoggerStub(callback);
    }

    @Override
    public contract.IErrorCallback getListener() throws RemoteException {
        contract.ErrorCallback listener = this.owner.errorCallback;
        return listener == null ? null : new ErrorCallbackStub(listener);
    }

    @Override
    public IListenerRegistry getHandler() throws RemoteException {
        ListenerRegistry handler = this.owner.listenerRegistry;
        return handler == null ? null : new ListenerStub(handler);
    }

    @Override
    public contract.IRangeProvider getMonitor() throws RemoteException {
        provider.RangeProvider callback = this.owner.rangeProvider;
        return callback == null ? null : new RangeProviderStub(callback);
    }

    @Override
    public contract.IResultCallback getCallback() throws RemoteException {
        ResultCallback callback = this.owner.resultCallback;
        return callback == null ? null : new ResultStub(callback);
    }

    @Override
    public contract.IJsonCallback getRemoteCallback() throws RemoteException {
        contract.JsonCallback callback = this.owner.jsonCallback;
        return callback == null ? null : new JsonStringCallbackStub(callback);
    }

    @Override
    public contract.IUriResolver getUriResolver() throws RemoteException {
        UriResolver callback = this.owner.uriResolver;
        return callback == null ? null : new UriResolverStub(callback);
    }

    @Override
    public int getTaskCount() throws RemoteException {
        // Counts the owner's segments, not listeners; getSegmentCount is the method that sizes a
        // listener array.
        return this.owner.segments.size();
    }

    @Override
    public contract.IDownloadInfoSet getAllInfos() throws RemoteException {
        return AidlWrappers.wrapInfoSet(this.owner.infoSet);
    }

    @Override
    public int getSegmentCount(int index) throws RemoteException {
        // Falls back to 0 when the owner has no array for this listener type, so the caller sees
        // an empty list.
        SparseArray<contract.DownloadListener> array = this.owner.getListenerArray(IpcUtils.toListenerType(index));
        if (array == null) {
            return 0;
        }
        // The size is read under the array's own lock, the same lock getSegmentAt takes.
        synchronized (array) {
            return array.size();
        }
    }

    @Override
    public contract.ISegment getSegment(int index) throws RemoteException {
        contract.Segment segment;
        // The bounds check and the get happen under one lock, so the size cannot change between
        // them. An index at or past the size yields null.
        synchronized (this.owner.segments) {
            if (index < this.owner.segments.size()) {
                segment = this.owner.segments.get(index);
            } else {
                segment = null;
            }
        }
        return segment == null ? null : new SegmentStub(segment);
    }

    @Override
    public contract.IDownloadListener getSegmentAt(int index, int position) throws RemoteException {
        SparseArray<contract.DownloadListener> array = this.owner.getListenerArray(IpcUtils.toListenerType(index));
        contract.DownloadListener listener = null;
        // position is an ordinal, not a key. With keys 3 and 7 stored, position 1 gives keyAt(1) =
        // 7 and returns the listener stored under 7. Negative or too-large positions leave
        // listener null.
        if (array != null && position >= 0) {
            synchronized (array) {
                if (position < array.size()) {
                    listener = array.get(array.keyAt(position));
                }
            }
        }
        return AidlWrappers.wrapListener(listener, index != 1);
    }

}
