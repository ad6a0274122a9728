// Stand-in for the socialbase downloader SDK's AIDL monitor depend (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

public interface IJsonCallback extends IInterface {
    void onJsonString(String content) throws RemoteException;
    int[] getIntArray() throws RemoteException;
    String getString() throws RemoteException;

    abstract class Stub extends BinderStub implements IJsonCallback {
    }
}
