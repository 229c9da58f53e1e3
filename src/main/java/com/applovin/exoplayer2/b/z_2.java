package com.applovin.exoplayer2.b;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class z_2 {
    private z_2() {
    }

    /** Appends a hidden label, value, then the next hidden label, and returns the whole. */
    public static String a(String a, String b, StringBuilder builder, int value, String c, String d) {
        builder.append(a).append(b);
        builder.append(value);
        builder.append(c).append(d);
        return builder.toString();
    }
}
