// Stand-in for the AppLovin SDK helper com.applovin.impl.sdk.ab_2, which the first commit does not hold: the init task
// (com.applovin.impl.sdk.e.n_2) hands it the SDK on the UI thread once started, behind a setting that is off by default;
// no caller shows more. The ad service it belongs to is absent in this build, so it does nothing.
package com.applovin.impl.sdk;

public final class ab_2 {

    private ab_2() {
    }

    public static void a(final n_2 sdk) {
    }
}
