package app.core2;

import android.content.Context;

import app.util.SettingsStore;

/** The app context bound to the SDK's settings store (ServiceSupplier builds it). */
public class ContextBinding {
    public final Context context;
    public final SettingsStore settings;

    public ContextBinding(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }

    public Context provide() {
        return this.context;
    }
}
