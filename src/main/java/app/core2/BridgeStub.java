/*
 * Dispatches incoming binder transactions to abstract methods by code. Code 1 reads two strings
 * and a Bundle. Codes 2 to 7 take no arguments and reply with the no-exception header and then a
 * string or long result. Code 8 reads a binder, which it wraps as an ObjectWrapper, and two
 * strings. Codes 9 to 11 read one argument and reply with the header alone. Subclasses supply the
 * behavior; this class only reads arguments from the parcel and writes replies to it.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

/**
 * Service side of the ads SDK's binder onto the app's measurement SDK: each call reads its arguments and writes its
 * answer. The transaction codes are not revealed by any caller: they follow the declaration order below.
 */
public abstract class BridgeStub extends RemoteStub2 {
    public BridgeStub() {
        super(StringDecoder.decode("", ""));
    }

    public abstract void forwardEvent(String origin, String name, Bundle params) throws RemoteException;

    public abstract String getBody() throws RemoteException;

    public abstract String getCallToAction() throws RemoteException;

    public abstract long getDuration() throws RemoteException;

    public abstract String getHeadline() throws RemoteException;

    public abstract String getMediationAdapterClassName() throws RemoteException;

    public abstract String getPrice() throws RemoteException;

    public abstract void initialize(ObjectWrapper activity, String screenName, String screenClass) throws RemoteException;

    public abstract void setAdUnitId(String adUnitId) throws RemoteException;

    public abstract void setConfig(Bundle consent) throws RemoteException;

    public abstract void setCustomData(String adUnitId) throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                String origin = data.readString();
                String name = data.readString();
                // The Bundle is read after the two strings, so a caller has to write the strings
                // first and the Bundle last for the values to line up.
                Bundle params = ParcelUtils.readTyped(data, Bundle.CREATOR);
                forwardEvent(origin, name, params);
                reply.writeNoException();
                return true;
            }
            case 2:
                // In codes 2 to 7 the no-exception header is written before the getter runs, so
                // the reply holds the header first and the value after it.
                reply.writeNoException();
                reply.writeString(getBody());
                return true;
            case 3:
                reply.writeNoException();
                reply.writeString(getCallToAction());
                return true;
            case 4:
                reply.writeNoException();
                reply.writeLong(getDuration());
                return true;
            case 5:
                reply.writeNoException();
                reply.writeString(getHeadline());
                return true;
            case 6:
                reply.writeNoException();
                reply.writeString(getMediationAdapterClassName());
                return true;
            case 7:
                reply.writeNoException();
                reply.writeString(getPrice());
                return true;
            case 8: {
                // The parcel holds the binder first, then the screen name, then the screen class;
                // reading them in any other order would misassign them.
                ObjectWrapper activity = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String screenName = data.readString();
                String screenClass = data.readString();
                initialize(activity, screenName, screenClass);
                reply.writeNoException();
                return true;
            }
            // In codes 9 to 11 the method runs before the header is written, so if it throws, the
            // exception leaves onTransact with nothing written to the reply.
            case 9:
                setAdUnitId(data.readString());
                reply.writeNoException();
                return true;
            case 10:
                setConfig(ParcelUtils.readTyped(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 11:
                setCustomData(data.readString());
                reply.writeNoException();
                return true;
            // Returning false reports the code as not handled by this stub.
            default:
                return false;
        }
    }
}
