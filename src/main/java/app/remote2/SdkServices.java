package app.remote2;

/** The ad SDK's settings holder under another name (see AdSdk). */
public final class SdkServices {
    public static final AdSdk AdSdk = app.remote2.AdSdk.instance;
    public static final AdSdk instance = AdSdk;
    public static final AdSdk INSTANCE = AdSdk;
    public static final AdSdk adSdk = AdSdk;

    private SdkServices() {
    }
}
