package app.core2;

import android.content.Context;

/** A context with the ad config (and so the version) it runs under. */
public class VersionedContext {
    public final Context context;
    public final AdConfig config;

    public VersionedContext(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
