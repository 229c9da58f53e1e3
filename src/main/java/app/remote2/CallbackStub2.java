/*
 * Receives CallbackInterface transactions and forwards them to the d_2 held by the CallbackRelay
 * this object is cast to, so every instance must be a CallbackRelay. Code 1 passes the relay's
 * stored value to b, but only when both the callback and the value are set. Code 2 reads an
 * AdErrorParcel, converts it with toLoadAdError and passes it to a. Any other code returns false
 * as unhandled.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.result.d_2;
import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import strings.StringCipher;

public abstract class CallbackStub2 extends RemoteStub2 implements CallbackInterface {
    public CallbackStub2() {
        super(StringCipher.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            AdErrorParcel errorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
            ParcelUtils.checkDataConsumed(data);
            d_2 callback = ((CallbackRelay) this).callback;
            if (callback != null) {
                callback.a(errorParcel.toLoadAdError());
            }
        } else {
            CallbackRelay relay = (CallbackRelay) this;
            d_2 callback = relay.callback;
            if (callback != null) {
                Object loaded = relay.value;
                if (loaded != null) {
                    callback.b(loaded);
                }
            }
        }
        // Both handled codes write the no-exception reply even when no callback is set, so the
        // caller sees success for a missing listener.
        reply.writeNoException();
        return true;
    }
}
