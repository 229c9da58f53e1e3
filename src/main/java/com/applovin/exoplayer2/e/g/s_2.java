package com.applovin.exoplayer2.e.g;

/** Outlined string-building steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class s_2 {
    private s_2() {
    }

    /** Appends the closing hidden text and returns the whole. */
    public static String b(String a, String b, StringBuilder builder) {
        builder.append(a).append(b);
        return builder.toString();
    }

    /** Appends a hidden label, value, then the next hidden label, and returns the whole. */
    public static String c(String a, String b, StringBuilder builder, int value, String c, String d) {
        builder.append(a).append(b);
        builder.append(value);
        builder.append(c).append(d);
        return builder.toString();
    }
}
