package com.applovin.exoplayer2;

import java.util.Map;

/** Outlined map step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class v0_2 {
    private v0_2() {
    }

    /** Puts value under the first hidden key and returns the second hidden string, the caller's next key. */
    public static String a(String a, String b, Map<String, String> map, String value, String c, String d) {
        map.put(a + b, value);
        return c + d;
    }
}
