package app.core2;

/** The ad's web view as its loaders drive it: its client, and the pages and scripts it loads. */
public interface AdWebView extends Config {
    PlaybackListener getAdClient();

    PlaybackListener getWebClient();

    PlaybackListener getProvider();

    void setMode(ConnectionMode mode);

    void load(String adUnitId, String requestToken);

    void loadContent(String baseUrl, String html);

    void addJavascriptInterface(String name, MessageRouter router);

    void enqueue(TouchEventHandler handler);

    ads.webview.RequestPair getHostContext();

    app.wrapper.ObjectWrapper getTrackingSession();

    void setParentOverlay(ad.overlay.OverlayActivity overlay);
}
