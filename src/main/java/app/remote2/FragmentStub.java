/*
 * Receives ActionCallback transactions and forwards them to the v_2 stored on the FragmentImpl
 * this object is cast to, so subclasses must be that type. Code 1 reads an AdErrorParcel and
 * passes its toAdError result to q. Code 2 calls k, code 3 calls o and code 5 calls t. Each
 * handled code writes a no-exception reply, and a null callback just skips the call. Codes other
 * than 1 to 5 return false.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.v_2;
import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import strings.StringCipher;

public abstract class FragmentStub extends RemoteStub2 implements ActionCallback {
    public FragmentStub() {
        super(StringCipher.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                v_2 selected;
                if (code == 3) {
                    selected = ((FragmentImpl) this).callback;
                    if (selected != null) {
                        selected.o();
                    }
                } else if (code == 5) {
                    selected = ((FragmentImpl) this).callback;
                    if (selected != null) {
                        selected.t();
                    }
                } else if (code != 4) {
                    return false;
                }
                // code 4 is acknowledged without a callback
            } else {
                v_2 selected = ((FragmentImpl) this).callback;
                if (selected != null) {
                    selected.k();
                }
            }
        } else {
            // Only code 1 carries an argument; the other codes read nothing from data.
            AdErrorParcel parcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
            ParcelUtils.checkDataConsumed(data);
            v_2 selected = ((FragmentImpl) this).callback;
            if (selected != null) {
                selected.q(parcel.toAdError());
            }
        }
        reply.writeNoException();
        return true;
    }
}
