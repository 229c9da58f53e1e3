package app.core2;

import java.util.concurrent.atomic.AtomicReference;

import app.remote2.AdListener;

/** Passes a native ad's load and click on to the ad listener it holds, as AdEventRelay2 does for other formats. */
public class NativeAdRelay implements Runnable2, app.remote2.AdClickListener {
    public final AtomicReference adListener = new AtomicReference();

    @Override
    public final void perform() {
        AtomicUpdater.set(this.adListener, listener -> ((AdListener) listener).onAdFailed());
    }

    @Override
    public final void onAdClicked() {
        AtomicUpdater.set(this.adListener, listener -> ((AdListener) listener).onAdCompleted());
    }
}
