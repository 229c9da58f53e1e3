/*
 * Pairs a state object with a count object, both typed as Object and cast where used. The
 * no-argument constructor creates a Completer and an AtomicInteger at 0 and attaches a callback on
 * the default background executor. register adds more callbacks to that Completer, and fail
 * completes it with an exception. The other constructor stores a task-list state and the source
 * itself.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class TaskCounter implements Countable {
    public final Object count;
    public final Object state;

    public TaskCounter(TaskListSource taskSource) {
        this.state = StateFactory.create(taskSource.getTaskList());
        this.count = taskSource;
    }

    public TaskCounter() {
        this.state = new Completer();
        this.count = new AtomicInteger(0);
        Futures.addCallback((Completer) this.state, new ResultCallback9(this, 0), BackgroundExecutors.DEFAULT);
    }

    @Deprecated
    public final void register(ResultCallback8 callback, ResultFallback fallback) {
        Futures.addCallback((Completer) this.state, new ResultForwarder(this, callback, fallback), BackgroundExecutors.DEFAULT);
    }

    @Deprecated
    public final void fail() {
        ((Completer) this.state).completeExceptionally(new Exception());
    }

    @Deprecated
    public final int getCount() {
        return ((AtomicInteger) this.count).get();
    }
}
