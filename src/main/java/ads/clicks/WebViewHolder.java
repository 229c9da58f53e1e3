package ads.clicks;

import android.content.Context;
import android.webkit.WebView;

/** The web view an H5 ad's page runs in, with its context: query-info results go back to the page through it. */
public final class WebViewHolder {
    public final Context context;
    public final WebView webView;

    public WebViewHolder(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
