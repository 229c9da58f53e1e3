/*
 * Tests whether a URL's scheme equals one fixed value from StringTable. It logs the URL and any
 * mismatch, and falls back to the base class check when the scheme does not match.
 */
package app.core2;

import android.net.Uri;

public final class HttpUrlMatcher extends ConfigSourceAdapterBase {
  @Override
  public boolean matchesScheme(String url) {
    String tagText = StringTable.MessageBuilder.decode("", "").concat(String.valueOf(url));
    Logger2.debugChunked(tagText);

    Uri parsed = Uri.parse(url);
    String expected = StringTable.MessageBuilder.decode("", "");
    // Uri.parse does not validate its input; a URL with no scheme gives null here, equals then
    // returns false, and the base class decides.
    String scheme = parsed.getScheme();
    if (expected.equals(scheme)) {
      return true;
    }

    String mismatchMessage = StringTable.MessageBuilder.decode("",
            "");
    Logger2.debugChunked(mismatchMessage);

    return super.matchesScheme(url);
  }

  public HttpUrlMatcher(String scheme) {
    super(scheme);
  }
}
