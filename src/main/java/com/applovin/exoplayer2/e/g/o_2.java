package com.applovin.exoplayer2.e.g;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class o_2 {
    private o_2() {
    }

    /** Appends three values, each after its hidden label, and returns the whole. */
    public static String b(String a, String b, StringBuilder builder, int first, String c, String d, int second,
            String e, String f, int third) {
        builder.append(a).append(b).append(first);
        builder.append(c).append(d).append(second);
        builder.append(e).append(f).append(third);
        return builder.toString();
    }
}
