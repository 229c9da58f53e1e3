/*
 * Owns a JavaScript-enabled WebView for a bridge. reset creates a new view, wraps it in webViewRef
 * and records the load time. dispatch turns a message's resources into a JSONObject and passes it
 * on. clearWebView drops the reference and destroys the view after a delay based on that load
 * time.
 */
package app.core2;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewSession extends WebViewBridge3 {
    public WebView webView;
    public final Map jsonMap;
    /**
     * Holds the System.nanoTime value of the last reset, or null if reset has not run.
     */
    public Long lastLoadTime = null;

    public WebViewSession(Map map) {
        this.jsonMap = map;
    }

    @Override
    public final void clearWebView() {
        webViewRef.clear();

        // Delay is 4s minus the time since the last load, but at least 2s
        long durationMs;
        if (lastLoadTime == null) {
            durationMs = 4000L;
        } else {
            long elapsed = System.nanoTime() - lastLoadTime;
            durationMs = TimeUnit.MILLISECONDS.convert(elapsed, TimeUnit.NANOSECONDS);
        }

        // Examples: a last load 500 ms ago gives 3500 ms. One 3000 ms ago gives 1000 ms, raised to
        // 2000. With no load recorded, 4000 minus 4000 gives 0, also raised to 2000.
        long delay = 4000L - durationMs;
        long safeDelay = Math.max(delay, 2000L);

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler handler = new Handler();
        // The view is captured before the field is nulled, so the delayed destroy still reaches
        // the old view even if reset has installed a new one.
        final WebView closedWebView = webView;
        handler.postDelayed(() -> closedWebView.destroy(), safeDelay);

        webView = null;
    }

    @Override
    public final void dispatch(AdSession2 session, WebViewHolder message) {
        JSONObject output = new JSONObject();

        // Each resource entry is copied into the JSON object through putSafe, keyed by its
        // resource name.
        Map inputMap = Collections.unmodifiableMap(message.resources);
        Set<String> keys = (Set<String>) inputMap.keySet();
        for (String key : keys) {
            JsonUtils2.putSafe(output, key, (RemoteStub2) inputMap.get(key));
        }

        dispatchEvent(session, message, output);
    }

    @Override
    public final void reset() {
        // Create and configure WebView
        WebView wv = new WebView(ContextHolder.instance.context);
        // JavaScript is enabled because the bridge talks to the page through scripts.
        wv.getSettings().setJavaScriptEnabled(true);
        WebView currentWebView = webView = wv;
        webViewRef = new WebViewReference(currentWebView);

        WebView current = webView;
        if (current != null && !TextUtils.isEmpty(null)) {
            String url = StringTable.MessageBuilder.build("","");
            current.loadUrl(url);
        }

        Map map = this.jsonMap;

        Iterator iterator = map.keySet().iterator();
        if (iterator.hasNext()) {
            String key = (String) iterator.next();

            RemoteStub2 obj = (RemoteStub2) map.get(key);
            throw null;
        }

        // Recorded after setup, so clearWebView measures the delay from the end of reset.
        lastLoadTime = System.nanoTime();
    }
}
