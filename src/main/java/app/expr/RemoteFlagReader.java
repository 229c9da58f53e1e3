/*
 * Boolean source backed by one remote flag. At class load it builds flags on the URI from UriCache
 * and keeps only the third, a boolean, in flagValue.
 */
package app.expr;

import android.net.Uri;

import app.util.StringDecoder;

public final class RemoteFlagReader implements BooleanValue2 {

  public static final BooleanFlag5 flagValue;

  static {
    StringDecoder.lookupString("", "");
    Uri uri = UriCache.getCachedUri();
    FlagBuilder flagBuilder = new FlagBuilder(uri, false, true);
    flagBuilder.createFlag(
        StringDecoder.lookupString("", ""), true);
    flagBuilder.createFlag(
        StringDecoder.lookupString("", ""), true);
    flagValue =
        (BooleanFlag5) flagBuilder.createFlag(StringDecoder.lookupString("", ""), false);
    flagBuilder.createLong(
        StringDecoder.lookupString("", ""), 0L);
  }

  @Override
  public final boolean get() {
    // The flag's value is cast to Boolean and then unboxed.
    return ((Boolean) RemoteFlagReader.flagValue.get()).booleanValue();
  }
}
