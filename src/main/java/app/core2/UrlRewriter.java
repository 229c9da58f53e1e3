/*
 * Mapper that inserts an input string into a fixed url. It replaces a placeholder defined by a
 * flag, and it appends a query parameter, named by another flag, when that parameter is absent. A
 * null input returns the url unchanged. So does a host outside the allowed suffixes when the host
 * check is on.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;

import app.text.MessageBuilder;

public final class UrlRewriter implements Mapper {
  public final String url;

  @Override
  public final Object apply(Object input) {
    String url = this.url;
    String value = (String) input;
    if (value != null) {
      hostCheck: {
        // When enabled, only urls whose host ends with one of the suffixes are rewritten.
        if ((Boolean) Flags.hostCheckEnabled.get()) {
          String[] allowedHostSuffixes = new String[3];
          allowedHostSuffixes[0] = MessageBuilder.build("", "");
          allowedHostSuffixes[1] = MessageBuilder.build("", "");
          allowedHostSuffixes[2] = MessageBuilder.build("", "");
          String host = Uri.parse(url).getHost();
          for (int i = 0; i < 3; i++) {
            if (host.endsWith(allowedHostSuffixes[i])) {
              // A matching suffix breaks out of the labeled block, which skips the early return
              // and lets rewriting continue.
              break hostCheck;
            }
          }
          return url;
        }
      }
      String placeholder = (String) Flags.replacementPlaceholder.get();
      String paramName = (String) Flags.appendParamName.get();
      // Replacement and appending are independent, and both can apply. For example, with paramName
      // p and url a?q=1, input v gives a?q=1&p=v. If p already has a value, the url after
      // replacement is returned.
      if (!TextUtils.isEmpty(placeholder)) {
        url = url.replace(placeholder, value);
      }
      if (!TextUtils.isEmpty(paramName)) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getQueryParameter(paramName))) {
          return uri.buildUpon().appendQueryParameter(paramName, value).toString();
        }
      }
    }
    return url;
  }

  public UrlRewriter(String url) {
    this.url = url;
  }
}
