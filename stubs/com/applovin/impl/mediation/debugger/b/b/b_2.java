// Stand-in for the AppLovin MAX debugger's SDK version under the obfuscated name
// com.applovin.impl.mediation.debugger.b.b.b_2, which the first commit does not hold: VersionInfo under its short name
// (g() whether the version is well formed).
package com.applovin.impl.mediation.debugger.b.b;

import com.applovin.impl.mediation.debugger.details.VersionInfo;

public class b_2 extends VersionInfo {

    public b_2(final String rawVersion) {
        super(rawVersion);
    }

    public boolean g() {
        return isValid();
    }
}
