// Stand-in for the socialbase downloader SDK's AIDL forbidden handler (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

public interface IListenerRegistry extends IInterface {
    boolean register(IStringListCallback listener) throws RemoteException;

    abstract class Stub extends BinderStub implements IListenerRegistry {
    }
}
