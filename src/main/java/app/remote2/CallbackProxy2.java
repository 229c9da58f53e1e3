/*
 * Sends CallbackInterface calls across a binder through RemoteProxy4's transactVoid. notifyDone
 * uses code 1 with an otherwise empty request, and notifyResult uses code 2 with the error parcel;
 * CallbackStub2.onTransact decodes the same two numbers.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import strings.StringCipher;

public final class CallbackProxy2 extends RemoteProxy4 implements CallbackInterface {
    public CallbackProxy2(IBinder remote) {
        super(remote, StringCipher.decode("", ""));
    }

    @Override
    public final void notifyResult(AdErrorParcel parcel) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // CallbackStub2 reads this back with readParcelable for code 2, so the argument written
        // here must stay an AdErrorParcel.
        ParcelUtils.writeArgument(data, parcel);
        transactVoid(2, data);
    }

    @Override
    public final void notifyDone() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }
}
