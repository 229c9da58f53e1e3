// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdZone (the zone an ad is served for), which the first
// commit does not hold.
package com.applovin.impl.sdk.ad;

public class AdZone {

    private final String id;

    public AdZone(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
