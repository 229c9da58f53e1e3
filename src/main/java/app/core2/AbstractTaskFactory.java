package app.core2;

public abstract class AbstractTaskFactory implements TypedProvider {

  public abstract Task createInstance(
      AdsContainer container, InitParams params, TaskOptions options);

}
