/*
 * Runs a web view that does not draw and exposes it as a Playable and a JSON event listener.
 * Incoming results, events, maps and messages are forwarded to CoroutineDelay with this bridge as
 * the target. Errors are handed to an ErrorRunnable on the main thread. JS message listeners are
 * added to and removed from the wrapped web view.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import java.util.Map;

import ads.webview.AdServices;
import app.bridge.CoroutineDelay;
import app.remote2.SessionHolder;
import app.util.WebUtils;
import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class WebViewBridge2 implements Playable, JsonEventListener {
    public final WebViewWrapper webView;

    public WebViewBridge2(Context context, AdConfig adConfig) throws WebViewException {
        WebViewFactory factory = AdServices.INSTANCE.webViewFactory;
        // Built with ConnectionMode.none(), an empty string and false flags. Only the context, the
        // ad config and a new FileLogger are supplied, and the other arguments are null.
        AdWebView createWebView = (AdWebView) WebViewFactory.createWebView(context, ConnectionMode.none(), "", false, false, null, null, adConfig, null, null, new FileLogger(), null, null);
        this.webView = (WebViewWrapper) createWebView;
        ((View) createWebView).setWillNotDraw(true);
    }

    /**
     * Runs the task inline when already on the main thread. Otherwise it posts the task to the
     * main handler, and the caller returns without waiting.
     */
    public static final void runOnMainThread(Runnable runnable) {
        DensityUtil config = SessionHolder.INSTANCE.config;
        if (DensityUtil.isOnMainThread()) {
            runnable.run();
            return;
        }
        WebUtils.mainThreadHandler.post(runnable);
    }

    @Override
    public final void onJsonResult(String str, JSONObject jSONObject) {
        // The JSON object is passed on in its string form, the same path a plain message takes
        // through onMessage.
        CoroutineDelay.sendMessage(this, str, jSONObject.toString());
    }

    @Override
    public final void addListener(String str, MessageHandler messageHandler) {
        WebViewWrapper webView = this.webView;
        // The handler is wrapped in an Adapter and registered on the web view's client, not on the
        // wrapper itself.
        Adapter adapter = new Adapter(messageHandler, 0);
        webView.client.addJsListener(str, adapter);
    }

    @Override
    public final void removeListener(String str, MessageHandler messageHandler) {
        this.webView.removeJsListener(str, new ListenerWrapper(this, messageHandler));
    }

    @Override
    public final boolean isLive() {
        return this.webView.isAlive();
    }

    @Override
    public final TrackingWrapper getPlayer() {
        return new TrackingWrapper(this);
    }

    @Override
    public final void onEvent(String str, JSONObject jSONObject) {
        CoroutineDelay.sendJsonEvent(this, str, jSONObject);
    }

    @Override
    public final void onError(String str) {
        // Errors are the one callback sent through the main thread rather than straight to
        // CoroutineDelay.
        runOnMainThread(new ErrorRunnable(this, str, 0));
    }

    @Override
    public final void onEventMap(String str, Map map) {
        CoroutineDelay.sendEventMap(this, str, map);
    }

    @Override
    public final void onMessage(String str, String str2) {
        CoroutineDelay.sendMessage(this, str, str2);
    }

    @Override
    public final void release() {
        // Destroys the wrapped web view, after which isLive reflects that web view's own state.
        this.webView.destroy();
    }
}
