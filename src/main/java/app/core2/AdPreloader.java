package app.core2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ads.appopen.AppOpenAdLoader;
import app.ads2.AdRequest;
import app.ads2.AdView;
import app.ads2.LoadAdError;
import app.remote2.AdErrorParcel;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ads a page asks to load ahead (AdActionHandler): each loaded ad kept under its ad unit until the page shows it,
 * and each load's failure logged with the page's tag.
 */
public class AdPreloader {
    public final Context context;
    public final AdHost host;
    public final Map<String, Object> loadedAds = new HashMap<>();

    public AdPreloader(Context context, AdHost host) {
        this.context = context;
        this.host = host;
    }

    public static AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    public static AdErrorParcel toErrorParcel(LoadAdError error) {
        return new AdErrorParcel(error.code, error.domain, error.message, null, null);
    }

    public static AdErrorParcel toErrorInfo(LoadAdError error) {
        return toErrorParcel(error);
    }

    /** The kind of a loaded ad, as its class names it. */
    public static String formatOf(Object ad) {
        return ad == null ? "" : ad.getClass().getSimpleName();
    }

    public final synchronized void onLoaded(String adUnitId, AppOpenAdLoader ad, String tag) {
        this.loadedAds.put(adUnitId, ad);
    }

    public final synchronized void handleLoaded(String adUnitId, Object ad, String tag) {
        this.loadedAds.put(adUnitId, ad);
    }

    public final synchronized void handleAdLoaded(String adUnitId, NativeAd ad, String tag) {
        this.loadedAds.put(adUnitId, ad);
    }

    public final void reportError(AdErrorParcel error, String tag) {
        Logger2.warnChunked(tag + ": " + error.code + " " + error.message);
    }

    public final void onLoadFailed(AdErrorParcel error, String tag) {
        reportError(error, tag);
    }

    public final void trackShow(String format, String tag) {
        Logger2.infoChunked(tag + ": " + format);
    }
}
