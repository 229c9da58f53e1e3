/*
 * Declares one contract that joins the ad web view's Android surface to the SDK objects around it,
 * on top of AdViewHost and AdEventListener2. Its page-loading and navigation members (loadData,
 * loadDataWithBaseURL, loadUrl, reload, canGoBack, goBack, onPause, onResume, destroy) share names
 * and parameter lists with WebView's. Its measure, getLocationOnScreen, getWidth, getHeight and
 * the two listener setters match View's. The remaining members reach the SDK side: the ad config
 * and response, listeners and clients, touch handlers, two overlays, playback state, session
 * attachment, and several ways to send an event keyed by a type string with a Map, JSONObject or
 * JSON string payload.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

import ad.overlay.OverlayActivity;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

/**
 * The ad SDK's web view as its handlers see it: the view host, its page, the handlers registered for the
 * messages its page sends, and the overlays it opens. Nothing builds one while the ad service is absent.
 */
public interface Config extends AdViewHost, AdEventListener2 {
    View getView();

    WebView getWebView();

    Context getContext();

    Activity getActivity();

    DeepLinkHandler getDeepLinkHandler();

    RemoteConfig2 getAdConfig();

    ResponseParser3 getAdResponse();

    ListenableSource getListener();

    ListenableSource getClient();

    ListenableSource getViewClient();

    TouchEventHandler getTouchHandler();

    TouchEventHandler getTouchEventHandler();

    OverlayActivity getAdOverlay();

    OverlayActivity getSecondaryOverlay();

    String getPageInfo();

    PlaybackState getPlaybackState();

    ConfigHolder getConfigHolder();

    LifecycleCallbacks getCloseListener();

    String getAdId();

    String getVersionInfo();

    Object getData();

    Object getSource();

    PlaybackListener getOverlayState();

    boolean isOverlayBlocked();

    boolean isOverlayEnabled();

    void registerHandler(String path, MessageHandler handler);

    void register(String path, MessageHandler handler);

    void onEvent(String type, JSONObject data);

    void sendEvent(String type, Map data);

    void dispatchEvent(String type, Map data);

    void dispatchJson(String type, JSONObject data);

    void send(String type, String json);

    void handleEvent(String type, Map data);

    void loadData(String data, String mimeType, String encoding);

    /**
     * Parameters run in WebView.loadDataWithBaseURL's order, so an implementation backed by a
     * WebView can pass them straight through.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void reload();

    void ensureLoaded();

    void applyFlag(boolean flag);

    void setMuted(boolean muted);

    void setVisible(boolean visible);

    void attachSession(ObjectWrapper2 session);

    void attach(InterstitialSession session);

    void setSessionWrapper(ObjectWrapper session);

    void setOnTouchListener(View.OnTouchListener listener);

    void setOnClickListener(View.OnClickListener listener);

    void measure(int widthSpec, int heightSpec);

    /**
     * Takes the caller's array to fill, as View.getLocationOnScreen does, instead of returning
     * coordinates.
     */
    void getLocationOnScreen(int[] location);

    int getWidth();

    int getHeight();

    void onPause();

    void onResume();

    void detach();

    void saveState();

    void release();

    void destroy();

    boolean canGoBack();

    void goBack();

    boolean isBackAllowed();

    boolean isDestroyed();

    boolean isLoadComplete();

    boolean hasPendingWork();

    void setContext(Context context);

    void setOverlay(OverlayActivity overlay);

    void setOverlayMode(boolean overlayMode);

    void setExitReason(int reason);

    void enableTransparency();

    void onOverlayShown();
}
