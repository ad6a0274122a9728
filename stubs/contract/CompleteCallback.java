// Stand-in for the socialbase downloader SDK's disk-clean completion callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

public interface CompleteCallback {
    void onComplete();
}
