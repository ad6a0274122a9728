// Stand-in for the socialbase downloader SDK's AIDL disk-space handler (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    boolean onRange(long task, long cursor, ICompleteCallback complete) throws RemoteException;

    abstract class Stub extends BinderStub implements IResultCallback {
    }
}
