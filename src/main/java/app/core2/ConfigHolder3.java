package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The context, a weak reference to it and the ad config that a component's suppliers hand out. */
public class ConfigHolder3 {
    public final Context context;
    public final WeakReference reference;
    public final AdConfig config;
    public final AdConfig adConfig;

    public ConfigHolder3(Context context, AdConfig config) {
        this.context = context;
        this.reference = new WeakReference(context);
        this.config = config;
        this.adConfig = config;
    }
}
