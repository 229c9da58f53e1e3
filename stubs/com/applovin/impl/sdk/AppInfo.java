// Stand-in for the AppLovin SDK's description of the host app (part of com.applovin.impl.sdk), which the first commit
// does not hold: the app's label.
package com.applovin.impl.sdk;

import android.content.Context;

public class AppInfo {

    public String getName() {
        final Context context = SdkInstance.getApplicationContext();
        final CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label != null ? label.toString() : null;
    }
}
