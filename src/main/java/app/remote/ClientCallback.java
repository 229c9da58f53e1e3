package app.remote;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

public interface ClientCallback extends IInterface {

    boolean isConnected() throws RemoteException;

    boolean register(SessionService service) throws RemoteException;

    boolean dispatch(SessionService service, Uri uri, Bundle args) throws RemoteException;

    abstract class ClientStub extends Binder implements ClientCallback {

        public static final class ClientProxy implements ClientCallback {

            public IBinder remote;

            public ClientProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final boolean isConnected() throws RemoteException {
                boolean ret = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    _data.writeLong(0);
                    if (!remote.transact(2, _data, _reply, 0)) {
                        String descriptor = DESCRIPTOR;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        ret = true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            @Override
            public final boolean register(SessionService service) throws RemoteException {
                boolean ret = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    _data.writeStrongBinder((SessionService.SessionStub) service);
                    if (!remote.transact(3, _data, _reply, 0)) {
                        String descriptor = DESCRIPTOR;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        ret = true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            @Override
            public final boolean dispatch(SessionService service, Uri uri, Bundle args) throws RemoteException {
                boolean ret = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("", ""));
                    _data.writeStrongBinder(service != null ? (SessionService.SessionStub) service : null);
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(1);
                    args.writeToParcel(_data, 0);
                    _data.writeTypedList(null);
                    if (!remote.transact(4, _data, _reply, 0)) {
                        String descriptor = DESCRIPTOR;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        ret = true;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

        public static final String DESCRIPTOR = StringDecoder.decode("", "");
    }
}
