package app.core2;

public final class TaskDelegate implements StreamSource {

  public final Future2Factory executor;

  public final Callback request;

  public final AdConfig config;

  public final TimeSource clock;

  public TaskDelegate(Future2Factory loaderTaskExecutor, Callback request,
      AdConfig config, TimeSource clock) {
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
  public final Completer start() {
    return  executor.submit(new SignalTask(this));
  }
}
