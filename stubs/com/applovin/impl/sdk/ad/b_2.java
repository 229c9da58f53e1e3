// Stand-in for the AppLovin SDK's ad sources under the obfuscated name com.applovin.impl.sdk.ad.b_2, which the first
// commit does not hold: AdSource under its short name, one constant for each way an ad is asked for (a by a mediated
// network's response, d by ad unit ids, e by a request's own info).
package com.applovin.impl.sdk.ad;

public final class b_2 extends AdSource {

    public static final b_2 a = new b_2("mediation");
    public static final b_2 b = new b_2("zone");
    public static final b_2 c = new b_2("token");
    public static final b_2 d = new b_2("ad_unit_ids");
    public static final b_2 e = new b_2("request_info");

    private b_2(final String label) {
        super(label);
    }
}
