/*
 * Server side of InfoInterface. asInterface returns the binder's local object when its local
 * interface is an InfoInterface, and otherwise wraps the binder in a ServiceInfoProxy. onTransact
 * maps codes 1 to 6 onto the getters. Each case calls the getter first, then writes the
 * no-exception marker, then the value, so a getter that throws leaves no marker in the reply.
 * Codes outside 1 to 6 return false.
 */
package app.remote2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import strings.StringCipher;

import java.util.List;

public abstract class InfoStub extends RemoteStub2 implements InfoInterface {
    /**
     * A null binder yields null. The lookup uses a StringCipher descriptor, as the constructor
     * does.
     */
    public static InfoInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringCipher.decode("", ""));
        if (local instanceof InfoInterface) {
            return (InfoInterface) local;
        }
        return new ServiceInfoProxy(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                // Code 1 is the call-to-action and code 6 the body; the codes do not follow the
                // interface's declaration order, so a proxy must use these exact numbers.
                String token = getCallToAction();
                reply.writeNoException();
                reply.writeString(token);
                return true;
            case 2:
                String headline = getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            case 3:
                List images = getImages();
                reply.writeNoException();
                // writeTypedList writes the element count and then each element, and writes -1 for
                // a null list.
                reply.writeTypedList(images);
                return true;
            case 4:
                SessionData sessionData = getAdInfo();
                reply.writeNoException();
                ParcelUtils.writeResult(reply, sessionData);
                return true;
            case 5:
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelUtils.writeResult(reply, extras);
                return true;
            case 6:
                String response = getBody();
                reply.writeNoException();
                reply.writeString(response);
                return true;
            default:
                return false;
        }
    }

    public InfoStub() {
        super(StringCipher.decode("", ""));
    }
}
