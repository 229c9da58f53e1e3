/*
 * Returns the WebView CookieManager singleton, or null when AdServices reports a root or system
 * uid or when getInstance throws. Any such throwable is both logged and sent to the error reporter
 * before null is returned, so callers must handle null.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;

import ads.webview.AdServices;
import app.core2.Logger2;
import app.strings.JsonhtmlGetDecoder;

@TargetApi(21)
public class CookieHelper extends PlatformHooks {
    public CookieHelper() {
        super(null);
    }

    public final CookieManager getCookieManager(Context context) {
        if (AdServices.instance.webUtils.isRootOrSystemUid()) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            Throwable th2 = th;
            Logger2.errorWithThrowable(JsonhtmlGetDecoder.decode("", ""), th2);
            AdServices.instance.errorReporter.report(th2, JsonhtmlGetDecoder.decode("", ""));
            return null;
        }
    }
}
