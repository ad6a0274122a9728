// Stand-in for the socialbase downloader SDK's AIDL info set (no member is called) (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadInfoSet extends IInterface {

    abstract class Stub extends BinderStub implements IDownloadInfoSet {
    }
}
