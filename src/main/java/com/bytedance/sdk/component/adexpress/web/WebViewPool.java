/*
 * Process-wide singleton holding a list of idle SSWebViews for reuse. obtain takes the oldest one,
 * release adds one back up to maxPoolSize and destroys any extra, and recycleWebView resets
 * settings and JavaScript bridges before releasing. Web view hash codes map to BridgeClient and
 * InterfaceHolder wrappers. A view registered again keeps its wrapper with the delegate or bridge
 * swapped, and clearing only nulls it. The list and maps have no locking of their own.
 */
package com.bytedance.sdk.component.adexpress.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;
import com.bytedance.sdk.component.adexpress.core.manager.ExpressConfig;
import com.bytedance.sdk.component.bridge.WebViewJsBridge;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView 预创建池，缓存创建或者失败回收的 WebView
 */
public class WebViewPool {

    // 池容量
    private static int maxPoolSize = 10;

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private static final byte[] lock = new byte[0];

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile WebViewPool instance;

    private List<SSWebView> pool = new ArrayList<>();

    private Map<Integer, BridgeClient> clientMap = new HashMap<>();
    private Map<Integer, InterfaceHolder> interfaceMap = new HashMap<>();

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    private WebViewPool() {

        ExpressConfig config = AdExpressManager.getInstance().getConfig();
        if (config != null) {
            // The configured size replaces the static default of 10 when a config exists at first
            // use.
            maxPoolSize = config.getWebViewPoolSize();
        }
    }

    public SSWebView obtain() {
        // An empty pool returns null, which makes ExpressViewBase create a new web view.
        if (size() <= 0) {
            return null;
        }
        // Removing index 0 hands out the longest-pooled view first.
        SSWebView ssWebView = pool.remove(0);
        if (ssWebView == null) {
            return null;
        }
        Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + size());
        return ssWebView;
    }

    public boolean destroyWebView(SSWebView webView2) {
        if (webView2 == null) {
            return false;
        }
        Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        // Destroying does not touch the pool list or the bridge maps.
        webView2.destroy();
        return true;
    }

    public int size() {
        return pool.size();
    }

    public int availableCount() {
        return pool.size();
    }

    /**
     * Children, content, clients and the download listener are cleared so the pooled view keeps
     * nothing from the previous ad, and the settings are then reset to fixed values.
     */
    private void resetWebView(SSWebView webView) {

        webView.removeAllViews();

        webView.clearContent();

        webView.setWebChromeClient(null);

        webView.setWebViewClient(null);

        webView.setDownloadListener(null);

        webView.setJavaScriptEnabled(true);
        webView.setAppCacheEnabled(false);
        webView.setSupportZoom(false);
        webView.setUseWideViewPort(true);
        webView.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setDomStorageEnabled(true);
        webView.setBuiltInZoomControls(false);
        webView.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);// 设置布局
        webView.setLoadWithOverviewMode(false);
        webView.setUserAgentString(StringTable.StringDecoder.decode("", ""));
        webView.setDefaultTextEncodingName(StringTable.StringDecoder.decode("", ""));
        webView.setDefaultFontSize(16);
    }

    public void clearJsBridge(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // The wrapper is kept in the map with a null delegate, so a later addJsBridge for the same
        // view reuses it.
        BridgeClient bridgeClient = clientMap.get(webView.hashCode());
        if (bridgeClient != null) {
            bridgeClient.setDelegate(null);
        }
        webView.removeJavascriptInterface(StringTable.StringDecoder.decode("", ""));
    }

    public void clear() {
        // Every pooled view is destroyed before the list is emptied; the bridge maps are left as
        // they are.
        for (SSWebView webView : pool) {
            if (webView == null) {
                continue;
            }
            webView.destroy();
        }
        pool.clear();
    }

    public void release(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // With a maximum of 10 and 10 views already pooled, an eleventh is destroyed instead of
        // added.
        if (pool.size() >= maxPoolSize) {
            Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            webView.destroy();
        } else {
            // The contains check keeps the same view from being listed twice.
            if (!pool.contains(webView)) {
                pool.add(webView);
                Logger2.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + size());
            }
        }
    }

    @UiThread
    public void recycleWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Settings and bridges are cleared before release, so the view is already reset when it
        // enters the pool and obtain returns it.
        resetWebView(webView);
        webView.removeJavascriptInterface(StringTable.StringDecoder.decode("", ""));
        clearJsBridge(webView);
        release(webView); // 回收 WebView 对象
    }

    /**
     * 注册 bridge 到 WebView
     */
    @SuppressLint("JavascriptInterface")
    public void addJsBridge(SSWebView webView, BaseCookieHelper chainCall) {
        if (webView == null) {
            return;
        }
        if (chainCall == null) {
            return;
        }
        // An existing wrapper only has its delegate swapped, so one object per view hash stays
        // registered.
        BridgeClient bridgeClient = clientMap.get(webView.hashCode());
        if (bridgeClient != null) {
            bridgeClient.setDelegate(chainCall);
        } else {
            bridgeClient = new BridgeClient(chainCall);
            clientMap.put(webView.hashCode(), bridgeClient);
        }
        // The wrapper is registered under a fixed interface name on every call.
        webView.addJavascriptInterface(bridgeClient, StringTable.StringDecoder.decode("", ""));
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(WebView webView, WebViewJsBridge webViewJsBridge, String interfaceName) {
        if (webView == null) {
            return;
        }
        if (webViewJsBridge == null) {
            return;
        }
        if (TextUtils.isEmpty(interfaceName)) {
            return;
        }
        // Same reuse by view hash as addJsBridge, but under the interface name the caller passes.
        InterfaceHolder interfaceHolder = interfaceMap.get(webView.hashCode());
        if (interfaceHolder != null) {
            interfaceHolder.setBridge(webViewJsBridge);
        } else {
            interfaceHolder = new InterfaceHolder(webViewJsBridge);
            interfaceMap.put(webView.hashCode(), interfaceHolder);
        }
        webView.addJavascriptInterface(interfaceHolder, interfaceName);
    }

    public void removeJsInterface(WebView webView, String interfaceName) {
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(interfaceName)) {
            return;
        }
        InterfaceHolder interfaceHolder = interfaceMap.get(webView.hashCode());
        if (interfaceHolder != null) {
            // The holder stays in the map with no bridge, ready for a later addJsInterface.
            interfaceHolder.setBridge(null);
        }
        webView.removeJavascriptInterface(interfaceName);
    }
}
