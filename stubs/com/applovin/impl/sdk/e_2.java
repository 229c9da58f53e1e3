// Stand-in for the AppLovin SDK's host-app helper under its obfuscated name com.applovin.impl.sdk.e_2, which the first
// commit does not hold: a() the app's version name, as reports show it.
package com.applovin.impl.sdk;

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    public static String a() {
        final Context context = n_2.x();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable th) {
            return null;
        }
    }
}
