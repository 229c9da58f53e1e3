// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinAdType, which the first commit does not hold.
package com.applovin.sdk;

public final class AppLovinAdType {

    public static final AppLovinAdType REGULAR = new AppLovinAdType("REGULAR");
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType("VIDEOA");
    public static final AppLovinAdType AUTO_INCENTIVIZED = new AppLovinAdType("AUTOREW");
    public static final AppLovinAdType APP_OPEN = new AppLovinAdType("APPOPEN");
    public static final AppLovinAdType NATIVE = new AppLovinAdType("NATIVE");

    private final String label;

    private AppLovinAdType(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
