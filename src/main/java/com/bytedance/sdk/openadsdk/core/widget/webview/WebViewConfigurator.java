/*
 * Builder that applies a fixed set of WebView settings. create wraps the context weakly, the
 * setters change single flags and return the same instance for chaining, and configure applies
 * every flag to a given WebView. configure first removes three JavaScript interfaces and drops the
 * user-gesture requirement for media playback, then sets JavaScript, zoom, viewport, DOM storage,
 * file access, image loading, password saving and the layer type.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger2;

import java.lang.ref.WeakReference;

public class WebViewConfigurator {

    /**
     * Held weakly so the configurator does not keep the context alive; once the context is
     * collected, configure does nothing.
     */
    private WeakReference<Context> contextRef;

    /**
     * Defaults turn every feature on except file access; only zoom and hardware acceleration have
     * setters.
     */
    private boolean jsEnabled = true;
    private boolean supportZoom = true;
    private boolean useWideViewPort = true;
    private boolean domStorageEnabled = true;
    private boolean allowFileAccess = false;
    private boolean loadImages = true;
    private boolean hardwareAccelerated = true;

    private WebViewConfigurator(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static WebViewConfigurator create(Context context) {
        WebViewConfigurator configurator = new WebViewConfigurator(context);
        return configurator;
    }

    public WebViewConfigurator setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    private void removeJsInterfaces(WebView webView) {
        try {
            // Removes interfaces registered under three fixed names; any Throwable is logged so
            // configuration goes on.
            webView.removeJavascriptInterface(ic.a_2.a("", ""));
            webView.removeJavascriptInterface(ic.a_2.a("", ""));
            webView.removeJavascriptInterface(ic.a_2.a("", ""));
        } catch (Throwable th) {
            Logger2.error(th.toString());
        }
    }

    public WebViewConfigurator setHardwareAccelerated(boolean enabled) {
        this.hardwareAccelerated = enabled;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure(WebView webView) {

        if (null == webView || contextRef.get() == null) {
            return;
        }
        removeJsInterfaces(webView);

        WebSettings webSettings = webView.getSettings();
        // Runs before the null check on the settings; a null settings object throws inside the
        // helper and is only logged.
        disableMediaUserGesture(webSettings);

        if (null == webSettings) {
            return;
        }

        try {
            // JavaScript is only ever switched on here; with the flag false the WebView keeps its
            // current setting.
            if (jsEnabled) {
                webSettings.setJavaScriptEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (supportZoom) {
                // Built-in zoom controls are enabled only together with zoom; turning zoom off
                // leaves them as they were.
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
            } else {
                webSettings.setSupportZoom(false);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(useWideViewPort);
        webSettings.setDomStorageEnabled(domStorageEnabled);
        webSettings.setAllowFileAccess(allowFileAccess);
        // The flag is inverted: loadImages true means network images are not blocked.
        webSettings.setBlockNetworkImage(!loadImages);
        webSettings.setSavePassword(false);
        try {
            // A disabled flag selects no layer, and an enabled one the hardware layer.
            if (!hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void disableMediaUserGesture(WebSettings webSettings) {
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable th) {
            Logger2.error(th.toString());
        }
    }
}
