package com.applovin.exoplayer2.e.e;

import java.util.Map;

/** Outlined steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class h_2 {
    private h_2() {
    }

    /** Puts value under key and returns the next hidden key. */
    public static String a(int value, Map<String, Integer> map, String key, String a, String b) {
        map.put(key, value);
        return a + b;
    }

    /** Appends value, then the closing hidden text, and returns the whole. */
    public static String b(StringBuilder builder, int value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
        return builder.toString();
    }

    /** Appends value, then the closing hidden text, and returns the whole. */
    public static String c(StringBuilder builder, String value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
        return builder.toString();
    }
}
