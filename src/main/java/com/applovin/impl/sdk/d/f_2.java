/*
 * Defines a fixed set of named keys, each created once by the static initializer through the
 * private factory a(key, persistent). The factory rejects an empty or already-registered key and
 * records the key in u. When persistent is true, it also adds the new instance to w, which b()
 * exposes.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import app.core2.ParcelUtils;

import java.util.HashSet;
import java.util.Set;

public class f_2
{
    private static final Set<String> u;
    /**
     * Instances registered as persistent; f_2 declares no equals or hashCode, so membership is by
     * identity, and the unique-key rule keeps one instance per key.
     */
    private static final Set<f_2> w;
    private final String v;
    public static final f_2 a;
    public static final f_2 b;
    public static final f_2 c;
    public static final f_2 d;
    public static final f_2 e;
    public static final f_2 f;
    public static final f_2 g;
    public static final f_2 h;
    public static final f_2 i;
    public static final f_2 j;
    public static final f_2 k;
    public static final f_2 l;
    public static final f_2 m;
    public static final f_2 n;
    public static final f_2 o;
    public static final f_2 p;
    public static final f_2 q;
    public static final f_2 r;
    public static final f_2 s;
    public static final f_2 t;

    /**
     * Checks run before u is changed, so a rejected key leaves both sets unchanged; an exception
     * here fails class initialization.
     */
    private static f_2 a(String key, boolean persistent) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(stringtable.StringDecoder.decode("", ""));
        }
        if (u.contains(key)) {
            throw new IllegalArgumentException(ParcelUtils.appendParts("", "", new StringBuilder(), key));
        }
        u.add(key);
        f_2 eventKey = new f_2(key);
        if (persistent) {
            w.add(eventKey);
        }
        return eventKey;
    }

    /**
     * Shorthand for a non-persistent key.
     */
    private static f_2 a(String key) {
        return f_2.a(key, false);
    }

    private f_2(String name) {
        this.v = name;
    }

    /**
     * Returns the set itself rather than a copy, so a change made by one caller is seen by every
     * other caller.
     */
    public static Set<f_2> b() {
        return w;
    }

    public String a() {
        return this.v;
    }

    static {
        u = new HashSet<String>(32);
        w = new HashSet<f_2>(16);
        a = f_2.a(stringtable.StringDecoder.decode("", ""));
        b = f_2.a(stringtable.StringDecoder.decode("", ""));
        c = f_2.a(stringtable.StringDecoder.decode("", ""));
        d = f_2.a(stringtable.StringDecoder.decode("", ""));
        e = f_2.a(stringtable.StringDecoder.decode("", ""));
        f = f_2.a(stringtable.StringDecoder.decode("", ""));
        g = f_2.a(stringtable.StringDecoder.decode("", ""));
        h = f_2.a(stringtable.StringDecoder.decode("", ""));
        // Nine constants pass true (i, j, k, l, n, q, r, s, t), so w holds those nine after
        // initialization.
        i = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        j = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        k = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        l = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        m = f_2.a(stringtable.StringDecoder.decode("", ""));
        n = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        o = f_2.a(stringtable.StringDecoder.decode("", ""));
        p = f_2.a(stringtable.StringDecoder.decode("", ""));
        q = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        r = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        s = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        t = f_2.a(stringtable.StringDecoder.decode("", ""), true);
        // These last two keep no reference and are not persistent; they only reserve their keys in
        // u.
        f_2.a(stringtable.StringDecoder.decode("", ""));
        f_2.a(stringtable.StringDecoder.decode("", ""));
    }
}
