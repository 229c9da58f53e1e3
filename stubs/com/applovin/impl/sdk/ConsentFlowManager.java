// Stand-in for the AppLovin SDK's consent flow (the terms and privacy-policy flow it can show, part of
// com.applovin.impl.sdk), which the first commit does not hold. The flow is not enabled in this build and holds no
// consent string.
package com.applovin.impl.sdk;

public class ConsentFlowManager {

    /** Whether the consent flow is enabled. */
    public boolean a() {
        return false;
    }

    /** The consent string the flow stored. */
    public String c() {
        return null;
    }
}
