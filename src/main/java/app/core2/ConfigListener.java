package app.core2;

import android.content.Context;

/** The application context the ad SDK's settings were initialised with (registered through ConfigLoader3). */
public final class ConfigListener {
    public final Context context;

    public ConfigListener(Context context) {
        this.context = context;
    }
}
