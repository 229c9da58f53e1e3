// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads): a native ad's assets. The ad
// service is absent, so none is ever loaded unless a test builds one and hands it to app.ads2.AdLoader.fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import app.ads2.AdListener;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Image icon;
    /** The listener of the load that brought this ad: told when the ad is clicked. */
    public AdListener adListener;

    public NativeAd(String headline, String body, String callToAction, String advertiser, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    /** An image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
