// Stand-in for AndroidX core's notification manager helper (androidx.core.app.NotificationManagerCompat, minified
// to d0.p_2): a() tells whether the user lets the app post notifications; e names the secure setting that lists
// the enabled listener services, and f, g and h are the lock, the last value read from it and its packages, as
// the callers cache them.
package d0;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class p_2 {
    public static final String e = "enabled_notification_listeners";
    public static final Object f = new Object();
    public static String g;
    public static Set<String> h = new HashSet<>();

    private final NotificationManager notificationManager;

    public p_2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean a() {
        return notificationManager.areNotificationsEnabled();
    }
}
