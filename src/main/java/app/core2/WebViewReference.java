/*
 * Weak reference to a WebView, so holding it does not keep the WebView from being garbage
 * collected.
 */
package app.core2;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewReference extends WeakReference {

  public WebViewReference(WebView webView) {
    super(webView);
  }
}
