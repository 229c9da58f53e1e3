/*
 * Wraps each task in a listenable future task before handing it to the underlying scheduler. It
 * then pairs that task with the scheduler's own future, so callers get both the scheduling handle
 * and a listenable result. One-shot tasks complete with their value; repeating tasks use
 * RepeatingTask.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Makes a scheduled executor service a listening one: each scheduled task is also a ListenableFuture. */
public final class ScheduledExecutorDecorator extends ExecutorDecorator implements ScheduledExecutorService {
    public final ScheduledExecutorService scheduler;

    public ScheduledExecutorDecorator(ScheduledExecutorService scheduler) {
        super(scheduler);
        this.scheduler = scheduler;
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so this future
        // succeeds with null.
        ListenableFutureTask task = new ListenableFutureTask(Executors.callable(command, null));
        return new ScheduledFutureWrapper(task, this.scheduler.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        ListenableFutureTask task = new ListenableFutureTask(callable);
        return new ScheduledFutureWrapper(task, this.scheduler.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        // The scheduler runs the same task object each period. RepeatingTask.run calls the command
        // directly instead of the inherited run, so a normal run sets no result.
        return new ScheduledFutureWrapper(task, this.scheduler.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        return new ScheduledFutureWrapper(task, this.scheduler.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    /** A repeated task's future: it never succeeds, and fails with the first exception a run throws. */
    public static final class RepeatingTask extends ListenableFutureTask {
        public final Runnable command;

        public RepeatingTask(Runnable command) {
            // The callable given to super is not what run executes; it only meets the parent
            // constructor's need.
            super(Executors.callable(command, null));
            this.command = command;
        }

        @Override
        public final void run() {
            try {
                this.command.run();
            } catch (RuntimeException | Error e) {
                // The future is failed before the rethrow. A periodic task that throws is not run
                // again by a ScheduledExecutorService, so the failure ends the repetition.
                setException(e);
                throw e;
            }
        }
    }
}
