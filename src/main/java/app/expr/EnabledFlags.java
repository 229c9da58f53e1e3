package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class EnabledFlags implements BooleanFlag3 {
    public static final BooleanFlag5 enabledFlag;

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        enabledFlag = (BooleanFlag5) new SessionWindow(uri, false, true).defineBoolean(StringDecoder.decode("", ""), true);
    }

    @Override  // app.expr.BooleanFlag3
    public final boolean isReady() {
        return (boolean)((Boolean)EnabledFlags.enabledFlag.getValue());
    }
}
