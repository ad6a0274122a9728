// Stand-in for the socialbase downloader SDK's AIDL forbidden callback (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IStringListCallback extends IInterface {
    void onStrings(List<String> strings) throws RemoteException;
    boolean isReady() throws RemoteException;

    abstract class Stub extends BinderStub implements IStringListCallback {
    }
}
