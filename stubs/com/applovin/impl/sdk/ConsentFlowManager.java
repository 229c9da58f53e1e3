// Stand-in for the AppLovin SDK's consent flow (the terms and privacy-policy flow it can show, part of
// com.applovin.impl.sdk), which the first commit does not hold. The flow is not enabled in this build and holds no
// consent string.
package com.applovin.impl.sdk;

public class ConsentFlowManager {

    /** Whether the consent flow is enabled. */
    public boolean a() {
        return false;
    }

    /** Whether the SDK's alerts are held back: while the consent flow is enabled. */
    public boolean isSuppressed() {
        return a();
    }

    /** Shows the consent flow: it is not enabled, so there is nothing to show. */
    public void d() {
    }

    /** The consent string the flow stored. */
    public String c() {
        return null;
    }
}
