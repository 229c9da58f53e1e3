package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.strings.StringTable;

/**
 * Service side of FullScreenCallback: hands each call from the remote adapter to its method. The transaction codes
 * follow the methods' declaration order (1, 2, 3); the code gives no other hint.
 */
public abstract class AdCallbackStub extends RemoteStub2 implements FullScreenCallback {
    public AdCallbackStub() {
        super(StringTable.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onAdLeftApplication();
                break;
            case 2: {
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.checkDataEnd(data);
                onAdImpression(adErrorParcel);
                break;
            }
            case 3: {
                String str = data.readString();
                ParcelUtils.checkDataEnd(data);
                onStatus(str);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
