// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.Omid, which the first commit does not hold.
// Ad measurement is a service this build does without: activation leaves OMID inactive.
package com.iab.omid.library.applovin;

import android.content.Context;

public final class Omid {

    public static void activate(final Context context) {
        // No measurement service to start
    }

    public static boolean isActive() {
        return false;
    }

    public static String getVersion() {
        return "";
    }
}
