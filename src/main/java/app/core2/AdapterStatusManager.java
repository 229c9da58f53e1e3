package app.core2;

/**
 * Starts the mediation adapters' initialization: initFuture is set once every adapter has answered, and the load
 * events go to the reporter.
 */
public class AdapterStatusManager {
    public final Completer initFuture = new Completer();
    public StatsReporter reporter;
}
