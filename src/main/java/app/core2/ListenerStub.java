/*
 * Binder stub for a remote interface. asInterface returns the local ServiceInterface3 when the
 * binder lives in this process, and a RemoteListProxy otherwise. onTransact answers two codes by
 * reading fields of ChartData.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;

import java.util.ArrayList;

public abstract class ListenerStub
        extends RemoteStub2
        implements ServiceInterface3 {
    public ListenerStub() {
        super(MessageBuilder.decode("", ""));
    }

    public static ServiceInterface3 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(MessageBuilder.decode("", ""));
        if (iInterface instanceof ServiceInterface3) {
            return (ServiceInterface3) iInterface;
        }
        // A binder from another process has no local interface, so calls go through a proxy that
        // marshals them.
        return new RemoteListProxy(iBinder);
    }

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply
    ) throws RemoteException {
        // Code 2 replies with the label string and code 3 with the secondary list. Any other code
        // returns false to mark the transaction as not handled. Both branches cast this stub to
        // ChartData.
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            ArrayList list = ((ChartData) this).secondary;
            // writeNoException must come before the payload, because the caller's side reads the
            // exception header first.
            reply.writeNoException();
            reply.writeList(list);
            return true;
        }
        String title = ((ChartData) this).label;
        reply.writeNoException();
        reply.writeString(title);
        return true;
    }
}
