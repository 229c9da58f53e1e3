// Stand-in for the Google Mobile Ads AdView (the ad API the app calls): a banner. The ad service is absent, so
// each load answers "no fill" on the main thread; a test may set fill so that loads answer with a banner.
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** Whether loads answer with a banner; not while the ad service is absent. */
    public static boolean fill;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (fill) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    /** What a tap on the banner does: tells the listener. */
    @Override
    public boolean performClick() {
        if (adListener != null) adListener.onAdClicked();
        return super.performClick();
    }
}
