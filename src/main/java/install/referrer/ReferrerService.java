/*
 * Binder interface for requesting install referrer data. The nested Proxy wraps a remote IBinder
 * and turns requestReferrer calls into a transaction that writes a Bundle argument and reads back
 * an optional Bundle.
 */
package install.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReferrerService extends IInterface {
    Bundle requestReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReferrerService {
        public static final int TRANSACTION_requestReferrer = 0;

        public static class Proxy implements ReferrerService {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Bundle requestReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must match the remote service's descriptor, or the
                    // remote side rejects the call.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // Flags that a non-null Bundle follows.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the result is read; a
                    // zero flag in the reply means no Bundle and returns null.
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels go back to the pool whether the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
