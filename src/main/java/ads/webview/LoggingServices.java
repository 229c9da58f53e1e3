package ads.webview;

import android.content.res.Resources;

/** Where the ad SDK's helpers log the errors they catch, and the SDK's own resources once it has been handed them. */
public final class LoggingServices {
    private final AdServices services;
    public Resources resources;

    LoggingServices(AdServices services) {
        this.services = services;
    }

    public void logError(Throwable throwable, String message) {
        services.errorReporter.report(throwable, message);
    }

    public Resources resources() {
        return resources;
    }
}
