/*
 * A Cancellable whose completion follows a boolean flag. The static initializer builds the flag
 * once from the cached Uri, execute does nothing, and isComplete returns the flag's current value
 * on each call.
 */
package app.expr;

import android.net.Uri;
import app.text.StringDecoder;

public final class RemoteConfigHolder implements Cancellable
{
    public static final BooleanFlag5 config;

    static
    {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        config = (BooleanFlag5)new FlagBuilder(uri, true, true).createFlag(StringDecoder.decode("", ""), true);
    }

    @Override
    public final void execute()
    {
    }

    @Override
    public final boolean isComplete()
    {
        return ((Boolean)RemoteConfigHolder.config.get()).booleanValue();
    }
}
