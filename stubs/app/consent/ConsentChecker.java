// Stands in for the ads SDK's small check (a class of a package the first commit doesn't hold) whether the user lets
// the app post notifications, which the offline click opt-in needs to tell the user about a saved ad.
package app.consent;

import android.app.NotificationManager;
import android.content.Context;

public final class ConsentChecker {
    public final Context context;

    public ConsentChecker(Context context) {
        this.context = context;
    }

    /** Whether the app's notifications are on. */
    public final boolean isEnabled() {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}
