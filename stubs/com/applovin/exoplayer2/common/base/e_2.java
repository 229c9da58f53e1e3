// Stand-in for com.applovin.exoplayer2.common.base.e, an outlined helper under the minified names of the player
// library AppLovin bundles: a string-building step. A pair of string arguments is a hidden string, kept as its parts
// joined.
package com.applovin.exoplayer2.common.base;

public final class e_2 {
    private e_2() {
    }

    /** Appends the hidden label, then value, and returns the whole. */
    public static String a(String a, String b, StringBuilder builder, long value) {
        return builder.append(a).append(b).append(value).toString();
    }
}
