// Stand-in for com.facebook.internal.p, a class under the Facebook SDK's minified names that fetches an app's
// settings from the Facebook service: with the service absent there are none.
package com.facebook.internal;

public final class p_2 {
    public String k;
    /** The app-config part of the settings, as JSON text. */
    public String m;

    private p_2() {
    }

    public static p_2 f(String applicationId, boolean forceRequest) {
        return null;
    }
}
