package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Service side of a native ad's media content across the binder: hands out its main image (call 1). */
public abstract class MediaContentStub extends RemoteStub2 {
    public MediaContentStub() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    public abstract ObjectWrapper getDrawable() throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        ObjectWrapper drawable = getDrawable();
        reply.writeNoException();
        reply.writeStrongBinder(drawable == null ? null : drawable.asBinder());
        return true;
    }
}
