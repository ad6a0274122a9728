// Stand-in for the socialbase downloader SDK's binder stub base (the asBinder every AIDL Stub has) (the SDK ships only inside the Pangle AAR, which no
// registry serves); only the members the app.download.ipc wrappers call.
package contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
