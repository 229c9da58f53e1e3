// Stand-in for com.applovin.exoplayer2.common.texts.TextBuilder, an outlined string-building step under the package
// names of the player library AppLovin bundles. A pair of string arguments is a hidden string, kept as its parts
// joined.
package com.applovin.exoplayer2.common.texts;

public final class TextBuilder {
    private TextBuilder() {
    }

    /** Appends the hidden string and returns the whole. */
    public static String finish(String a, String b, StringBuilder builder) {
        return builder.append(a).append(b).toString();
    }
}
