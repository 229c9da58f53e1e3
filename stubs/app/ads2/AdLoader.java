// Stand-in for the Google Mobile Ads AdLoader (the ad API the app calls): loads native ads. The ad service is
// absent, so each load answers "no fill" on the main thread; a test may set fill to the ad it should answer with.
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    /** The native ad that loads answer with; none while the ad service is absent. */
    public static NativeAd fill;

    final String adUnitId;
    public final Context context;
    /** The remote native-ad loader and the builder of its requests: unset, as the ad service is absent. */
    public app.remote2.AdRemoteInterface remoteService;
    public app.remote2.AdRequestBuilder requestFactory;
    NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.context = builder.context;
        this.onNativeAdLoaded = builder.onNativeAdLoaded;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = fill;
            if (ad != null) {
                if (onNativeAdLoaded != null) onNativeAdLoaded.onNativeAdLoaded(ad);
                ad.adListener = adListener;
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        final Context context;
        NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
