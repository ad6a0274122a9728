// Stand-in for the socialbase downloader SDK's disk-space handler (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

public interface ResultCallback {
    boolean onRange(long task, long cursor, CompleteCallback callback);
}
