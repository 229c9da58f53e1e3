// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdSource (how an ad was asked for), which the first
// commit does not hold.
package com.applovin.impl.sdk.ad;

public class AdSource {

    private final String label;

    protected AdSource(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
