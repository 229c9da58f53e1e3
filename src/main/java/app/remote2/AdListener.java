/*
 * Declares the binder callbacks that report ad lifecycle events; ListenerProxy sends them across
 * processes and AdListenerStub2 dispatches them back to an implementation.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdCompleted() throws RemoteException;

    /**
     * The int passed here is sent unchanged as the only payload of its transaction.
     */
    void onAdError(int i10) throws RemoteException;

    void onAdFailed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdMetadata(AdErrorParcel adErrorParcel) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdSwipe() throws RemoteException;
}
