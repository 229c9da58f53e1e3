/*
 * Exposes one boolean flag: FLAG is built once at class initialization from the URI returned by
 * UriCache.getCachedUri, and isActive reads its current value on every call.
 */
package app.expr;

import android.net.Uri;

import app.util.Util;

public final class BooleanFlag implements SessionListener {
    public static final BooleanFlag5 FLAG;

    @Override
    public void onStart() {
    }

    @Override
    public boolean isActive() {
        return (Boolean) FLAG.get();
    }

    static {
        Util.decode("", "");
        Uri uri = UriCache.getCachedUri();
        FLAG = (BooleanFlag5)(new FlagBuilder(uri, true, true)).createFlag(Util.decode("", ""), true);
    }
}
