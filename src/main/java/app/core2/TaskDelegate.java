/*
 * A stream source of type 9. When started, it submits a callable wrapping itself to the loader
 * executor, which gives that callable access to the request, config and clock fields.
 */
package app.core2;

public final class TaskDelegate implements StreamSource {

  public final ListeningExecutorService executor;

  public final AdRequestConfig request;

  public final AdConfig config;

  public final SessionState clock;

  public TaskDelegate(ListeningExecutorService loaderTaskExecutor, AdRequestConfig request,
      AdConfig config, SessionState clock) {
    this.executor = loaderTaskExecutor;
    this.request = request;
    this.config = config;
    this.clock = clock;
  }

  @Override
  public final int getType() {
    return 9;
  }

  @Override
  public final ListenableFuture start() {
    return  executor.submitTask(new TaskDelegateCallable(this));
  }
}
