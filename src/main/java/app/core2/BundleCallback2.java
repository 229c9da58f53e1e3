/*
 * Binder interface with three calls, each carrying a Bundle of extras and a RemoteMarker; fetchAd
 * also takes an ad unit id. Remote failures surface as RemoteException.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback2 extends IInterface {
    void requestSignals(Bundle extras, RemoteMarker marker)
            throws RemoteException;

    void fetchAd(String adUnitId, Bundle extras, RemoteMarker marker) throws RemoteException;

    void notifyClick(Bundle extras, RemoteMarker marker) throws RemoteException;
}
