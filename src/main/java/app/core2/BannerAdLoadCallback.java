/*
 * Bridges a mediation adapter's banner load to a remote IMediaController. onFailure logs the error
 * and sends it on through three listener calls. onSuccess stores the loaded view on the host
 * adapter and calls prepare. A RemoteException from the listener is logged and swallowed, so
 * neither method throws it.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import app.mediation2.BannerViewHolder;
import mediation.LoadCallback;

/** A mediation adapter's banner load as AdMobMediationAdapter hands it: the loaded banner's view is kept for getBannerView2, and the remote listener is told of the load or its failure. */
public final class BannerAdLoadCallback implements LoadCallback {
    public final AdMobMediationAdapter host;
    public final IMediaController listener;

    public BannerAdLoadCallback(AdMobMediationAdapter host, IMediaController listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onFailure(ShowAdError error) {
        try {
            Logger2.debugChunked(this.host.adapter.getClass().getCanonicalName()
                    + StringTable.MessageBuilder.decode("", "") + error.code
                    + StringTable.MessageBuilder.decode("", "") + error.message
                    + StringTable.MessageBuilder.decode("", "") + error.domain);
            // The three calls run in order. If one throws RemoteException, the later ones are
            // skipped and only the log records the failure.
            this.listener.addListener(error.toRemoteError());
            this.listener.sendCustomAction(error.code, error.message);
            this.listener.seekTo(error.code);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

    @Override
    public final Object onSuccess(Object result) {
        // Runs outside the try and before prepare(), so a result that is not a BannerViewHolder
        // throws ClassCastException out of onSuccess, and the listener is never told.
        this.host.bannerView = ((BannerViewHolder) result).getView();
        try {
            this.listener.prepare();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        // Returned even when prepare() threw, and it wraps the same listener.
        return new AdEventForwarder(this.listener);
    }
}
