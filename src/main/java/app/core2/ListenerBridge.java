/*
 * Forwards load outcomes to an app-open ad load callback. A message becomes onAdLoaded with a
 * WrappedMessage, an error parcel becomes onAdFailedToLoad with its converted error, and progress
 * reports are ignored. When the callback is null, both forwards do nothing; the tag is stored but
 * not read here.
 */
package app.core2;

import ads.appopen.AppOpenAdLoader;
import app.remote2.AdErrorParcel;

public final class ListenerBridge extends ListenerBase {
    public final AppOpenAdLoader.LoadCallback listener;
    public final String tag;


    public ListenerBridge(AppOpenAdLoader.LoadCallback adCallback, String str) {
        this.listener = adCallback;
        this.tag = str;
    }

    @Override
    public final void onMessage(ListenerMessage listenerMessage) {
        if (this.listener != null) {
            this.listener.onAdLoaded(new WrappedMessage(listenerMessage));
        }
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        if (this.listener != null) {
            this.listener.onAdFailedToLoad(adErrorParcel.toLoadAdError());
        }
    }
}
