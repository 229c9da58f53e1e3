// Stands in for the ads SDK's ad inspector preview loader (the page that loads a test ad of a chosen format and
// shows it). The ad service is absent: every preview load answers no fill through the loaders' own failure
// callbacks, which this keeps by tag; an ad that did load would be kept by ad unit until the page shows it.
package app.core2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ads.appopen.AppOpenAdLoader;
import ads.rewarded.RewardedAdLoader;
import ads.rewardedinterstitial.RewardedInterstitialAdLoader;
import app.ads.sdk.InterstitialAd;
import app.ads2.AdRequest;
import app.ads2.AdView;
import app.ads2.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import app.remote2.AdErrorParcel;

public final class Dispatcher2 {
    public final Context context;
    public final Config host;
    public final ListeningExecutorService executor;
    /** The inspector's sensor manager, once it has started. */
    public SensorStateManager callback;
    /** The loaded preview ads by ad unit, until shown. */
    public final Map<String, Object> loadedAds = new HashMap<>();
    /** The last load error by request tag. */
    public final Map<String, AdErrorParcel> errors = new HashMap<>();
    /** The ad format last shown by request tag. */
    public final Map<String, String> shown = new HashMap<>();

    public Dispatcher2(Context context, Config host, ListeningExecutorService executor) {
        this.context = context;
        this.host = host;
        this.executor = executor;
    }

    public static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    public static AdErrorParcel toErrorParcel(LoadAdError error) {
        return error.toRemoteError();
    }

    /** The format name of a loaded preview ad: its class's simple name. */
    public static String formatOf(Object ad) {
        if (ad instanceof AppOpenAdLoader) {
            return AppOpenAdLoader.class.getSimpleName();
        }
        if (ad instanceof InterstitialAd) {
            return InterstitialAd.class.getSimpleName();
        }
        if (ad instanceof RewardedAdLoader) {
            return RewardedAdLoader.class.getSimpleName();
        }
        if (ad instanceof RewardedInterstitialAdLoader) {
            return RewardedInterstitialAdLoader.class.getSimpleName();
        }
        if (ad instanceof AdView) {
            return AdView.class.getSimpleName();
        }
        if (ad instanceof NativeAd) {
            return NativeAd.class.getSimpleName();
        }
        return "";
    }

    public synchronized void handleLoaded(String adUnitId, Object ad, String tag) {
        this.loadedAds.put(adUnitId, ad);
        this.errors.remove(tag);
    }

    public synchronized void reportError(AdErrorParcel error, String tag) {
        this.errors.put(tag, error);
    }

    public synchronized void trackShow(String format, String tag) {
        this.shown.put(tag, format);
    }
}
