package app.core2;

public final class AdRequestBundle {

  public final BackgroundExecutor requestSpec;
  public final AdDimensions adSize;
  public final ScheduledTaskHandler2 callback;

  public AdRequestBundle(
      BackgroundExecutor requestSpec, AdDimensions adSize, ScheduledTaskHandler2 callback) {
    this.requestSpec = requestSpec;
    this.adSize = adSize;
    this.callback = callback;
  }
}
