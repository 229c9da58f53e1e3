/*
 * FlagSource whose answers come from four boolean flags built once in the static initializer from
 * the cached Uri. Their defaults are true, false, false and true in declaration order. Each getter
 * reads its flag at call time, and reset does nothing.
 */
package app.expr;

import android.net.Uri;
import stringtable.StringDecoder;

public final class FlagsHolder implements FlagSource {
  public static final BooleanFlag5 flagA;
  public static final BooleanFlag5 flagB;
  public static final BooleanFlag5 flagC;
  public static final BooleanFlag5 flagD;

  static {
    StringDecoder.decode("", "");
    Uri uri = UriCache.getCachedUri();
    FlagBuilder builder = new FlagBuilder(uri, true, true);
    flagA = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), true);
    flagB = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), false);
    flagC = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), false);
    flagD = (BooleanFlag5) builder.createFlag(StringDecoder.decode("", ""), true);
    builder.createLong(StringDecoder.decode("", ""), 0L);
  }

  @Override
  public boolean isEnabled() {
    return (Boolean) flagA.get();
  }

  @Override
  public boolean isActive() {
    // The getters do not follow declaration order: isActive reads flagC and isLogged reads flagB.
    return (Boolean) flagC.get();
  }

  @Override
  public boolean isReady() {
    return (Boolean) flagD.get();
  }

  @Override
  public boolean isLogged() {
    return (Boolean) flagB.get();
  }

  @Override
  public void reset() {
    // no-op
  }
}
