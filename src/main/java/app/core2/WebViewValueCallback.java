/*
 * Receives the result of a JavaScript evaluation in one WebView, adds the extracted text to a
 * shared TextBlock, and flushes the block once every pending evaluation has reported.
 * pageState.state serves as an outstanding-call counter guarded by pageState.lock: each callback
 * decrements it, and the one that sees zero hands the block to the screen watcher's settings for
 * flushing.
 */
package app.core2;

import ads.webview.AdServices;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewValueCallback implements ValueCallback {

  public final JavascriptEvaluator owner;
  public final TextBlock pageState;
  public final WebView webView;
  public final boolean isMainFrame;

  public WebViewValueCallback(
      JavascriptEvaluator owner, TextBlock pageState, WebView webView, boolean isMainFrame) {
    this.owner = owner;
    this.pageState = pageState;
    this.webView = webView;
    this.isMainFrame = isMainFrame;
  }

  @Override
  public final void onReceiveValue(Object id) {
    JavascriptEvaluator owner = this.owner;
    TextBlock pageState = this.pageState;
    WebView webView = this.webView;
    boolean isMainFrame = this.isMainFrame;
    String result = (String) id;
    ScreenWatcher screenWatcher = owner.bridge;
    Objects.requireNonNull(screenWatcher);
    synchronized (pageState.lock) {
      // The counter is decremented before parsing, so an empty result still counts as finished.
      pageState.state--;
    }
    try {
      if (!TextUtils.isEmpty(result)) {
        JSONObject resultObj = new JSONObject(result);
        String text = resultObj.optString(StringTable.StringDecoder.decode("", ""));
        // The page title goes on its own line before the text unless flagQ is set or the title is
        // empty; position and size always come from the WebView.
        if (!screenWatcher.flagQ && !TextUtils.isEmpty(webView.getTitle())) {
          pageState.addText(
              webView.getTitle() + "\n" + text, isMainFrame, webView.getX(),
              webView.getY(), webView.getWidth(), webView.getHeight());
        } else {
          pageState.addText(
              text, isMainFrame, webView.getX(),
              webView.getY(), webView.getWidth(), webView.getHeight());
        }
      }
      boolean flushReady;
      synchronized (pageState.lock) {
        // For example, with three evaluations started, the third callback to arrive sees 0 and
        // flushes.
        flushReady = pageState.state == 0;
      }
      if (flushReady) {
        screenWatcher.settings.flush(pageState);
      }
    } catch (JSONException e) {
      Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
    } catch (Throwable t) {
      Logger2.debugWithThrowable(StringTable.StringDecoder.decode("", ""), t);
      AdServices.diagnostics.reporter.report(t, StringTable.StringDecoder.decode("", ""));
    }
  }
}
