// Stand-in for the Timber logging library as the app names it (AppLog.logger): messages and throwables go to
// Android's log.
package logging;

import android.util.Log;

public final class AppLog {
    public static final AppLog logger = new AppLog();
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public void logThrowable(Throwable t) {
        Log.w(TAG, t);
    }

    public void logMessage(String message) {
        Log.i(TAG, message);
    }
}
