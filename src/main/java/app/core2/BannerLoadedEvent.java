package app.core2;

/** Tells the banner view's listeners, on the main thread, that its banner has loaded and is shown. */
public final class BannerLoadedEvent implements Runnable {
    public final BannerAd ad;
    public final BannerAdView adView;

    public BannerLoadedEvent(BannerAd ad, BannerAdView adView) {
        this.ad = ad;
        this.adView = adView;
    }

    @Override
    public final void run() {
        this.adView.eventRelay.onAdLoaded();
    }
}
