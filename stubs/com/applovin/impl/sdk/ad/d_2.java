// Stand-in for the AppLovin SDK's ad zone under its obfuscated name com.applovin.impl.sdk.ad.d_2, which the first
// commit does not hold: AdZone under its short names (a() its id, b() its ad format, none for a zone made from an id).
package com.applovin.impl.sdk.ad;

import com.applovin.mediation.MaxAdFormat;

public class d_2 extends AdZone {

    private final MaxAdFormat format;

    private d_2(final String id, final MaxAdFormat format) {
        super(id);
        this.format = format;
    }

    public static d_2 a(final String id) {
        return new d_2(id, null);
    }

    public static d_2 a(final String id, final MaxAdFormat format) {
        return new d_2(id, format);
    }

    public String a() {
        return getId();
    }

    public MaxAdFormat b() {
        return format;
    }
}
