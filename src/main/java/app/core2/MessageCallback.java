package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import app.core2.LoadCallback;
import app.mediation.LoadedAd;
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
        LoadedAd loadedAd = (LoadedAd) obj;
        try {
            AdMobMediationAdapter host = this.host;
            host.loadedAd = loadedAd;
            this.listener.notifyLoaded();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        return new AdEventForwarder(this.listener);
    }

    @Override
    public final void handleEvent(ShowAdError request) {
        try {
            Logger2.debugChunked(this.host.adapter.getClass().getCanonicalName() + MessageBuilder.a("", "") + request.code + MessageBuilder.a("", "") + request.message + MessageBuilder.a("", "") + request.domain);
            this.listener.addListener(request.toErrorParcel());
            this.listener.sendCustomAction(request.code, request.message);
            this.listener.seekTo(request.code);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }
}
