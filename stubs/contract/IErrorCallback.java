// Stand-in for the socialbase downloader SDK's AIDL download depend (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;

public interface IErrorCallback extends IInterface {
    void onError(DownloadInfo info, BaseException err, int seg) throws RemoteException;

    abstract class Stub extends BinderStub implements IErrorCallback {
    }
}
