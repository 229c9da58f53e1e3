package app.core2;

/** A component module built with the web view bridge that holds the ad's web view. */
public final class BridgeModule {
    public final WebViewBridge3 container;

    public BridgeModule(WebViewBridge3 container) {
        this.container = container;
    }
}
