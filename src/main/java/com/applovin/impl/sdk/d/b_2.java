/*
 * Defines a fixed set of key/label constants, built once and in textual order by the static
 * initializer. Every instance comes from the private factory a(key, label). The factory rejects an
 * empty key, an empty label or a key already in the shared set F, then records the key and builds
 * the object. F therefore holds every key registered so far, and its checks make each key unique
 * across the class.
 */
package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import app.core2.ParcelUtils;

import java.util.HashSet;
import java.util.Set;

public class b_2
{
    /**
     * Keys registered so far; only the factory reads and writes it, and it is called only from the
     * static block.
     */
    private static final Set<String> F;
    /**
     * Label passed to the factory; never empty.
     */
    private final String E;
    /**
     * Key passed to the factory; never empty and unique among all instances.
     */
    private final String D;
    /**
     * Named constants a to z, then A, B and C, assigned in the order of the static block below.
     */
    public static final b_2 a;
    public static final b_2 b;
    public static final b_2 c;
    public static final b_2 d;
    public static final b_2 e;
    public static final b_2 f;
    public static final b_2 g;
    public static final b_2 h;
    public static final b_2 i;
    public static final b_2 j;
    public static final b_2 k;
    public static final b_2 l;
    public static final b_2 m;
    public static final b_2 n;
    public static final b_2 o;
    public static final b_2 p;
    public static final b_2 q;
    public static final b_2 r;
    public static final b_2 s;
    public static final b_2 t;
    public static final b_2 u;
    public static final b_2 v;
    public static final b_2 w;
    public static final b_2 x;
    public static final b_2 y;
    public static final b_2 z;
    public static final b_2 A;
    public static final b_2 B;
    public static final b_2 C;

    /**
     * All checks run before F is touched, so a rejected call leaves F as it was; the key is
     * checked first, so when both key and label are empty the key error is the one reported.
     */
    private static b_2 a(String key, String label) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException(stringtable.StringDecoder.decode("", ""));
        }
        // A repeated key throws here; since this runs inside the static initializer, the exception
        // fails class initialization, and later uses of b_2 then fail with NoClassDefFoundError.
        if (F.contains(key)) {
            throw new IllegalArgumentException(ParcelUtils.appendParts("", "", new StringBuilder(), key));
        }
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException(stringtable.StringDecoder.decode("", ""));
        }
        F.add(key);
        return new b_2(key, label);
    }

    /**
     * Private, so the checked factory is the only way to make an instance.
     */
    private b_2(String key, String label) {
        this.D = key;
        this.E = label;
    }

    static {
        // F must exist before the first factory call below, because static initializers run top to
        // bottom.
        F = new HashSet<String>(32);
        // These seven calls keep no reference; their only lasting effect is to reserve their keys
        // in F, so no later constant may reuse them.
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        // From here each result is kept in a public constant: 29 in all, a through z and then A, B
        // and C.
        a = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        b = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        c = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        d = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        e = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        f = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        g = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        h = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        i = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        j = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        k = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        l = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        m = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        n = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        o = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        p = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        q = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        r = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        s = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        t = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        u = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        v = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        w = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        x = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        y = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        z = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        A = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        B = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
        C = b_2.a(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", ""));
    }
}
