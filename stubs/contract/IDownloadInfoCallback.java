// Stand-in for the socialbase downloader SDK's AIDL notification-click callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadInfoCallback extends IInterface {
    boolean checkPrimary(DownloadInfo info) throws RemoteException;
    boolean checkSecondary(DownloadInfo info) throws RemoteException;
    boolean checkExtra(DownloadInfo info) throws RemoteException;

    abstract class Stub extends BinderStub implements IDownloadInfoCallback {
    }
}
