// Stand-in for the socialbase downloader SDK's AIDL file provider (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.IInterface;
import android.os.RemoteException;

import android.net.Uri;

public interface IUriResolver extends IInterface {
    Uri resolve(String id, String segment) throws RemoteException;

    abstract class Stub extends BinderStub implements IUriResolver {
    }
}
