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
        owner.checkOnWorkerThread();
        owner.initHandler();
        owner.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""), timeMillis);
        PendingAction timer = owner.sessionTimer;
        Objects.requireNonNull(((MainThreadDispatcher) timer.owner).manager.clock);
        long currentTimeMillis = System.currentTimeMillis();
        DelayedCheckTask task = new DelayedCheckTask(timer, currentTimeMillis, timeMillis);
        timer.pending = task;
        // Run the check two seconds from now on the owner's handler.
        ((MainThreadDispatcher) timer.owner).handler.postDelayed(task, 2000L);
        if (owner.manager.measurementHelper.isEnabled()) {
            owner.idleTracker.task.cancel();
        }
    }
}
