/*
 * Exposes one boolean setting through BoolFlagSource, backed by a flag that the static initializer
 * builds once from the cached URI.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class EnabledFlag implements BoolFlagSource {
    public static final BooleanFlag5 ENABLED_FLAG;

    @Override
    public final boolean isEnabled() {
        // The flag is read on every call and the Boolean is unboxed on return.
        Boolean value = (Boolean) ENABLED_FLAG.get();
        return value;
    }

    static {
        // The decoded value here is discarded; only the call is made.
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        FlagBuilder builder = new FlagBuilder(uri, false, true);
        ENABLED_FLAG = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), true);
    }
}
