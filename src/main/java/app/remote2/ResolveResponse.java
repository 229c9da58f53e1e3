/*
 * Unpacks binder transactions for an ad loader and calls the matching AdRemoteInterface method
 * that a subclass supplies, using codes 1 to 5 as AdRemoteProxy sends them. Calls carrying an
 * AdRequestParcel rebuild it through CREATOR and check that no data is left over before calling
 * on. Each handled code writes the no-exception marker before any result, and an unknown code
 * returns false.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.ParcelUtils;
import app.core2.RemoteStub2;
import app.strings.StringDecoder;

// ResolveResponse: the service side of an ad loader across the binder; each call to the loader it implements.
public abstract class ResolveResponse extends RemoteStub2 implements AdRemoteInterface {
    public ResolveResponse() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                AdRequestParcel request = (AdRequestParcel) ParcelUtils.readTypedObject(data, AdRequestParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                registerCallback(request);
                reply.writeNoException();
                return true;
            }
            case 2: {
                String name = getMediationName();
                reply.writeNoException();
                reply.writeString(name);
                return true;
            }
            case 3: {
                boolean testMode = isTestMode();
                reply.writeNoException();
                // The boolean goes back as 1 or 0, and AdRemoteProxy reads any nonzero int as
                // true.
                reply.writeInt(testMode ? 1 : 0);
                return true;
            }
            case 4: {
                String name = getAdUnitName();
                reply.writeNoException();
                reply.writeString(name);
                return true;
            }
            case 5: {
                AdRequestParcel request = (AdRequestParcel) ParcelUtils.readTypedObject(data, AdRequestParcel.CREATOR);
                // The int is read after the request, which is the order AdRemoteProxy writes them
                // in.
                int count = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                initialize(request, count);
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
