package ads.webview;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import java.util.UUID;

import app.core2.AdConfig;
import app.platform.NetworkCheck;
import app.util.SettingsStore;

/** The ads SDK's state in this process: its context and version once initialized, its session, its settings and error reports. */
public final class SdkState {
    public Context context;
    public AdConfig versionInfo;
    public final String sessionToken = UUID.randomUUID().toString();

    public final synchronized void initialize(Context context, AdConfig versionInfo) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.versionInfo = versionInfo;
        }
    }

    /** The resources of the context the SDK was initialized with; none before that. */
    public final Resources getResources() {
        return this.context != null ? this.context.getResources() : null;
    }

    /** Whether the user lets this app post notifications. */
    public final boolean isEnabled(Context context) {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    public final SettingsStore getSettingsStore() {
        return AdServices.INSTANCE.settingsStore;
    }

    public final SettingsStore getSettings() {
        return getSettingsStore();
    }

    public final void reportException(Throwable throwable, String message) {
        AdServices.INSTANCE.errorReporter.report(throwable, message);
    }

    public final void reportError(Throwable throwable, String message) {
        reportException(throwable, message);
    }

    public final void report(Throwable throwable, String message) {
        reportException(throwable, message);
    }

    /** Whether the device is online, so that an offline ad's pings can be sent at once. */
    public final boolean isRestricted(Context context) {
        return NetworkCheck.isNetworkAvailable(context);
    }

    public final boolean isConnected(Context context) {
        return isRestricted(context);
    }
}
