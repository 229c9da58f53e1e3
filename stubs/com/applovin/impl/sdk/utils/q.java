// Stand-in for the AppLovin SDK helper com.applovin.impl.sdk.utils.q, which the first commit does not hold: a(sdk) is a
// line of the SDK's start-up report, read here as the plugin the SDK was started through (core aq()): none.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.n_2;

public final class q {

    private q() {
    }

    public static String a(final n_2 sdk) {
        return sdk.aq() ? "plugin" : "native";
    }
}
