// Stand-in for app.tasks.DataLogger, the ad SDK's minified failure handler that a PendingCounter registers where a
// failed engine needs nothing undone: it logs the failure.
package app.tasks;

import app.core2.ResultFallback;
import app.util.DebugLog;

public final class DataLogger implements ResultFallback {
    @Override
    public void handle() {
        DebugLog.logChunked("engine failed");
    }
}
