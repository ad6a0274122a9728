// Stand-in for the socialbase downloader SDK's notification-click callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadInfoCallback {
    boolean checkPrimary(DownloadInfo info);
    boolean checkSecondary(DownloadInfo info);
    boolean checkExtra(DownloadInfo info);
}
