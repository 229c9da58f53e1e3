/*
 * Runs a one-shot delayed callback on the main thread: schedule drops any pending post, records
 * the clock time and posts the shared DispatchTask after the delay, while cancel zeroes that time
 * and removes the post. Every instance shares one main-looper Handler, created lazily on first
 * use.
 */
package app.measurement;

import android.os.Handler;

import app.base.Preconditions;
import app.expr.MainHandler;
import text.StringDecoder;

public abstract class DelayedTask2 {
    public final AppComponents owner;
    public final DispatchTask task;
    /**
     * Shared by all instances. It is built once under the class lock with double-checked locking,
     * which relies on volatile so other threads see a fully built handler.
     */
    public static volatile MainHandler mainHandler = null;
    /**
     * Zero after cancel, so a negative delay leaves it at zero.
     */
    public volatile long scheduledTime = 0;

    public DelayedTask2(AppComponents appComponents) {
        Preconditions.checkNotNull(appComponents);
        this.owner = appComponents;
        this.task = new DispatchTask(this, appComponents, 0);
    }

    public final void cancel() {
        this.scheduledTime = 0L;
        getMainHandler().removeCallbacks(this.task);
    }

    public abstract void execute();

    public final Handler getMainHandler() {
        MainHandler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask2.class) {
            if (mainHandler == null) {
                mainHandler = new MainHandler(this.owner.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay only cancels and posts nothing.
        if (delayMillis >= 0) {
            this.scheduledTime = this.owner.getClock().currentTimeMillis();
            // postDelayed returns false when the message cannot be queued, for example while the
            // looper is quitting, and that case is only logged.
            if (!getMainHandler().postDelayed(this.task, delayMillis)) {
                this.owner.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Long.valueOf(delayMillis));
            }
        }
    }
}
