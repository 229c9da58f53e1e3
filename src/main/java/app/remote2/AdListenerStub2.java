/*
 * Receives incoming AdListener transactions and calls the matching abstract method, using the same
 * codes that ListenerProxy sends. Subclasses supply the callbacks; this class only decodes
 * arguments and writes the no-exception reply.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteStub2;
import app.stringtable.StringDecoder;

public abstract class AdListenerStub2 extends RemoteStub2 implements AdListener {
    public AdListenerStub2() {
        super(StringDecoder.decode("", ""));
    }

    @Override // app.core2.RemoteStub2
    public final boolean onTransact(int i10, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i10) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                // onAdError reads exactly one int, and ParcelUtils.enforceNoDataAvail then checks
                // that no data is left before the listener runs.
                int readInt = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdError(readInt);
                break;
            case 3:
                // ListenerProxy uses code 3 for onAdOpened. Here that code is answered as handled
                // but calls no listener method.
                break;
            case 4:
                onAdFailed();
                break;
            case 5:
                onAdClicked();
                break;
            case 6:
                onAdCompleted();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.createParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdMetadata(adErrorParcel);
                break;
            case 9:
                onAdSwipe();
                break;
            default:
                // Unknown codes return false without writing a reply, leaving the transaction
                // unhandled.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
