// Stand-in for a logging helper under AndroidX Lifecycle's minified names that the Pangle SDK's OM sessions use
// to log a failure.
package androidx.lifecycle;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message, Exception e) {
        Log.e("OM", message, e);
    }
}
