package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Turns a binder into the AdCallback it stands for: the local object, or a proxy to it. */
public class CallbackFactory {
    public static AdCallback fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
        return local instanceof AdCallback ? (AdCallback) local : new Proxy(binder);
    }

    /** Calls an AdCallback in another process. */
    public static final class Proxy extends RemoteProxy4 implements AdCallback {
        public Proxy(IBinder remote) {
            super(remote, StringTable.MessageBuilder.decode("", ""));
        }

        @Override
        public final boolean onResult(ObjectWrapper wrapper) throws RemoteException {
            Parcel request = obtainRequestParcel();
            ParcelUtils.writeStrongInterface(request, wrapper);
            Parcel reply = transactForReply(1, request);
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        }
    }
}
