/*
 * Implements FlagProvider3 with two boolean flags that the static initializer creates once from
 * the cached URI and a shared FlagBuilder; reset does nothing, and each getter reads its flag on
 * every call and unboxes the Boolean.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class FlagDefaults implements FlagProvider3 {
    public static final BooleanFlag5 ENABLED_FLAG;
    public static final BooleanFlag5 DEBUG_FLAG;

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isLoggingEnabled() {
        return (Boolean) ENABLED_FLAG.get();
    }

    @Override
    public final boolean isDebugEnabled() {
        return (Boolean) DEBUG_FLAG.get();
    }

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        // Unlike EnabledFlag, this builder gets true as its second argument; all flags here come
        // from this one builder.
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        builder.createFlag(StringDecoder.decode("", ""), true);
        ENABLED_FLAG = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), true);
        DEBUG_FLAG = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), true);
    }
}
