/*
 * Binder stub that turns three transaction codes into calls on the session's callback, cast to
 * AdListenerRemote. Code 1 carries no data and becomes rewind. Code 2 reads a string and sends it
 * as a custom action with code 0. Code 3 reads an AdErrorParcel and passes it to addListener.
 * Cases that carry data check the parcel's end before dispatching, and unknown codes return false
 * without writing a reply.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.strings.StringTable;

/**
 * The remote adapter's callback for an interstitial ad's load that RequestHandler starts: each call goes on to the
 * session's ad listener. The transaction codes follow the methods' declaration order (1, 2, 3); the code gives no
 * other hint.
 */
public class InterstitialCallback extends RemoteStub2 implements RemoteListener {
    public final AdSessionHandles session;

    public InterstitialCallback(AdSessionHandles session) {
        super(StringTable.decode("", ""));
        this.session = session;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                onReady();
                break;
            case 2: {
                String str = data.readString();
                ParcelUtils.checkDataEnd(data);
                onError(str);
                break;
            }
            case 3: {
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelUtils.checkDataEnd(data);
                onViewAttached(adErrorParcel);
                break;
            }
            default:
                return false;
        }
        // This is written only after the callback returns; a RemoteException from the session's
        // listener leaves onTransact before any reply.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onReady() throws RemoteException {
        ((AdListenerRemote) this.session.callback).rewind();
    }

    @Override
    public final void onError(String msg) throws RemoteException {
        ((AdListenerRemote) this.session.callback).sendCustomAction(0, msg);
    }

    @Override
    public final void onViewAttached(AdErrorParcel errorParcel) throws RemoteException {
        ((AdListenerRemote) this.session.callback).addListener(errorParcel);
    }
}
