/*
 * Lazily builds one Uri from a prefix plus the URL-encoded key and caches it. synchronized guards
 * the ArrayMap, which is not thread-safe.
 */
package app.expr;

import android.net.Uri;

import androidx.collection.ArrayMap;
import app.util.StringDecoder;

public final class UriCache {

  public static final ArrayMap uriCache = new ArrayMap<>();

  public static synchronized Uri getCachedUri() {
    String key = StringDecoder.lookupString("", "");
    Uri uri = (Uri) uriCache.getOrDefault(key, null);
    if (uri == null) {
      uri =
          Uri.parse(
              StringDecoder.lookupString("", "")
                  .concat(String.valueOf(Uri.encode(key))));
      uriCache.put(key, uri);
    }
    return uri;
  }
}
