package com.applovin.exoplayer2.e.e;

import android.util.Log;

/** Outlined logging step. */
public final class i_2 {
    private i_2() {
    }

    /** Appends value to the message and logs it under tag. */
    public static void b(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }
}
