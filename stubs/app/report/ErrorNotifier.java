// Stand-in for the ad SDK's crash reporter (app.report.ErrorNotifier), told of exceptions its main-thread handler
// catches. Crash reporting is a service that is absent here: nothing is recorded or sent.
package app.report;

import android.content.Context;

public final class ErrorNotifier {
    private ErrorNotifier() {
    }

    public static void report(Context context, Throwable error) {
    }
}
