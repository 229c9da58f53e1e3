package signin.service;

import android.os.Parcel;

import app.core2.ParcelUtils;
import app.core2.RemoteStub2;
import app.text.StringDecoder;

public abstract class AbstractSignInService extends RemoteStub2 implements SignInCallbacks {
    public AbstractSignInService() {
        super(StringDecoder.decode("", ""));
    }

    /** The sign-in service's answer to the sign-in request this client sent. */
    public abstract void onSignInComplete(SignInRequest signInRequest);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 8) {
            SignInRequest signInRequest = ParcelUtils.readParcelable(data, SignInRequest.CREATOR);
            ParcelUtils.checkDataConsumed(data);
            onSignInComplete(signInRequest);
        } else if (code != 3 && code != 4 && code != 6 && code != 7 && code != 9) {
            return false;
        }
        // the other answers (3, 4, 6, 7, 9) are acknowledged without a callback
        reply.writeNoException();
        return true;
    }
}
