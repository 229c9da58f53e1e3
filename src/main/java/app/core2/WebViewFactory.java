/*
 * Creates an ad web view by initializing config keys for the context and building a zone factory
 * from all the given settings. Any throwable during construction becomes a WebViewException
 * carrying the cause, so callers handle a single failure type.
 */
package app.core2;

import android.content.Context;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;
import ads.webview.AppGlobals;
import ads.webview.RequestPair;

@ParametersAreNonnullByDefault
public final class WebViewFactory {

  public static Config createWebView(Context ctx,
                              ConnectionMode connectionMode,
                              String adUnitId,
                              boolean testMode,
                              boolean debugOn,
                              DeepLinkHandler dl,
                              TouchEventSource touch,
                              AdConfig meta,
                              AdLifecycleListener cb,
                              RequestPair settings,
                              FileLogger fl,
                              RemoteConfig2 response,
                              ResponseParser3 prod) throws WebViewException {
    // Key initialization runs outside the try, so its failures are not wrapped.
    ConfigKeys.init(ctx);

    Config webView;
    try {
      ZoneFactory zoneFactory = new ZoneFactory(ctx, connectionMode,
              adUnitId, testMode, debugOn, dl, touch, meta, cb, settings, fl, response, prod);
      StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
      try {
        // creation may touch the disk, so allow it only for this call
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
        webView = (Config) zoneFactory.build();
      } finally {
        // The previous thread policy is restored even if building fails, so the relaxed disk
        // access never outlives this call.
        StrictMode.setThreadPolicy(threadPolicy);
      }
    } catch (Throwable th) {
      String message = StringTable.StringDecoder.decode("", "");
      throw new WebViewException(th);
    }

    return (Config) webView;
  }

}
