// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.g_2 (a mediated network's adapter), which the first
// commit does not hold. No network adapter is loaded in this build, so it reports no SDK or adapter version.
package com.applovin.impl.mediation;

public class g_2 {

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }
}
