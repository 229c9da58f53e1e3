// Stand-in for app.support.CoroutineDelay, the minified log helper of the ad measurement (Open Measurement) code that
// app.core2.JsonUtils2 reports a JSON failure through: the failure goes to the device log.
package app.support;

import android.util.Log;

public final class CoroutineDelay {
    private static final String TAG = "AdMeasurement";

    private CoroutineDelay() {
    }

    public static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
