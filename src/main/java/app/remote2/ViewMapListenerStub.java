/*
 * Receiving side of the view-mapping callback. onTransact decodes transaction 1 in the order
 * CallbackProxy writes it (key, view wrapper, parent wrapper) and passes the values to the
 * subclass's onViewMapped.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public abstract class ViewMapListenerStub extends RemoteStub2 implements ViewMapListener {

    public ViewMapListenerStub() {
        super(
                StringDecoder.resolve(
                        "",
                        ""
                )
        );
    }

    @Override
    public final boolean onTransact(final int code, final Parcel source, final Parcel reply) throws RemoteException {
        final int TRANSACTION_1 = 1;

        switch (code) {
            case TRANSACTION_1: {
                String id = source.readString();
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
                // This read also calls ParcelUtils.finishParcel on the source parcel after taking
                // the binder.
                ObjectWrapper args = ParcelHelper.readBinderInterface(source, source);
                onViewMapped(id, wrapper, args);
                // Marks success in the reply; any other code returns false without reading the
                // parcel.
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
