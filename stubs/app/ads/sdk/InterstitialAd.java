// Stand-in for the Google Mobile Ads InterstitialAd (the ad API the app calls): a full-screen ad. The ad service is
// absent, so each load answers "no fill" on the main thread; a test may set fill so that loads answer with an ad,
// which show() then shows (showed, impression) until dismiss() closes it, as a user would.
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.v_2;
import app.ads2.AdRequest;
import app.ads2.LoadAdError;

public class InterstitialAd {
    /** Whether loads answer with an ad; not while the ad service is absent. */
    public static boolean fill;

    /** The ad being shown, until it is dismissed. */
    public static InterstitialAd showing;

    public final String adUnitId;
    private v_2 fullScreenContentCallback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public v_2 getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(v_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        showing = this;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.t();
            fullScreenContentCallback.k();
        }
    }

    /** Closes the ad shown, as its close button would. */
    public static void dismiss() {
        InterstitialAd ad = showing;
        showing = null;
        if (ad != null && ad.fullScreenContentCallback != null) ad.fullScreenContentCallback.o();
    }
}
