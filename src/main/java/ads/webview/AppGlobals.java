package ads.webview;

/** The ad SDK's shared services under another name (see AdServices). */
public final class AppGlobals {
    public static final AdServices AdServices = ads.webview.AdServices.INSTANCE;
    public static final AdServices sharedState = AdServices;
    public static final AdServices instance = AdServices;
    public static final AdServices INSTANCE = AdServices;
    public static final AdServices adServices = AdServices;

    private AppGlobals() {
    }
}
