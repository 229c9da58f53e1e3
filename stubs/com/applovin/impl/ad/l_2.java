// Stand-in for the AppLovin SDK's VAST event names under the obfuscated name com.applovin.impl.ad.l_2 (the VAST model,
// which the first commit does not hold): a the progress event, whose trackers fire at a play position.
package com.applovin.impl.ad;

public final class l_2 {

    public static final String a = "progress";

    private l_2() {
    }
}
