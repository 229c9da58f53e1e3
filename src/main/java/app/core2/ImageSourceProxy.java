/*
 * Turns each NativeViewDelegate call into one binder transaction. It takes a request parcel from
 * the base proxy, writes the arguments in a fixed order, and sends the parcel under a code from 1
 * to 9. Only getAssetView reads a reply; the other methods send and return.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.text.MessageBuilder;
import app.wrapper.ObjectWrapper;

/** The binder proxy of a NativeViewDelegate in another process; its calls go by CallbackStub's transaction codes. */
public final class ImageSourceProxy extends RemoteProxy4 implements NativeViewDelegate {
    public ImageSourceProxy(IBinder remote) {
        // The descriptor given to the base must match the one the remote stub checks, or the
        // remote side refuses the calls.
        super(remote, MessageBuilder.decode("", ""));
    }

    @Override
    public final void setAssetView(String name, ObjectWrapper view) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The name is written first and then the binder; the stub reads in this order, so swapping
        // the writes breaks code 1.
        request.writeString(name);
        ParcelUtils.writeBinder(request, view);
        transactVoid(1, request);
    }

    @Override
    public final ObjectWrapper getAssetView(String name) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        // Code 2 waits for a reply that carries the view's binder.
        Parcel reply = transactForReply(2, request);
        ObjectWrapper view = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The view is read before the reply is recycled, because a recycled parcel can no longer
        // be read.
        reply.recycle();
        return view;
    }

    @Override
    public final void bind(ObjectWrapper nativeAd) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, nativeAd);
        transactVoid(3, request);
    }

    @Override
    public final void destroy() throws RemoteException {
        // Code 4 carries no arguments beyond what the request parcel starts with.
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onProgress(ObjectWrapper wrapper, int param) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, wrapper);
        // The int follows the binder, which matches the read order for code 5.
        request.writeInt(param);
        transactVoid(5, request);
    }

    @Override
    public final void attach(ObjectWrapper view) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, view);
        transactVoid(6, request);
    }

    @Override
    public final void detach(ObjectWrapper view) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, view);
        transactVoid(7, request);
    }

    @Override
    public final void setListener(ListenerEvent listener) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, listener);
        transactVoid(8, request);
    }

    @Override
    public final void refresh(ObjectWrapper view) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeBinder(request, view);
        // Codes 6, 7 and 9 each send one view binder, so only the code tells attach, detach and
        // refresh apart.
        transactVoid(9, request);
    }
}
