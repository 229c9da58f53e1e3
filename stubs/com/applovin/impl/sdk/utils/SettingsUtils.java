// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.SettingsUtils, which the first commit does not hold:
// the app's configuration as the mediation debugger reads it (enabled while the app is a debuggable build).
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class SettingsUtils {

    public static Config getConfig(final Context context) {
        final boolean debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new Config(debuggable);
    }

    public static class Config {

        private final boolean enabled;

        Config(final boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
