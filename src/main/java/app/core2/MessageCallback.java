/*
 * Bridges a load callback to a remote media-controller interface. On success it stores the loaded
 * AppOpenAdShower on the host adapter, signals the listener and returns an AdEventForwarder bound
 * to the same listener. On failure it logs the error and relays it to the listener through three
 * calls; RemoteExceptions are logged, not rethrown.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import app.mediation2.AppOpenAdShower;
import mediation.LoadCallback;
import app.text.MessageBuilder;

public final class MessageCallback implements LoadCallback {
    public final IMediaController listener;
    public final AdMobMediationAdapter host;

    public MessageCallback(AdMobMediationAdapter host, IMediaController listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final Object onSuccess(Object obj) {
        AppOpenAdShower loadedAd = (AppOpenAdShower) obj;
        try {
            AdMobMediationAdapter host = this.host;
            // The ad is stored before the listener is told, so a listener reacting to prepare
            // already finds it on the host; the forwarder is returned even if that remote call
            // fails.
            host.appOpenAd = loadedAd;
            this.listener.prepare();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        return new AdEventForwarder(this.listener);
    }

    @Override
    public final void onFailure(ShowAdError request) {
        try {
            Logger2.debugChunked(this.host.adapter.getClass().getCanonicalName() + MessageBuilder.a("", "") + request.code + MessageBuilder.a("", "") + request.message + MessageBuilder.a("", "") + request.domain);
            // These three listener calls run in this order, and a RemoteException from one skips
            // those after it.
            this.listener.addListener(request.toRemoteError());
            this.listener.sendCustomAction(request.code, request.message);
            this.listener.seekTo(request.code);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }
}
