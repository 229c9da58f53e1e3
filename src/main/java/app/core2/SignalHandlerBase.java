package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;
import app.wrapper.ObjectWrapper;

/**
 * Service side of the signal request interface (RemoteRequestService, whose proxy is RemoteEventProxy): transaction 1
 * carries the context wrapper, the session info and the callback, and is answered by getSignal.
 */
public abstract class SignalHandlerBase extends RemoteStub2 implements RemoteRequestService {
    public SignalHandlerBase() {
        super(StringTable.decode("", ""));
    }

    public abstract void getSignal(ObjectWrapper contextWrapper, ParcelableSessionInfo sessionInfo, ICallbackService callback);

    @Override
    public final void executeRequest(ObjectWrapper context, ParcelableSessionInfo sessionInfo, ICallbackService callback) {
        getSignal(context, sessionInfo, callback);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        ObjectWrapper context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelableSessionInfo sessionInfo = ParcelUtils.readParcelable(data, ParcelableSessionInfo.CREATOR);
        IBinder binder = data.readStrongBinder();
        // The callback is a binder of this process (there is no remote side): its own interface.
        ICallbackService callback = binder == null ? null : (ICallbackService) binder.queryLocalInterface(binder.getInterfaceDescriptor());
        ParcelUtils.enforceEnd(data);
        getSignal(context, sessionInfo, callback);
        reply.writeNoException();
        return true;
    }
}
