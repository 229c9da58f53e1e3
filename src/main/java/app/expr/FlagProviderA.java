/*
 * Holds one BooleanFlag5 built once during class initialization: a FlagBuilder over UriCache's
 * cached Uri creates it from a decoded name and false. getFlag reads and unboxes its value on
 * every call rather than caching it.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class FlagProviderA implements BooleanFlag2 {
    public static final BooleanFlag5 ENABLED_FLAG;

    static {
        StringDecoder.decode("", "");
        Uri contentUri = UriCache.getCachedUri();

        BooleanFlag5 flag = (BooleanFlag5) new FlagBuilder(contentUri, false, true).createFlag(StringDecoder.decode("", ""), false);
        ENABLED_FLAG = flag;
    }

    @Override  // app.expr.BooleanFlag2
    public final boolean getFlag() {
        BooleanFlag5 flag5 = FlagProviderA.ENABLED_FLAG;

        return (Boolean) flag5.get();
    }
}
