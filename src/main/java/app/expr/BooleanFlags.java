/*
 * Exposes one boolean flag, built once in the static initializer from a FlagBuilder over the
 * cached Uri with default false; getBoolean unboxes the flag's current value on each call.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class BooleanFlags implements BooleanFlagValues {

  public static final BooleanFlag5 flag;

  @Override
  public final boolean getBoolean() {
    boolean value = (Boolean) flag.get();
    return value;
  }

  static {
    StringDecoder.decode("", "");
    Uri cachedUri = UriCache.getCachedUri();
    FlagBuilder window = new FlagBuilder(cachedUri, false, true);
    flag = (BooleanFlag5) window.createFlag(StringDecoder.decode("", ""), false);
  }
}
