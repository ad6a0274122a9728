package app.download.ipc;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

import contract.DownloadListener;
import contract.IDownloadInfoSet;
import contract.IDownloadListener;

/**
 * Adapts plain download objects to their aidl stub types. Null input gives null rather than a
 * wrapper.
 */
public final class AidlWrappers {
    /** Wraps a listener for aidl; null stays null. */
    public static IDownloadListener wrapListener(DownloadListener listener, boolean notSub) {
        return listener == null ? null : new ListenerAidl(listener, notSub);
    }

    /** Wraps the task's info set for aidl; null stays null. */
    public static IDownloadInfoSet wrapInfoSet(List<DownloadInfo> infos) {
        return infos == null ? null : new InfoSetAidl(infos);
    }

    /**
     * Holds one listener and whether it is of the SUB type.
     */
    public static final class ListenerAidl extends IDownloadListener.Stub {
        public final DownloadListener listener;
        /** False only for the SUB listener type. */
        public final boolean notSub;

        ListenerAidl(DownloadListener listener, boolean notSub) {
            this.listener = listener;
            this.notSub = notSub;
        }
    }

    /**
     * Holds the given list itself, so later changes to that list show through.
     */
    public static final class InfoSetAidl extends IDownloadInfoSet.Stub {
        public final List<DownloadInfo> infos;

        InfoSetAidl(List<DownloadInfo> infos) {
            this.infos = infos;
        }
    }
}
