package com.applovin.exoplayer2.b;

/** Outlined arithmetic step. */
public final class m0_2 {
    private m0_2() {
    }

    /** value * multiplier / divisor + addend: the grown capacity of an array-backed list. */
    public static int a(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
