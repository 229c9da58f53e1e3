/*
 * Runs under the shared lock's monitor. When the pending counter is neither -1 nor 1, it marks the
 * counter failed and hands the callback to a background TaskRunner2 with code 2.
 */
package app.core2;

import stringtable.MessageBuilder;
import app.util.DebugLog;

public final class DispatchRunnable4 implements Runnable {
    public final Playable callback;
    public final LockHolder lock;
    public final PendingCounter state;

    public DispatchRunnable4(LockHolder lockHolder, PendingCounter pendingCounter, Playable playable) {
        this.lock = lockHolder;
        this.state = pendingCounter;
        this.callback = playable;
    }

    @Override
    public final void run() {
        synchronized (this.lock.monitor) {
            // Counts of -1 and 1 leave the state as it is; a count of 0 or 2, for example, takes
            // the failure path.
            if (this.state.getCount() != -1 && this.state.getCount() != 1) {
                this.state.fail();
                BackgroundExecutors.executor.execute(new TaskRunner2(this.callback, 2));
                DebugLog.logChunked(MessageBuilder.build("", ""));
            }
        }
    }
}
