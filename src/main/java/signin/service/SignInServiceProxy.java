/*
 * Client-side proxy that sends a sign-in request to the remote service over a binder, together
 * with the callback object through which the service answers.
 */
package signin.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.core2.RemoteProxy4;
import app.core2.ParcelUtils;
import app.text.StringDecoder;

public final class SignInServiceProxy extends RemoteProxy4 {

    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    public final void requestSignIn(AccountRequest accountRequest, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        ClassLoader flag = ParcelUtils.CLASS_LOADER;
        // presence marker, then the request itself
        parcel.writeInt(1);
        accountRequest.writeToParcel(parcel, 0);
        if (signInCallbacks == null) {
            parcel.writeStrongBinder(null);
        } else {
            // The callback travels as a binder, so it must be a RemoteStub2 such as
            // AbstractSignInService; any other SignInCallbacks implementation makes this cast
            // throw.
            parcel.writeStrongBinder((RemoteStub2) signInCallbacks);
        }
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(12, parcel, obtain, 0);
            // Rethrows a failure the service wrote into the reply; the finally block recycles both
            // parcels either way.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
