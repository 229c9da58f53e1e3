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
    SessionWindow window = new SessionWindow(cachedUri, false, true);
    window.createBooleanFlag(StringDecoder.decode("", ""), true);
    window.createBooleanFlag(StringDecoder.decode("", ""), true);
    window.createBooleanFlag(StringDecoder.decode("", ""), true);
    cacheExpiration = (LongConfigValue) window.createLongFlag(StringDecoder.decode("", ""), 203600L);
  }
}
