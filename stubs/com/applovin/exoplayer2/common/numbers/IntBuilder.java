// Stand-in for com.applovin.exoplayer2.common.numbers.IntBuilder, an outlined string-building step under the package
// names of the player library AppLovin bundles: starts a builder with a number.
package com.applovin.exoplayer2.common.numbers;

public final class IntBuilder {
    private IntBuilder() {
    }

    public static StringBuilder startWith(int value) {
        return new StringBuilder().append(value);
    }
}
