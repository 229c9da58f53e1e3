/*
 * Binder stub that handles only transaction code 1 and returns false for any other code. For code
 * 1 it reads one strong binder from the request parcel and turns it into a Command, which is null
 * when no binder was sent. It then passes that Command to onCommand and writes an empty success
 * reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractStub extends RemoteStub2 implements CommandReceiver {

    public AbstractStub() {
        super(StringTable.MessageBuilder.decode("",""));
    }

    public abstract void onCommand(Command command);

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        
        Command eventData = null;
        
        // Read the callback binder from the parcel
        IBinder binder = parcel.readStrongBinder();
        if (binder == null) {
            eventData = null;
        } else {
            // Use the local interface if present, otherwise wrap the binder in a proxy
            IInterface iInterface = binder.queryLocalInterface(StringTable.MessageBuilder.decode("",""));
            if (iInterface instanceof Command) {
                eventData = (Command) iInterface;
            } else {
                eventData = new CommandProxy(binder);
            }
        }
        
        // The parcel check runs before the command is dispatched, so onCommand only ever sees a
        // request that passed it.
        ParcelUtils.checkFullyRead(parcel);
        ((CallbackBridge) this).onCommand(eventData);
        // The no-exception marker is written only after onCommand returns, so an exception thrown
        // by onCommand propagates instead of producing this reply.
        parcel2.writeNoException();
        return true;
    }
}
