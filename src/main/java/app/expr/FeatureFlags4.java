/*
 * Exposes one boolean flag, built from a cached URI in the static initializer, as a BooleanFlag4.
 * isEnabled reads that flag's current value.
 */
package app.expr;

import android.net.Uri;

import app.util.StringDecoder;

public final class FeatureFlags4 implements BooleanFlag4 {
    public static final BooleanFlag5 flag;
    @Override
    public boolean isEnabled() {
        // The cast unboxes the result, so a null from get would throw NullPointerException.
        return (Boolean) flag.get();
    }

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        FlagBuilder flagBuilder = new FlagBuilder(uri, false, true);
        flagBuilder.createLong("", 0L);
        flagBuilder.createFlag("", true);
        flag = (BooleanFlag5) flagBuilder.createFlag("", false);
        flagBuilder.createLong("", 0L);
    }
}
