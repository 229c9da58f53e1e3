/*
 * Exposes as a BooleanSource a boolean flag built once in the static initializer from the cached
 * URI through FlagBuilder, with default false.
 */
package app.expr;

import android.net.Uri;
import app.util.Support;

public final class UriFlagReader implements BooleanSource {
    public static final BooleanFlag5 cachedFlag;

    static {
        Support.decode("", "");
        Uri uri = UriCache.getCachedUri();
        cachedFlag = (BooleanFlag5) new FlagBuilder(uri, false, true).createFlag(Support.decode("", ""), false);
    }

    @Override // app.expr.BooleanSource
    public final boolean get() {
        return ((Boolean) cachedFlag.get()).booleanValue();
    }
}
