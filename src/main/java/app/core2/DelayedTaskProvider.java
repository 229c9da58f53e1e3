/*
 * Signal task of type 55; each buildTask call submits a new TaskCallable in mode 1 to the executor
 * and returns its future.
 */
package app.core2;

public final class DelayedTaskProvider implements SignalTask {
    public DelayedTaskProvider(final ListeningExecutorService executor) {
        super();
        this.executor = executor;
    }

    @Override
    public final int getTaskType() {
        return 55;
    }
    @Override
    public final ListenableFuture buildTask() {
        return executor.submitTask(new TaskCallable(this, 1));
    }

    public final ListeningExecutorService executor;
}
