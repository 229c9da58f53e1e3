/*
 * Takes a loaded custom-format native ad over Binder. onTransact handles only code 1. It turns the
 * binder read from the parcel into a Command: the local object when this process implements it, a
 * CommandProxy otherwise, and null for a null binder. It hands that to the subclass's onAdRequest,
 * then writes a no-exception reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Service side of the listener told of a loaded custom-format native ad: call 1 hands over the ad's binder. */
public abstract class AdLoadListenerStub extends RemoteStub2 {
    public AdLoadListenerStub() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    public abstract void onAdRequest(Command ad);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Any other code returns false, so the Binder framework sees the call as unhandled.
        if (code != 1) {
            return false;
        }
        Command ad;
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            ad = null;
        } else {
            IInterface local = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
            ad = local instanceof Command ? (Command) local : new CommandProxy(binder);
        }
        ParcelUtils.checkFullyRead(data);
        onAdRequest(ad);
        reply.writeNoException();
        return true;
    }
}
