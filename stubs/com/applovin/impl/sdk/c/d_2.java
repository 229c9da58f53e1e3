// Stand-in for the AppLovin SDK's stored-value keys under the obfuscated name com.applovin.impl.sdk.c.d_2, which the
// first commit does not hold: the keys themselves are PreferenceKey's ({@code c.d_2.A} is config.d_2.A).
package com.applovin.impl.sdk.c;

import com.applovin.impl.sdk.config.PreferenceKey;

public final class d_2 {

    public static final PreferenceKey<String> A = com.applovin.impl.sdk.config.d_2.A;
    public static final PreferenceKey<String> B = com.applovin.impl.sdk.config.d_2.B;

    private d_2() {
    }
}
