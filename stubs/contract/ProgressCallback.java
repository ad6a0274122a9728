// Stand-in for the socialbase downloader SDK's progress callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

public interface ProgressCallback {
    void onProgress(int distinctId, int total);
}
