/*
 * Fetcher of type 21. Its fetch submits a TaskProvider2Callable built around this object to the
 * listening executor and returns the resulting future. The callable can reach the AdRequestConfig
 * through this object.
 */
package app.core2;

public final class TaskProvider2 implements Fetcher {
    public final ListeningExecutorService executor;
    public final AdRequestConfig dependencyProvider;

    public TaskProvider2(ListeningExecutorService taskExecutor, AdRequestConfig adRequestConfig) {
            this.executor = taskExecutor;
            this.dependencyProvider = adRequestConfig;
        }
        @Override
        public final int getType() {
            return 21;
        }
        @Override
        public final ListenableFuture fetch() {
            return this.executor.submitTask(new TaskProvider2Callable(this));
        }
    }
