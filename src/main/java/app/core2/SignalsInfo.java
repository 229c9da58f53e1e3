package app.core2;

/** What an ad's active-view signals carry about the ad itself: SDK version, its properties, app and session ids, extras. */
public final class SignalsInfo {
    public final String sdkVersion;
    public final String properties;
    public final String appId;
    public final String sessionId;
    public final String extras;

    public SignalsInfo(String sdkVersion, String properties, String appId, String sessionId, String extras) {
        this.sdkVersion = sdkVersion;
        this.properties = properties;
        this.appId = appId;
        this.sessionId = sessionId;
        this.extras = extras;
    }
}
