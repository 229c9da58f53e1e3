/*
 * Resolves a click URI by letting the handler's event handler rewrite it with the unwrapped view.
 * The result is returned only if it carries a particular decrypted query parameter.
 */
package ads.clicks;

import android.net.Uri;
import android.view.View;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import app.core2.DeepLinkException;
import app.core2.Logger2;
import ads.strings.StringCipher;

import java.util.concurrent.Callable;

public final class ClickUrlResolver implements Callable {
  public final ClickUrlHandler signals;
  public final Uri uri;
  public final ObjectWrapper view;

  public ClickUrlResolver(
      ClickUrlHandler clickUrlHandler, Uri uri, ObjectWrapper objectWrapper) {
    this.signals = clickUrlHandler;
    this.uri = uri;
    this.view = objectWrapper;
  }

  @Override
  public final Object call() throws Exception {
    ClickUrlHandler clickUrlHandler = this.signals;
    Uri uri = this.uri;
    ObjectWrapper objectWrapper = this.view;
    Uri uri2 = uri;
    try {
      uri2 =
          clickUrlHandler.eventHandler.handleClick(
              uri2,
              clickUrlHandler.context,
              (View) ObjectWrapper2.unwrap(objectWrapper),
              null);
    } catch (DeepLinkException e) {
      // A DeepLinkException is only logged, so the check below then runs on the original,
      // unrewritten URI.
      Logger2.warnWithThrowable("", e);
    }
    // If the parameter is missing, whether from the rewritten URI or the original one, call fails
    // with a generic Exception carrying a decrypted message.
    if (uri2.getQueryParameter(StringCipher.decrypt("", "")) != null) {
      return uri2;
    }
    throw new Exception(StringCipher.decrypt("", ""));
  }
}
