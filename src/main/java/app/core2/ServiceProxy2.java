/*
 * Binder client proxy for RemoteControlService: each method fills a request parcel with its
 * arguments and sends it with transactVoid under a fixed code, 3 stop, 4 reset, 5 sendPayload, 6
 * setLevel, 7 setFlag and 8 registerListener. The codes and the order of written values must match
 * the remote side exactly.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy2 extends RemoteProxy4 implements RemoteControlService {
    public ServiceProxy2(IBinder iBinder) {
        super(iBinder, StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final void setLevel(int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        transactVoid(6, obtainRequestParcel);
    }

    @Override
    public final void reset() throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Parcel writes a null int array as length -1, so the remote side still reads an array
        // slot here.
        obtainRequestParcel.writeIntArray(null);
        transactVoid(4, obtainRequestParcel);
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void setFlag(int i) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        transactVoid(7, obtainRequestParcel);
    }

    @Override
    public final void registerListener(ObjectWrapper wrapper, String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The layout is the interface binder, the given string, then a trailing null string; all
        // three slots must be written in this order.
        ParcelUtils.writeInterface(obtainRequestParcel, wrapper);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(null);
        transactVoid(8, obtainRequestParcel);
    }

    @Override
    public final void sendPayload(byte[] payload) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // A null payload is also allowed and travels as length -1.
        obtainRequestParcel.writeByteArray(payload);
        transactVoid(5, obtainRequestParcel);
    }
}
