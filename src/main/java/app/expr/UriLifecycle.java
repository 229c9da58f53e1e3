/*
 * Reports readiness from a boolean flag built once from the cached URI through FlagBuilder, with
 * default false. reset does nothing, so readiness follows the flag alone.
 */
package app.expr;

import android.net.Uri;
import app.util.Support;

public final class UriLifecycle implements Resettable {
    public static final BooleanFlag5 cachedFlag;

    static {
        Support.decode("", "");
        Uri uri = UriCache.getCachedUri();
        cachedFlag = (BooleanFlag5) new FlagBuilder(uri, false, true).createFlag(Support.decode("", ""), false);
    }

    @Override // app.expr.Resettable
    public final boolean isReady() {
        return ((Boolean) cachedFlag.get()).booleanValue();
    }

    @Override // app.expr.Resettable
    public final void reset() {
    }
}
