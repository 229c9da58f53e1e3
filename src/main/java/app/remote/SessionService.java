package app.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.net.Uri;

import strings.StringDecoder;

public interface SessionService extends IInterface {

    abstract class SessionStub extends Binder implements SessionService {

        public static final String DESCRIPTOR = StringDecoder.decode("", "");

        public SessionStub() {
            attachInterface(this, StringDecoder.decode("", ""));
        }

        /** @noinspection unused, SwitchIntDef */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                case 2: {
                    data.enforceInterface(descriptor);
                    data.readInt();
                    Bundle args = null;
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                } return true;
                case 3: {
                    data.enforceInterface(descriptor);
                    Bundle args = null;
                    data.readString();
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                } return true;
                case 4: {
                    data.enforceInterface(descriptor);
                    Bundle args = null;
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                } return true;
                case 5: {
                    data.enforceInterface(descriptor);
                    Bundle args = null;
                    data.readString();
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                } return true;
                case 6: {
                    data.enforceInterface(descriptor);
                    Bundle args = null;
                    data.readInt();
                    Uri uri = null;
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    data.readInt();
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                } return true;
                case 7: {
                    data.enforceInterface(descriptor);
                    Bundle args = null;
                    data.readString();
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                    reply.writeInt(0);
                } return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
