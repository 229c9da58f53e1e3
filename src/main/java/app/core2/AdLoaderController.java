/*
 * Extends the shared ad event dispatcher so that fast-forwarding resets the load event set. That
 * set is handed to the parent constructor and is also kept here for this use.
 */
package app.core2;

public final class AdLoaderController extends AdEventDispatcher {
  public final LoadEventSet loader;

  public AdLoaderController(
      ClickListenerSet surfaceHolder,
      ListenerSet2 eventSet,
      ImpressionListenerSet playerHolder,
      EventSet loaderSet,
      LoadControlSet loadControl,
      ClockSource clock,
      AnalyticsEventBroadcaster analyticsCollector,
      ObservableSet listeners,
      LoadEventSet loader,
      ScheduledTaskHandler applicationLooper) {
    super(
        surfaceHolder,
        eventSet,
        playerHolder,
        loaderSet,
        loadControl,
        clock,
        analyticsCollector,
        listeners,
        loader,
        applicationLooper);
    this.loader = loader;
  }

  @Override
  public final void fastForward() {
    // Only the reset runs; the inherited fast-forward behavior is not invoked.
    loader.reset();
  }
}
