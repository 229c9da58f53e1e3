/*
 * Immutable record of two strings, an optional string-to-string map and a boolean, all fixed in
 * the constructor and read back through getters a() to d(); toString joins the four values after a
 * decoded prefix.
 */
package com.applovin.impl.sdk.d;

import androidx.lifecycle.o0_2;

import java.util.Map;

public class a_2
{
    private final boolean d;
    private final Map<String, String> c;
    private final String a;
    private final String b;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(stringtable.StringDecoder.decode("", ""));
        o0_2.c(builder, a, '\'', "", "");
        o0_2.c(builder, b, '\'', "", "");
        return builder.append(c).append('\'').append(stringtable.StringDecoder.decode("", "")).append(d).append('\'').append('}').toString();
    }

    public a_2(String endpoint, String payload) {
        // The two-argument form leaves the map null and the flag false, so callers of c() must
        // allow for null.
        this(endpoint, payload, null, false);
    }
    public a_2(String endpoint, String payload, Map<String, String> headers, boolean secure) {
        this.a = endpoint;
        this.b = payload;
        this.c = headers;
        this.d = secure;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public Map<String, String> c() {
        return c;
    }

    public boolean d() {
        return d;
    }
}
