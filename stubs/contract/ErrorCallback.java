// Stand-in for the socialbase downloader SDK's download depend (error monitor) (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

public interface ErrorCallback {
    void onError(DownloadInfo info, BaseException err, int seg);
}
