package app.callbacks;

import android.view.ViewGroup;

import app.core2.AdViewProxy;
import app.core2.Observer;
import app.core2.ViewAdSession;

/**
 * Told how an ad view proxy's load ends (kind 7): a loaded banner takes the place of the one shown (which is stopped)
 * and is shown in the proxy's frame; a failed load leaves the shown banner as it is.
 */
public final class AdCallbackListener implements Observer {
    public final Object target;
    public final int kind;

    public AdCallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AdViewProxy proxy = (AdViewProxy) this.target;
        ViewAdSession banner = (ViewAdSession) ad;
        synchronized (proxy) {
            if (proxy.currentAd != null) {
                proxy.currentAd.stop();
            }
            proxy.currentAd = banner;
            proxy.host.adContainer.removeAllViews();
            proxy.host.adContainer.addView(banner.view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public final void onRelease() {
    }
}
