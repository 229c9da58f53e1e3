/*
 * Binder stub for the remote app service: asInterface turns a binder into a RemoteAppService, and
 * onTransact unmarshals incoming calls and forwards them to the implementation. Codes 1 to 4 each
 * take one string argument and map to getSession, isAvailable, getStatus and isConnected.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringtable.MessageBuilder;

public abstract class InterfaceStub extends RemoteStub2 implements RemoteAppService {
    /**
     * A null binder yields null; a binder in the same process returns its local object directly,
     * and any other binder is wrapped in a RemoteAppServiceProxy.
     */
    public static RemoteAppService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(MessageBuilder.build("",""));
        if (queryLocalInterface instanceof RemoteAppService) {
            return (RemoteAppService) queryLocalInterface;
        }
        return new RemoteAppServiceProxy(iBinder);
    }

    /**
     * Each handler reads the string, rejects leftover data, calls the method on this object cast
     * to AppServiceImpl, and writes the no-exception header and then the result, with booleans as
     * 1 or 0 and interfaces via writeInterface. Unknown codes return false.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return false;
                    }
                    String readString = parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    boolean isConnected = ((AppServiceImpl) this).isConnected(readString);
                    parcel2.writeNoException();
                    parcel2.writeInt(isConnected ? 1 : 0);
                } else {
                    String readString2 = parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    AdServiceRemote status = ((AppServiceImpl) this).getStatus(readString2);
                    parcel2.writeNoException();
                    ParcelUtils.writeInterface(parcel2, status);
                }
            } else {
                String readString3 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                boolean isAvailable = ((AppServiceImpl) this).isAvailable(readString3);
                parcel2.writeNoException();
                parcel2.writeInt(isAvailable ? 1 : 0);
            }
        } else {
            String readString4 = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            RemoteInterface session = ((AppServiceImpl) this).getSession(readString4);
            parcel2.writeNoException();
            ParcelUtils.writeInterface(parcel2, session);
        }
        return true;
    }

    public InterfaceStub() {
        super(MessageBuilder.build("",""));
    }
}
