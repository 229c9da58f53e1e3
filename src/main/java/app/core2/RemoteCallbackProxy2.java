/*
 * Binder proxy that sends one-way transactions numbered 1 to 3. Each method writes its arguments
 * into the request parcel in a fixed order (host, bundle, callback), and the receiving side reads
 * them in that order.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.stringtable.MessageBuilder;

public final class RemoteCallbackProxy2 extends RemoteProxy4 implements BundleCallback2 {
    public RemoteCallbackProxy2(IBinder binder) {
        super(binder, MessageBuilder.build("", ""));
    }

    @Override
    public void fetchAd(String host, Bundle params, RemoteMarker callback) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(host);
        ParcelUtils.writeBundle(parcel, params);
        ParcelUtils.writeCallback(parcel, callback);
        // One-way means the call does not wait for the remote side, so no reply is read.
        this.transactOneway(1, parcel);
    }

    @Override
    public void requestSignals(Bundle params, RemoteMarker callback) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeBundle(parcel, params);
        ParcelUtils.writeCallback(parcel, callback);
        this.transactOneway(2, parcel);
    }

    @Override
    public void notifyClick(Bundle params, RemoteMarker callback) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeBundle(parcel, params);
        ParcelUtils.writeCallback(parcel, callback);
        this.transactOneway(3, parcel);
    }
}
