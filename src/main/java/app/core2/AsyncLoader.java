/*
 * buildTask submits a TaskCallable, built from this loader and 0, to the stored executor and
 * returns the future it produces; the loader reports task type 5.
 */
package app.core2;

public final class AsyncLoader implements SignalTask {

    public final ListeningExecutorService executor;
    public final AdRequestConfig callback;

    public AsyncLoader(ListeningExecutorService executor, AdRequestConfig callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture buildTask() {
        return executor.submitTask(new TaskCallable(
                this,
                0));
    }

    @Override
    public final int getTaskType() {
        return 5;
    }
}
