/*
 * Signal task of type 17 whose buildTask submits an AsyncTaskProviderCallable built around this
 * instance to the held executor and returns its future; the source, config and tag are exposed as
 * public fields on the instance it receives.
 */
package app.core2;

public final class AsyncTaskProvider implements SignalTask {

    public final ListeningExecutorService executor;
    public final ConfigLoader2 source;
    public final AdRequestConfig config;
    public final String tag;

    public AsyncTaskProvider(ListeningExecutorService executor, ConfigLoader2 source, AdRequestConfig config, String tag) {
        this.executor = executor;
        this.source = source;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public final int getTaskType() {
        return 17;
    }

    @Override
    public final ListenableFuture buildTask() {
        return executor.submitTask(new AsyncTaskProviderCallable(this));
    }
}
