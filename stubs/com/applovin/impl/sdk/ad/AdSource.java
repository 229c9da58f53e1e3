// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdSource (how an ad was asked for), which the first
// commit does not hold.
package com.applovin.impl.sdk.ad;

public class AdSource {

    public static final AdSource BIDDING = new AdSource("bidding");
    public static final AdSource STANDARD = new AdSource("standard");

    private final String label;

    protected AdSource(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
