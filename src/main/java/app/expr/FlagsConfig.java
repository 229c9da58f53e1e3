/*
 * Defines three boolean flags from a cached Uri when the class loads and keeps only the first,
 * which isEnabled reads; reset does nothing.
 */
package app.expr;

import android.net.Uri;
import app.text.StringDecoder;

public final class FlagsConfig implements ServiceInterface {
    public static final BooleanFlag5 CONSENT_FLAG;

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        FlagBuilder flagBuilder = new FlagBuilder(uri, false, true);
        CONSENT_FLAG = (BooleanFlag5) flagBuilder.createFlag(StringDecoder.decode("", ""), true);
        flagBuilder.createFlag(StringDecoder.decode("", ""), true);
        flagBuilder.createFlag(StringDecoder.decode("", ""), true);
    }

    public final void reset() {
    }

    public final boolean isEnabled() {
        // The value is cast and unboxed, so a null from the flag throws NullPointerException.
        return (Boolean) CONSENT_FLAG.get();
    }
}
