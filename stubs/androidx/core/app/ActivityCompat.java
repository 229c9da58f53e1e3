// Stand-in for androidx.core.app.ActivityCompat (AndroidX Core): the activity helpers across platform versions;
// on the versions this app runs on (API 24 and up) they are the platform's own calls.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
