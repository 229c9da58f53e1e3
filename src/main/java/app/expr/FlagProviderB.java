package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

/**
 * Holds a static BooleanFlag5 made during class initialization by a FlagBuilder over the cached
 * Uri from UriCache. getFlag calls get each time and unboxes the Boolean, so it sees the flag's
 * current value.
 */
public final class FlagProviderB implements BooleanSettings {
    public static final BooleanFlag5 ENABLED_FLAG;

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        FlagBuilder builder = new FlagBuilder(uri, false, true);
        BooleanFlag5 flag5 = (BooleanFlag5)((FlagBuilder)builder).createFlag(StringDecoder.decode("", ""), false);
        ENABLED_FLAG = flag5;
    }

    @Override
    public final boolean getFlag() {
        return ((Boolean)FlagProviderB.ENABLED_FLAG.get()).booleanValue();
    }
}
