/*
 * Server-side binder stub that unpacks incoming transactions and sends them to the abstract
 * NativeViewDelegate methods a subclass provides. asInterface gives callers the local object when
 * the binder is in the same process, and otherwise an ImageSourceProxy wrapping it. onTransact
 * switches on the transaction code. For each case it reads the arguments in the order the caller
 * wrote them and checks the parcel before invoking the matching method. It then writes the
 * no-exception header into the reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import app.text.MessageBuilder;

public abstract class CallbackStub extends RemoteStub2 implements NativeViewDelegate {
    public static NativeViewDelegate asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(MessageBuilder.decode("", ""));
        // queryLocalInterface returns an object only when the binder belongs to this process;
        // otherwise every call crosses the binder through the proxy.
        return queryLocalInterface instanceof NativeViewDelegate ? (NativeViewDelegate) queryLocalInterface : new ImageSourceProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) throws RemoteException {
        switch (i) {
            case 1:
                String readString = parcel.readString();
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                setAssetView(readString, wrapper);
                reply.writeNoException();
                break;
            case 2:
                String readString2 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                ObjectWrapper assetView = getAssetView(readString2);
                // The status header is written before the returned wrapper, so the caller reads
                // the status first and then the result.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, assetView);
                break;
            case 3:
                ObjectWrapper wrapper2 = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                bind(wrapper2);
                reply.writeNoException();
                break;
            case 4:
                // Code 4 carries no arguments, so nothing is read before destroy is called.
                destroy();
                reply.writeNoException();
                break;
            case 5:
                // Code 5 reads its binder and int arguments but invokes no method; the reply holds
                // only the status header.
                ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                reply.writeNoException();
                break;
            case 6:
                ObjectWrapper wrapper3 = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                attach(wrapper3);
                reply.writeNoException();
                break;
            case 7:
                ObjectWrapper wrapper4 = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                detach(wrapper4);
                reply.writeNoException();
                break;
            case 8:
                IBinder readStrongBinder = parcel.readStrongBinder();
                ListenerEvent listener = null;
                // A null listener binder passes null to setListener; otherwise the local listener
                // or a RemoteServiceProxy is used, as asInterface does for the delegate.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(MessageBuilder.decode("", ""));
                    listener = queryLocalInterface instanceof ListenerEvent ? (ListenerEvent) queryLocalInterface : new RemoteServiceProxy(readStrongBinder);
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                setListener(listener);
                reply.writeNoException();
                break;
            case 9:
                ObjectWrapper wrapper5 = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                refresh(wrapper5);
                reply.writeNoException();
                break;
            default:
                // Returning false tells Binder the transaction code was not handled here.
                return false;
        }
        return true;
    }

    public CallbackStub() {
        super(MessageBuilder.decode("", ""));
    }
}
