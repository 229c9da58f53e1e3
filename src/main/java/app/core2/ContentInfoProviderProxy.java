/*
 * Sends each ContentInfoProvider call to the overlay's binder. It fills a parcel from
 * obtainRequestParcel with the arguments and transacts under the call's code, 1 to 14 in interface
 * order. Calls with no result use transactVoid; onSaveInstanceState and onBackPressed use
 * transactForReply, read the answer and recycle the reply themselves.
 */
package app.core2;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;
import app.wrapper.ObjectWrapper;

/** Calls an ad overlay in another process, in the transaction codes AdServiceStub reads. */
public final class ContentInfoProviderProxy extends RemoteProxy4 implements ContentInfoProvider {
    public ContentInfoProviderProxy(IBinder binder) {
        super(binder, MessageBuilder.decode("", ""));
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeTyped(data, bundle);
        transactVoid(1, data);
    }

    @Override
    public final void onDetach() throws RemoteException {
        transactVoid(2, obtainRequestParcel());
    }

    @Override
    public final void onRestart() throws RemoteException {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeTyped(data, bundle);
        // The reply opens with a flag: nonzero means saved state follows and is read into the
        // caller's bundle, while zero leaves the bundle untouched.
        Parcel reply = transactForReply(6, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(7, obtainRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(8, obtainRequestParcel());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(9, obtainRequestParcel());
    }

    @Override
    public final void resetResultCode() throws RemoteException {
        // Code 10 follows onDestroy's 9; these codes must match the ones the receiving stub
        // switches on.
        transactVoid(10, obtainRequestParcel());
    }

    @Override
    public final boolean onBackPressed() throws RemoteException {
        Parcel reply = transactForReply(11, obtainRequestParcel());
        // Any nonzero int means true, so 2 counts as well as 1.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void onActivityResult(int requestCode, int responseCode, Intent intent) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // Written as requestCode, then responseCode, then intent; the receiving side must read
        // them in this order.
        data.writeInt(requestCode);
        data.writeInt(responseCode);
        ParcelUtils.writeTyped(data, intent);
        transactVoid(12, data);
    }

    @Override
    public final void onConfigurationChanged(ObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeInterface(data, wrapper);
        transactVoid(13, data);
    }

    @Override
    public final void onUserLeaveHint() throws RemoteException {
        transactVoid(14, obtainRequestParcel());
    }
}
