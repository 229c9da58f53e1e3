package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import strings.StringCipher;

public final class ServiceProxy3 extends RemoteProxy4 implements AdListenerDelegate {
    public ServiceProxy3(IBinder remote) {
        super(remote, StringCipher.decode("", ""));
    }

    @Override
    public final float getVolume() throws RemoteException {
        throw null;
    }

    @Override
    public final void setServiceCallback(ControlInterface callback) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeInterface(data, callback);
        transactVoid(8, data);
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw null;
    }

    @Override
    public final ControlInterface getServiceCallback() throws RemoteException {
        Parcel reply = transactForReply(11, obtainRequestParcel());
        IBinder binder = reply.readStrongBinder();
        ControlInterface callback;
        if (binder == null) {
            callback = null;
        } else {
            IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
            if (local instanceof ControlInterface) {
                callback = (ControlInterface) local;
            } else {
                callback = new LifecycleProxy(binder);
            }
        }
        reply.recycle();
        return callback;
    }

    @Override
    public final float getPosition() throws RemoteException {
        throw null;
    }
}
