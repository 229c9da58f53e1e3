/*
 * Schedules a deferred check on the main thread after a delay. Run on a worker thread, it confirms
 * the thread, sets up the owner's main handler and logs the given time. It then builds a
 * DeferredDispatch from the lifecycle helper, the current wall-clock time and the given time,
 * stores it on the helper and posts it. If measurement is configured, it also cancels the stop
 * task's resume task.
 */
package app.measurement;

import app.core2.PendingAction;
import app.text.StringDecoder;

import java.util.Objects;

public final class DelayedStartTask implements Runnable {
    public final long timeMillis;
    public final MainThreadDispatcher owner;

    public DelayedStartTask(MainThreadDispatcher owner, long timeMillis) {
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainThreadDispatcher owner = this.owner;
        long timeMillis = this.timeMillis;
        // The thread check runs before the handler is set up, because the handler is needed by the
        // post further down.
        owner.checkOnWorkerThread();
        owner.initMainHandler();
        owner.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""), timeMillis);
        PendingAction timer = owner.lifecycleHelper;
        // This only checks that a clock exists; the current time is then read straight from
        // System.currentTimeMillis.
        Objects.requireNonNull(((MainThreadDispatcher) timer.target).manager.clock);
        long currentTimeMillis = System.currentTimeMillis();
        DeferredDispatch task = new DeferredDispatch(timer, currentTimeMillis, timeMillis);
        // The helper keeps the same DeferredDispatch object that is posted, so it refers to the
        // pending dispatch.
        timer.value = task;
        // Run the check two seconds from now on the owner's handler.
        ((MainThreadDispatcher) timer.target).mainHandler.postDelayed(task, 2000L);
        if (owner.manager.measurementHelper.isConfigured()) {
            owner.stopTask.resumeTask.cancel();
        }
    }
}
