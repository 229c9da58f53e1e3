/*
 * Contract for a remote ad requester: isReady reports whether it can take a request, and loadAd
 * sends one and may throw RemoteException.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdRequestParcel;

public interface RemoteAdRequester {
    boolean isReady();

    boolean loadAd(AdRequestParcel request, String tag, CryptoKeyFactory format, Observer response) throws RemoteException;
}
