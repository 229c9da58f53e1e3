// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxAdFormat, which the first commit does not hold.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", "Banner", 320, 50, true);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", "Leader", 728, 90, true);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", "MREC", 300, 250, true);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", "Interstitial", 0, 0, false);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN", "App Open", 0, 0, false);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", "Rewarded", 0, 0, false);
    public static final MaxAdFormat REWARDED_INTERSTITIAL = new MaxAdFormat("REWARDED_INTER", "Rewarded Interstitial", 0, 0, false);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", "Native", 0, 0, false);

    private static final MaxAdFormat[] ALL = {BANNER, LEADER, MREC, INTERSTITIAL, APP_OPEN, REWARDED, REWARDED_INTERSTITIAL, NATIVE};

    private final String label;
    private final String displayName;
    private final AppLovinSdkUtils.Size size;
    private final boolean adViewAd;

    private MaxAdFormat(final String label, final String displayName, final int width, final int height, final boolean adViewAd) {
        this.label = label;
        this.displayName = displayName;
        this.size = new AppLovinSdkUtils.Size(width, height);
        this.adViewAd = adViewAd;
    }

    public static MaxAdFormat formatFromString(final String value) {
        for (final MaxAdFormat format : ALL) {
            if (format.label.equalsIgnoreCase(value)) {
                return format;
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public boolean isAdViewAd() {
        return adViewAd;
    }

    public boolean isFullscreenAd() {
        return this == INTERSTITIAL || this == APP_OPEN || this == REWARDED || this == REWARDED_INTERSTITIAL;
    }

    @Override
    public String toString() {
        return label;
    }
}
