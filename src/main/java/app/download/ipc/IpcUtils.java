package app.download.ipc;

import com.ss.android.socialbase.downloader.constants.ListenerType;

public final class IpcUtils {
    /** The aidl getters take a listener type by its index; an unknown index falls back to MAIN. */
    public static ListenerType toListenerType(int index) {
        ListenerType[] types = ListenerType.values();
        // Example: an index of -1 or values().length gives MAIN rather than an exception.
        return index >= 0 && index < types.length ? types[index] : ListenerType.MAIN;
    }
}
