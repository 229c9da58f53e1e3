package app.sdk;

/** Switches of the ad SDK that its debug paths turn on. */
public final class SdkInfo {
    public static volatile boolean featureEnabled;
    public static volatile boolean debugMode;

    private SdkInfo() {
    }
}
