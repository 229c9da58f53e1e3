/*
 * Flag holder whose static block creates five flags from one FlagBuilder on the cached URI and
 * keeps only one boolean and one long. isReady and getValue read those two on each call, and reset
 * does nothing.
 */
package app.expr;

import android.net.Uri;
import util.StringDecoder;

public final class FeatureFlags3 implements ResettableFlag {
  public static final BooleanFlag5 enabledFlag;
  public static final LongConfigValue valueFlag;

  static {
    StringDecoder.decode("", "");
    Uri uri = UriCache.getCachedUri();
    FlagBuilder flagBuilder =
        new FlagBuilder(uri, true, true);
    flagBuilder.createFlag(StringDecoder.decode("", ""), true);
    flagBuilder.createFlag(
        StringDecoder.decode("", ""),
        true);
    enabledFlag = (BooleanFlag5) flagBuilder.createFlag(StringDecoder.decode("", ""), true);
    flagBuilder.createFlag(StringDecoder.decode("", ""), true);
    valueFlag = (LongConfigValue) flagBuilder.createLong(StringDecoder.decode("", ""), 0L);
  }

  @Override
  public boolean isReady() {
    // Unboxing throws NullPointerException if the flag yields null.
    return (Boolean) enabledFlag.get();
  }

  @Override
  public long getValue() {
    // Same unboxing rule as isReady, applied to the long flag.
    return (Long) valueFlag.get();
  }

  @Override
  public void reset() {
  }
}
