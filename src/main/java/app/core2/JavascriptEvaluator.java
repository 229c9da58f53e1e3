/*
 * Runnable that evaluates a fixed script in a WebView and passes the result to a
 * WebViewValueCallback created in the constructor from the same arguments.
 */
package app.core2;

import android.webkit.WebView;

/**
 * JavaScript执行器类
 * 执行JavaScript代码并处理返回结果
 */
public final class JavascriptEvaluator implements Runnable {

    public final ScreenWatcher bridge;
    public final WebViewValueCallback resultCallback;
    public final WebView webView;


    public JavascriptEvaluator(ScreenWatcher jsBridge, TextBlock viewVisitor, WebView webView, boolean flag) {
        this.bridge = jsBridge;
        this.webView = webView;
        this.resultCallback = new WebViewValueCallback(this, viewVisitor, webView, flag);
    }

    @Override
    public final void run() {
        // When JavaScript is disabled nothing runs and the callback is never invoked.
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                this.webView.evaluateJavascript(StringTable.StringDecoder.decode("", ""), this.resultCallback);
            } catch (Throwable t) {
                // If evaluation throws, the callback still receives an empty string so its
                // consumer gets a result.
                this.resultCallback.onReceiveValue("");
            }
        }

    }
}
