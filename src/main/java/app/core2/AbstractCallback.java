/*
 * Handles transaction 1 by reading a Command binder and a string, passing them to
 * onMessageDelivered and replying with no exception. Every other code returns false without
 * reading the parcel.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The service side of a custom-template ad's click listener: told of the ad's Command binder and the clicked asset's name (transaction 1). */
public abstract class AbstractCallback extends RemoteStub2 {

    public AbstractCallback() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    public abstract void onMessageDelivered(Command command, String message);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        Command command;
        IBinder binder = parcel.readStrongBinder();
        if (binder == null) {
            command = null;
        } else {
            // A Command in this process is used directly; a binder from another process has no
            // local interface and is wrapped in a CommandProxy.
            IInterface iInterface = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
            if (iInterface instanceof Command) {
                command = (Command) iInterface;
            } else {
                command = new CommandProxy(binder);
            }
        }
        String message = parcel.readString();
        ParcelUtils.checkFullyRead(parcel);
        onMessageDelivered(command, message);
        // Written only after the handler returns, so an exception from onMessageDelivered leaves
        // no success reply.
        parcel2.writeNoException();
        return true;
    }
}
