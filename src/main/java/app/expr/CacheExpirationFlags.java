/*
 * Builds flags once in the static initializer from a FlagBuilder over the cached Uri. It creates
 * three boolean flags with default true whose results are not stored, and one long value with
 * default 203600L. getExpiration unboxes that long on each call.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class CacheExpirationFlags implements LongFlagValues {

  public static final LongConfigValue cacheExpiration;

  @Override
  public final long getExpiration() {
    long expiration = (Long) cacheExpiration.get();
    return expiration;
  }

  static {
    StringDecoder.decode("", "");
    Uri cachedUri = UriCache.getCachedUri();
    FlagBuilder window = new FlagBuilder(cachedUri, false, true);
    window.createFlag(StringDecoder.decode("", ""), true);
    window.createFlag(StringDecoder.decode("", ""), true);
    window.createFlag(StringDecoder.decode("", ""), true);
    cacheExpiration = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 203600L);
  }
}
