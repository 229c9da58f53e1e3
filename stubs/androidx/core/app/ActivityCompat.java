// Stand-in for androidx.core.app.ActivityCompat (AndroidX Core, an AAR): the runtime-permission request the app calls.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
