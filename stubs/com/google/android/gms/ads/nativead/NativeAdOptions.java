// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads): a native ad request's
// options; the app asks for the defaults.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
