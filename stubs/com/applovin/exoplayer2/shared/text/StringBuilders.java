// Stand-in for com.applovin.exoplayer2.shared.text.StringBuilders, outlined string-building steps under the package
// names of the player library AppLovin bundles. A pair of string arguments is a hidden string, kept as its parts
// joined.
package com.applovin.exoplayer2.shared.text;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the first hidden label and value to builder, and returns the second hidden string. */
    public static String appendWithInt(String a, String b, StringBuilder builder, int value, String c, String d) {
        builder.append(a).append(b).append(value);
        return c + d;
    }

    /** Appends the hidden string and returns the whole. */
    public static String appendAndBuild(String a, String b, StringBuilder builder) {
        return builder.append(a).append(b).toString();
    }
}
