/*
 * Wraps a Callable or Runnable as a FutureTask that a priority queue can order. Prioritized tasks
 * come first, and the rest run in creation order by a sequence number drawn from the shared
 * counter in TaskExecutor. A failure is logged with the task's name before it is stored.
 */
package app.measurement;

import app.strings.StringDecoder;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable
{
    public final TaskExecutor executor;
    public final long sequenceId;
    public final String taskName;
    public final boolean prioritized;

    public PriorityTask(final TaskExecutor executor, final Callable callable, final boolean prioritized) {
        super(callable);
        final String lookup = StringDecoder.lookup("", "");
        this.sequenceId = TaskExecutor.sequence.getAndIncrement();
        this.taskName = lookup;
        this.prioritized = prioritized;
        this.executor = executor;
        // A sequence number of Long.MAX_VALUE is reported as an error, since no larger id can
        // follow it to keep the order.
        if (this.sequenceId == Long.MAX_VALUE) {
            executor.context.getLogger().errorLogger.logMessage(StringDecoder.lookup("", ""));
        }
    }

    public PriorityTask(final TaskExecutor executor, final Runnable runnable, final boolean prioritized, String values) {
        super(runnable, null);
        this.executor = executor;
        this.sequenceId = TaskExecutor.sequence.getAndIncrement();
        this.taskName = values;
        this.prioritized = prioritized;
        if (this.sequenceId == Long.MAX_VALUE) {
            executor.context.getLogger().errorLogger.logMessage(StringDecoder.lookup("", ""));
        }
    }

    /**
     * A negative result means this task runs first. A prioritized task beats a plain one;
     * otherwise the lower id wins, so ids 5 and 7 give -1 for task 5. Equal ids are logged as an
     * error and treated as a tie.
     */
    @Override
    public final int compareTo(final Object o) {
        final PriorityTask priorityTask = (PriorityTask) o;
        final boolean prioritized = this.prioritized;
        final boolean prioritized2 = priorityTask.prioritized;
        int n = 1;
        if (prioritized != prioritized2) {
            if (prioritized) {
                n = -1;
            }
            return n;
        }
        final long sequenceId = this.sequenceId;
        final long sequenceId2 = priorityTask.sequenceId;
        if (sequenceId >= sequenceId2) {
            if (sequenceId == sequenceId2) {
                this.executor.context.getLogger().errorLoggerThrottled.logWithArg(StringDecoder.lookup("", ""), this.sequenceId);
                return 0;
            }
        }
        else {
            n = -1;
        }
        return n;
    }

    @Override
    public final void setException(final Throwable t) {
        this.executor.context.getLogger().errorLogger.logWithArg(this.taskName, t);
        super.setException(t);
    }
}
