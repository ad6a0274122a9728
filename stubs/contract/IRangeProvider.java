// Stand-in for the socialbase downloader SDK's AIDL range provider (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRangeProvider extends IInterface {
    long getRange(int type, int at) throws RemoteException;

    abstract class Stub extends BinderStub implements IRangeProvider {
    }
}
