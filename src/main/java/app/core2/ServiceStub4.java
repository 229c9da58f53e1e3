/*
 * Decodes incoming Binder transactions and dispatches them to ServiceStubImpl, the concrete
 * subclass this stub casts itself to. Code 1 passes a string to handleResult. Codes 2 and 3 report
 * a failure with either a string or an AdErrorParcel's domain, in both cases with 2 as the second
 * argument.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.text.MessageBuilder;

public abstract class ServiceStub4 extends RemoteStub2 implements RemoteCallback5 {
    public ServiceStub4() {
        super(MessageBuilder.a("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Each handled code checks that no unread data remains before acting. handleResult runs
        // without the lock that the failure paths take on the instance.
        if (code == 1) {
            String readString = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            ((ServiceStubImpl) this).handleResult(readString);
        } else if (code == 2) {
            String readString2 = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            ServiceStubImpl impl = (ServiceStubImpl) this;
            synchronized (impl) {
                impl.handleFailure(readString2, 2);
            }
        } else if (code != 3) {
            // Unknown codes return false without writing a reply; handled codes write an empty
            // exception header to the reply.
            return false;
        } else {
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.createParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            ServiceStubImpl impl = (ServiceStubImpl) this;
            synchronized (impl) {
                impl.handleFailure(adErrorParcel.domain, 2);
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
