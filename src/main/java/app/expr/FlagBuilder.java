package app.expr;

import android.net.Uri;

/** Declares the flags that one configuration source (named by its content uri) holds, each with its default. */
public final class FlagBuilder {
    public final Uri uri;
    public final boolean skipServices;
    public final boolean preferOverrides;

    public FlagBuilder(Uri uri, boolean skipServices, boolean preferOverrides) {
        this.uri = uri;
        this.skipServices = skipServices;
        this.preferOverrides = preferOverrides;
    }

    public final FlagValue createFlag(String name, boolean defaultValue) {
        return new BooleanFlag5(this, name, defaultValue);
    }

    public final FlagValue createLong(String name, long defaultValue) {
        return new LongConfigValue(this, name, defaultValue);
    }

    public final FlagValue createString(String name, String defaultValue) {
        return new StringFlag(this, name, defaultValue);
    }
}
