// Stand-in for the AppLovin creative debugger's entry under the obfuscated name com.applovin.impl.a.a.a.a_2, which the
// first commit does not hold: an ad that was shown (c()) and when (d()).
package com.applovin.impl.a.a.a;

public class a_2 {

    private final Object ad;
    private final long shownAtMillis;

    public a_2(final Object ad, final long shownAtMillis) {
        this.ad = ad;
        this.shownAtMillis = shownAtMillis;
    }

    public Object c() {
        return ad;
    }

    public long d() {
        return shownAtMillis;
    }

    @Override
    public String toString() {
        return String.valueOf(ad);
    }
}
