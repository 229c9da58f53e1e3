// Stand-in for Lottie's logger (diagnostics.DiagnosticLog): warnings go to the Android log.
package diagnostics;

import android.util.Log;

public final class DiagnosticLog {
    private DiagnosticLog() {
    }

    public static void warn(String message) {
        Log.w("LOTTIE", message);
    }
}
