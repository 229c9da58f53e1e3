/*
 * Server-side binder stub that decodes incoming IRemoteListener calls and hands them to the
 * subclass's handlers. onTransact picks the handler by code: 1 reads an ObjectWrapper for
 * sendData, 2 a string for sendError, 3 an AdErrorParcel for sendResult, and 4 a StatusService
 * binder for sendConfig. A code it does not know returns false with no reply written.
 */
package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import app.remote2.AdErrorParcel;

public abstract class ViewBinderStub2 extends RemoteStub2 implements IRemoteListener {
    public ViewBinderStub2() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            sendData(wrapper);
        } else if (i == 2) {
            String readString = parcel.readString();
            ParcelUtils.enforceNoData(parcel);
            sendError(readString);
        } else if (i == 3) {
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtils.enforceNoData(parcel);
            sendResult(adErrorParcel);
        } else if (i != 4) {
            return false;
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            StatusService statusService = null;
            // A null binder reaches sendConfig as null; a binder from the same process is used
            // directly through queryLocalInterface, any other is wrapped in a StatusServiceProxy.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
                if (queryLocalInterface instanceof StatusService) {
                    statusService = (StatusService) queryLocalInterface;
                } else {
                    statusService = new StatusServiceProxy(readStrongBinder);
                }
            }
            ParcelUtils.enforceNoData(parcel);
            sendConfig(statusService);
        }
        // The success marker is written only after the handler returns, so if the handler throws,
        // no reply is written here.
        parcel2.writeNoException();
        return true;
    }
}
