/*
 * Defines a one-method Binder interface that delivers two loaded cache maps across processes, in
 * the usual stub and proxy pattern. The proxy writes the interface token and both maps into a
 * Parcel and transacts with code 1. The stub's onTransact checks the token, reads the maps back in
 * the same order and calls onCacheLoaded. Both sides must agree on the descriptor, the transaction
 * code and the order of the maps.
 */
package downloader.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明:  缓存数据加载成功回调
 */
public interface SqlCacheLoadCallback extends IInterface {

    void onCacheLoaded(Map sqlCache, Map sqlCacheExtra) throws RemoteException;

    abstract class SqlCacheLoadCallbackStub extends Binder implements SqlCacheLoadCallback {

        public static final int zeroCode = 0;

        private static final String descriptor = "com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl";

        static final int TRANSACTION_onCacheLoaded = 1;

        public SqlCacheLoadCallbackStub() {
            // Registering the descriptor lets queryLocalInterface hand back this object directly
            // to callers in the same process.
            this.attachInterface(this, descriptor);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            if (code != TRANSACTION_onCacheLoaded) {

                if (code != IBinder.INTERFACE_TRANSACTION) {
                    // Unknown codes go to Binder's default handling, and INTERFACE_TRANSACTION is
                    // answered with the descriptor.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            }

            // Throws SecurityException if the caller wrote a different token, so a Parcel meant
            // for another interface is rejected before it is read.
            data.enforceInterface(descriptor);

            ClassLoader classLoader = getClass().getClassLoader();

            // The maps are read in the order the proxy wrote them, first sqlCache and then
            // sqlCacheExtra.
            HashMap sqlCache = data.readHashMap(classLoader);

            HashMap sqlCacheExtra = data.readHashMap(classLoader);

            // 触发回调
            this.onCacheLoaded(sqlCache, sqlCacheExtra);

            reply.writeNoException();

            return true;
        }

        public static class SqlCacheLoadCallbackProxy implements SqlCacheLoadCallback {
            public IBinder remote;


            public SqlCacheLoadCallbackProxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public void onCacheLoaded(Map sqlCache, Map sqlCacheExtra) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel returnReply = Parcel.obtain();

                try {

                    data.writeInterfaceToken(descriptor);

                    data.writeMap(sqlCache);

                    data.writeMap(sqlCacheExtra);

                    // Flag 0 makes the call synchronous: transact blocks until the stub has run
                    // and replied.
                    this.remote.transact(TRANSACTION_onCacheLoaded, data, returnReply, zeroCode);

                    // Rethrows on this side any exception the stub wrote into the reply.
                    returnReply.readException();
                } finally {
                    // Both Parcels go back to the pool in finally, even when transact throws.
                    returnReply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
