/*
 * Receives InfoService transactions and turns each into a call of a subclass's abstract handler.
 * For either code the parcel is read as the typed request followed by the callback binder, and the
 * remaining data is checked before the handler runs. A no-exception reply is written only after
 * the handler returns. Codes other than 1 and 2 return false with no reply written. A callback
 * from the same process is used directly; any other is wrapped in InfoCallbackProxy.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;
import strings.StringCipher;

/**
 * Service side of InfoService (InfoServiceProxy is its client): reads each request with the callback it is answered
 * on, code 1 a request to send, code 2 a signals request for an app's details.
 */
public abstract class InfoServiceStub extends RemoteStub2 {
    public InfoServiceStub() {
        super(MessageBuilder.decode("", ""));
    }

    public abstract void dispatchRequest(ParcelableRequest request, InfoCallback callback) throws RemoteException;

    public abstract void handleRequest(AdOptions options, InfoCallback callback) throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                ParcelableRequest request = ParcelUtils.readTyped(data, ParcelableRequest.CREATOR);
                InfoCallback callback = asCallback(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                dispatchRequest(request, callback);
                break;
            }
            case 2: {
                AdOptions options = (AdOptions) ParcelUtils.readTyped(data, AdOptions.CREATOR);
                InfoCallback callback = asCallback(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                handleRequest(options, callback);
                break;
            }
            default:
                return false;
        }
        // This is reached only when the handler returns normally; a RemoteException thrown by the
        // handler leaves onTransact before any reply is written.
        reply.writeNoException();
        return true;
    }

    /**
     * A null binder gives a null callback, which the handler then receives. queryLocalInterface
     * returns the callback object itself when caller and service share a process, so its calls
     * skip marshalling; otherwise a proxy forwards them over the binder.
     */
    private static InfoCallback asCallback(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
        return local instanceof InfoCallback ? (InfoCallback) local : new InfoCallbackProxy(binder);
    }
}
