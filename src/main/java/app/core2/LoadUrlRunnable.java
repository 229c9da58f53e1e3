package app.core2;

import android.webkit.WebView;

/** Loads a url (a script) in a web view, posted to the web view's own thread. */
public final class LoadUrlRunnable implements Runnable {
    public final WebView webView;
    public final String url;

    public LoadUrlRunnable(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }
}
