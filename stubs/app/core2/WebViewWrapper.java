// Stands in for the ads SDK's ad web view (its rendering, script bridge and ad-page plumbing).
// A frame over a plain android.webkit.WebView: it loads the local pages and data it is handed, asks no ad server
// (load(adUnitId, token) has no ad to fetch and reports a failed load), keeps the message handlers and event
// reporters it is given, and answers its getters from the fields it holds.
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.overlay.OverlayActivity;
import ads.webview.RequestPair;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public class WebViewWrapper extends FrameLayout implements AdWebView, TrackableView, ViewDelegate {
    public final WebView webView;
    public final PlaybackListener client;
    public final String adUnitId;
    public final boolean testMode;
    public final boolean debugOn;
    public final DeepLinkHandler deepLinkHandler;
    public final TouchEventSource touchSource;
    public final AdConfig adConfig;
    public final AdLifecycleListener lifecycleListener;
    public final RequestPair settings;
    public final FileLogger fileLogger;
    public final RemoteConfig2 remoteConfig;
    public final ResponseParser3 adResponse;
    public final Map<String, List<MessageHandler>> handlers = new HashMap<>();
    public final Map<String, AbstractEventReporter> reporters = new HashMap<>();
    public final List<TouchEventHandler> touchHandlers = new ArrayList<>();
    public Context baseContext;
    public ConnectionMode mode;
    public OverlayActivity overlay;
    public OverlayActivity parentOverlay;
    public ObjectWrapper session;
    public ObjectWrapper2 attachedSession;
    public String cacheName;
    public int bufferSize;
    public InterstitialSession interstitialSession;
    public PlaybackState playbackState;
    public ChainedEntry chainedEntry;
    public final ResultHolder3 resultHolder = new ResultHolder3();
    public boolean destroyed;
    public boolean muted;
    public boolean overlayMode;
    public boolean flag;
    public boolean tracked;
    public boolean customClose;
    public int adState;
    public int adFormat;
    public int priority;
    public int exitReason;
    public int borderColor;
    public int timeoutMillis;
    public int padding;
    public int viewWidth;
    public int viewHeight;
    public int viewOffset;
    public int requestedHeight;

    public WebViewWrapper(Context context, ConnectionMode mode, String adUnitId, boolean testMode, boolean debugOn, DeepLinkHandler deepLinkHandler, TouchEventSource touchSource, AdConfig adConfig, AdLifecycleListener lifecycleListener, RequestPair settings, FileLogger fileLogger, RemoteConfig2 remoteConfig, ResponseParser3 adResponse) {
        super(context);
        this.baseContext = context;
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.testMode = testMode;
        this.debugOn = debugOn;
        this.deepLinkHandler = deepLinkHandler;
        this.touchSource = touchSource;
        this.adConfig = adConfig;
        this.lifecycleListener = lifecycleListener;
        this.settings = settings;
        this.fileLogger = fileLogger;
        this.remoteConfig = remoteConfig;
        this.adResponse = adResponse;
        this.webView = new WebView(context);
        this.client = new PlaybackListener(this);
        this.webView.setWebViewClient(this.client);
        addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override public View getView() { return this; }
    @Override public WebView getWebView() { return this.webView; }
    @Override public Activity getActivity() {
        Context context = this.baseContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    @Override public void setContext(Context context) { this.baseContext = context; }
    @Override public DeepLinkHandler getDeepLinkHandler() { return this.deepLinkHandler; }
    @Override public RemoteConfig2 getAdConfig() { return this.remoteConfig; }
    @Override public AdConfig getConfig() { return this.adConfig; }
    @Override public ResponseParser3 getAdResponse() { return this.adResponse; }
    @Override public RequestPair getHostContext() { return this.settings; }
    @Override public ListenableSource getListener() { return this.client; }
    @Override public ListenableSource getClient() { return this.client; }
    @Override public ListenableSource getViewClient() { return this.client; }
    @Override public PlaybackListener getAdClient() { return this.client; }
    @Override public PlaybackListener getWebClient() { return this.client; }
    @Override public PlaybackListener getProvider() { return this.client; }
    @Override public PlaybackListener getOverlayState() { return this.client; }
    @Override public Object getSource() { return this.client; }
    @Override public TouchEventHandler getTouchHandler() { return this.touchHandlers.isEmpty() ? null : this.touchHandlers.get(0); }
    @Override public TouchEventHandler getTouchEventHandler() { return getTouchHandler(); }
    @Override public void enqueue(TouchEventHandler handler) { this.touchHandlers.add(handler); }
    @Override public OverlayActivity getAdOverlay() { return this.overlay; }
    @Override public void setOverlay(OverlayActivity overlay) { this.overlay = overlay; }
    @Override public OverlayActivity getSecondaryOverlay() { return this.parentOverlay; }
    @Override public void setParentOverlay(OverlayActivity overlay) { this.parentOverlay = overlay; }
    @Override public String getPageInfo() { return this.webView.getUrl(); }
    @Override public ConfigHolder getConfigHolder() { return null; }
    @Override public LifecycleCallbacks getCloseListener() { return null; }
    @Override public String getAdId() { return this.adUnitId; }
    @Override public String getAdUnitId() { return this.adUnitId; }
    @Override public String getVersionInfo() { return null; }
    @Override public Object getData() { return this.remoteConfig; }
    @Override public boolean isOverlayBlocked() { return this.overlayMode; }
    @Override public boolean isOverlayEnabled() { return !this.overlayMode; }
    @Override public ConnectionMode getConnectionMode() { return this.mode; }
    @Override public void setMode(ConnectionMode mode) { this.mode = mode; }
    @Override public ChainedEntry getChainedEntry() { return this.chainedEntry; }
    @Override public ResultHolder3 getResultHolder() { return this.resultHolder; }
    @Override public RequestPair getRequestPair() { return this.settings; }
    @Override public PlaybackState getPlaybackState() { return this.playbackState; }
    @Override public void setPlaybackState(PlaybackState newState) { this.playbackState = newState; }
    @Override public ViewContainer getContainer() { return null; }
    @Override public ObjectWrapper getTrackingSession() { return this.session; }
    @Override public void setSessionWrapper(ObjectWrapper session) { this.session = session; }
    @Override public void attachSession(ObjectWrapper2 session) { this.attachedSession = session; }
    @Override public void attach(InterstitialSession session) { this.interstitialSession = session; }

    @Override public void registerHandler(String path, MessageHandler handler) {
        synchronized (this.handlers) {
            List<MessageHandler> list = this.handlers.get(path);
            if (list == null) {
                list = new ArrayList<>();
                this.handlers.put(path, list);
            }
            list.add(handler);
        }
    }
    @Override public void register(String path, MessageHandler handler) { registerHandler(path, handler); }
    public void removeJsListener(String path, Object listener) { this.client.removeJsListener(path, listener); }
    @Override public void addJavascriptInterface(String name, MessageRouter router) { this.webView.addJavascriptInterface(router, name); }
    @Override public AbstractEventReporter getEventReporter(String type) { return this.reporters.get(type); }
    @Override public void registerReporter(String callbackType, AbstractEventReporter reporter) { this.reporters.put(callbackType, reporter); }
    @Override public String getCacheName() { return this.cacheName; }
    @Override public int getBufferSize() { return this.bufferSize; }

    /** The page's message: each handler registered under its name takes it. */
    @Override public void handleEvent(String type, Map data) {
        List<MessageHandler> list;
        synchronized (this.handlers) {
            list = this.handlers.get(type) == null ? null : new ArrayList<>(this.handlers.get(type));
        }
        if (list != null) {
            for (MessageHandler handler : list) {
                handler.handle(this, data);
            }
        }
    }
    @Override public void dispatchEvent(String type, Map data) { handleEvent(type, data); }
    @Override public void sendEvent(String type, Map data) { dispatchJson(type, new JSONObject(data)); }
    @Override public void onEventMap(String type, Map data) { sendEvent(type, data); }
    @Override public void onEvent(String type, JSONObject data) { dispatchJson(type, data); }
    /** Events for the ad's page: no ad page is loaded from an ad server here, so there is no script to take them. */
    @Override public void dispatchJson(String type, JSONObject data) { }
    @Override public void send(String type, String json) { }

    /** No ad server here: there is no ad to fetch for adUnitId, so the load fails. */
    @Override public void load(String adUnitId, String requestToken) {
        this.webView.post(() -> {
            if (this.client.loadListener != null) {
                this.client.loadListener.onStateChanged(false);
            }
        });
    }
    @Override public void loadUrl(String url) { if (!this.destroyed) this.webView.loadUrl(url); }
    @Override public void loadContent(String baseUrl, String html) { loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null); }
    @Override public void loadData(String data, String mimeType, String encoding) { if (!this.destroyed) this.webView.loadData(data, mimeType, encoding); }
    @Override public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (!this.destroyed) this.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
    @Override public void reload() { if (!this.destroyed) this.webView.reload(); }
    @Override public void ensureLoaded() { }
    @Override public boolean isLoadComplete() { return this.client.loaded; }
    @Override public boolean hasPendingWork() { return !this.client.loaded && !this.destroyed; }
    @Override public boolean canGoBack() { return !this.destroyed && this.webView.canGoBack(); }
    @Override public void goBack() { if (!this.destroyed) this.webView.goBack(); }
    @Override public boolean isBackAllowed() { return true; }
    @Override public void applyFlag(boolean flag) { this.flag = flag; }
    @Override public void setTracked(boolean tracked) { this.tracked = tracked; }
    @Override public void setCustomClose(boolean customClose) { this.customClose = customClose; }
    @Override public void setMuted(boolean muted) { this.muted = muted; }
    @Override public void setVisible(boolean visible) { setVisibility(visible ? VISIBLE : GONE); }
    @Override public void setAdState(int state) { this.adState = state; }
    @Override public void setAdFormat(int format) { this.adFormat = format; }
    @Override public void setViewWidth(int width) { this.viewWidth = width; }
    @Override public void setViewHeight(int height) { this.viewHeight = height; }
    @Override public void setViewOffset(int offset) { this.viewOffset = offset; }
    @Override public void setPriority(int priority) { this.priority = priority; }
    @Override public void setExitReason(int reason) { this.exitReason = reason; }
    @Override public void setOverlayMode(boolean overlayMode) { this.overlayMode = overlayMode; }
    @Override public void setBorderColor(int color) { this.borderColor = color; }
    @Override public void setTimeout(int timeoutMillis) { this.timeoutMillis = timeoutMillis; }
    @Override public void setPadding(int newSpec) { this.padding = newSpec; setPadding(newSpec, newSpec, newSpec, newSpec); }
    @Override public void enableTransparency() { setBackgroundColor(Color.TRANSPARENT); this.webView.setBackgroundColor(Color.TRANSPARENT); }
    @Override public void onOverlayShown() { synchronized (this.client.lock) { this.client.active = true; } }
    @Override public void onFirstPositionUpdate() { }
    @Override public void scheduleRefresh(boolean loadImmediately, long refreshRateMillis) { }
    @Override public int getPosition() { return getTop(); }
    @Override public int getIndex() { return this.adFormat; }
    @Override public int getDepth() { return 0; }
    @Override public int getMaxWidth() { return this.mode == null ? 0 : this.mode.sizeA; }
    @Override public int getMaxHeight() { return this.mode == null ? 0 : this.mode.sizeB; }
    @Override public String getTag() { Object tag = super.getTag(); return tag == null ? null : tag.toString(); }
    @Override public void onPause() { if (!this.destroyed) this.webView.onPause(); }
    @Override public void onResume() { if (!this.destroyed) this.webView.onResume(); }
    @Override public void detach() { if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this); }
    @Override public void saveState() { }
    @Override public void clear() { this.handlers.clear(); this.reporters.clear(); }
    @Override public boolean isDestroyed() { return this.destroyed; }
    public boolean isAlive() { return !this.destroyed; }
    @Override public void release() { destroy(); }
    @Override public void dispose() { destroy(); }
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        synchronized (this) {
            if (this.requestedHeight > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(this.requestedHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
    @Override public void destroy() {
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        clear();
        this.webView.destroy();
    }
}
