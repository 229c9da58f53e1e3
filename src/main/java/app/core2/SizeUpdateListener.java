/*
 * Reads a height from the message map, parses it as an integer and applies it to the wrapped
 * WebViewWrapper. A new layout is requested only when the value differs from the current one.
 */
package app.core2;

import android.text.TextUtils;
import app.text.TextResolver;

import java.util.Map;

public final class SizeUpdateListener implements MessageHandler {
  public final WebViewWrapper heightView;

  @Override
  public final void handle(Object widthView, Map map) {
    Config gmsg = (Config) widthView;
    // A null map, a missing or empty value, or a non-numeric string leaves the height unchanged.
    // Parse failures are logged as warnings.
    if (map != null) {
      String str = (String) map.get(TextResolver.resolve("", ""));
      if (!TextUtils.isEmpty(str)) {
        try {
          int intValue = Integer.parseInt(str);
          // The view is locked while its requestedHeight is compared and updated.
          synchronized (this.heightView) {
            WebViewWrapper gmsgHandlerView2 = this.heightView;
            if (gmsgHandlerView2.requestedHeight != intValue) {
              gmsgHandlerView2.requestedHeight = intValue;
              gmsgHandlerView2.requestLayout();
            }
          }
          return;
        } catch (Exception e) {
          Logger2.warnWithThrowable(TextResolver.resolve("", ""), e);
        }
      }
    }
  }

  public SizeUpdateListener(WebViewWrapper heightViewService) {
    this.heightView = heightViewService;
  }
}
