/*
 * A Binder interface with one call that sends a Bundle and gets back an int. asInterface returns
 * the local implementation when the binder belongs to this process. Otherwise it wraps the binder
 * in Proxy2, which writes the interface token, a marker and the bundle into a Parcel and sends
 * them under transaction code 1.
 */
package ipc2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

public interface RemoteService extends IInterface {
    int getCount(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteService {
        public static final String DESCRIPTOR = StringDecoder.decode("", "");

        public static RemoteService asInterface(IBinder iBinder) {
            // queryLocalInterface finds the implementation only for a local Binder registered
            // under the same DESCRIPTOR. The binder is not checked for null.
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof RemoteService)) {
                return (RemoteService) localInterface;
            }
            return new Proxy2(iBinder);
        }

        public static final class Proxy2 implements RemoteService {
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final int getCount(Bundle bundle) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("",
                            ""));
                    // The leading 1 marks a present bundle ahead of its contents. The bundle must
                    // be non-null because writeToParcel is called on it directly.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Flag 0 makes the call synchronous, so it blocks until the remote side has
                    // filled the reply.
                    if (!this.mRemote.transact(1, data, reply, 0)) {
                        String str = Stub.DESCRIPTOR;
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the int
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
