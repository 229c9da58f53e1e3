package com.applovin.exoplayer2.callbacks;

import kotlin.jvm.functions.Function1;

/** Outlined step of an observer lambda. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class f1_2 {
    private f1_2() {
    }

    /** Hands value to callback, which must be set (the hidden string names it). */
    public static void b(String a, String b, Function1<Object, ?> callback, Object value) {
        if (callback == null) {
            throw new NullPointerException(a + b);
        }
        callback.invoke(value);
    }
}
