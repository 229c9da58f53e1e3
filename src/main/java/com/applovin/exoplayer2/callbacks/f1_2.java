package com.applovin.exoplayer2.callbacks;

import com.applovin.impl.sdk.config.SettingKey;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;

/**
 * Outlined steps: an observer lambda's call, a duration setting. A pair of string arguments is a hidden string, kept
 * as its parts joined.
 */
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

    /** The setting named name whose default is amount of unit, in milliseconds. */
    public static SettingKey<Long> a(TimeUnit unit, long amount, String name) {
        return SettingKey.create(name, unit.toMillis(amount));
    }
}
