// Stands in for the remote ad service's banner loader that an ad view proxy hands its requests to: the frame its ads
// show in, the request builder, the refresh dispatcher and its threshold, the holder of the cancel callback and the
// native ad options. The ad service is absent here: it is always free to load, and every load answers no fill
// (code 3) through the proxy's event relay and the observer's onRelease, with no request sent.
package app.core2;

import android.content.Context;
import android.widget.FrameLayout;

import app.remote2.AdRequestParcel;

public class AdComponents {
    public final FrameLayout adContainer;
    public final AdRequestBuilder2 requestBuilder;
    public final AdEventRelay2 relay;
    public final Dispatcher dispatcher;
    public final Object listenerKey;
    public final ConfigUpdater updater;
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public NativeAdOptionsParcel nativeAdOptions;

    public AdComponents(Context context, AdRequestBuilder2 requestBuilder, AdEventRelay2 relay, Dispatcher dispatcher,
            Object listenerKey, ConfigUpdater updater) {
        this.adContainer = new FrameLayout(context);
        this.requestBuilder = requestBuilder;
        this.relay = relay;
        this.dispatcher = dispatcher;
        this.listenerKey = listenerKey;
        this.updater = updater;
    }

    public final boolean isLoadable() {
        return true;
    }

    public final boolean isReady() {
        return false;
    }

    public final boolean load(AdRequestParcel request, String adUnitId, CryptoKeyFactory format, Observer observer) {
        this.relay.onStateChanged(ErrorMapper.create(3, null, null));
        observer.onRelease();
        return false;
    }
}
