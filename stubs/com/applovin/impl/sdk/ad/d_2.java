// Stand-in for the AppLovin SDK's ad zone under its obfuscated name com.applovin.impl.sdk.ad.d_2, which the first
// commit does not hold: AdZone under its short names (a() its id, b() its ad size, none for a zone made from an id).
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAdSize;

public class d_2 extends AdZone {

    private final AppLovinAdSize size;

    private d_2(final String id, final AppLovinAdSize size) {
        super(id);
        this.size = size;
    }

    public static d_2 a(final String id) {
        return new d_2(id, null);
    }

    public String a() {
        return getId();
    }

    public AppLovinAdSize b() {
        return size;
    }
}
