/*
 * Dispatches incoming binder transactions by code to callbacks that concrete subclasses implement.
 * Codes 1 through 5 each map to one callback, and code 3 first reads a parcelable error object
 * from the data parcel. Every handled code gets a reply carrying only the no-exception marker.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;
import app.remote2.AdErrorParcel;
import app.strings.StringDecoder;

public abstract class AbstractServiceStub extends RemoteStub2 implements ResultCallback7 {
    public AbstractServiceStub() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Codes outside 1 to 5 return false, which tells the binder framework the transaction was
        // not handled. No reply is written for them.
        if (code != 1 && code != 2) {
            if (code != 3) {
                if (code != 4 && code != 5) {
                    return false;
                } else if (code == 4) {
                    onAdClicked();
                } else {
                    onAdLoaded();
                }
            } else {
                AdErrorParcel errorParcel = (AdErrorParcel) ParcelUtils.createParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onAdMetadata(errorParcel);
            }
        } else if (code == 1) {
            onAdFailed();
        } else {
            onAdClosed();
        }

        // The no-exception marker lets the caller read the reply without an error. It is written
        // only on the handled paths.
        reply.writeNoException();
        return true;
    }
}
