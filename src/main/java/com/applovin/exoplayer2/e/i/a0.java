/*
 * Starts a new string builder already holding an int's decimal text, so a(-7) gives a builder
 * holding "-7" for the caller to append to.
 */
package com.applovin.exoplayer2.e.i;

/** Outlined string-building step. */
public final class a0 {
    private a0() {
    }

    public static StringBuilder a(int value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }
}
