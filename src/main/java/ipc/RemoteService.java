/*
 * Binder interface with a receiving Stub and a Proxy2 that holds a remote binder. Stub registers
 * itself under a decoded descriptor and checks that descriptor on incoming call transactions. It
 * handles one call code by reading an int id and an optional Bundle and passing them to onMessage.
 * Proxy2 only exposes its binder and sends no transactions.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.StringDecoder;

public interface RemoteService extends IInterface {
    public static abstract class
    Stub extends Binder implements ipc.RemoteService {
        public static final int DEFAULT_CODE = 0;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // stub directly instead of a proxy.
            attachInterface(this, StringDecoder.decode("", ""));
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", "");
            // Only user call codes carry the interface token. System codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case IBinder.FIRST_CALL_TRANSACTION:
                    int messageId = data.readInt();

                    // An int flag comes before the bundle: nonzero means a Bundle follows, zero
                    // means null.
                    Bundle bundle = (data.readInt() != 0)
                            ? (Bundle) Bundle.CREATOR.createFromParcel(data)
                            : null;

                    // Requires every Stub receiving this code to be a BinderHandle.LocalStub. Any
                    // other subclass throws ClassCastException here.
                    BinderHandle.LocalStub localStub = (BinderHandle.LocalStub) this;

                    localStub.onMessage(messageId, bundle);
                    return true;
            }

            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public final IBinder asBinder() {
            return (IBinder) this;
        }

        public static final class
        Proxy2 implements ipc.RemoteService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
