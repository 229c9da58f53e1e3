/*
 * Holds one boolean flag, built at class load from the cached Uri with default true; isReady
 * returns that flag's current value, unboxed from Boolean.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class EnabledFlags implements BooleanFlag3 {
    public static final BooleanFlag5 enabledFlag;

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        enabledFlag = (BooleanFlag5) new FlagBuilder(uri, false, true).createFlag(StringDecoder.decode("", ""), true);
    }

    @Override  // app.expr.BooleanFlag3
    public final boolean isReady() {
        return (boolean)((Boolean)EnabledFlags.enabledFlag.get());
    }
}
