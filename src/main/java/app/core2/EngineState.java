package app.core2;

/**
 * The state of a JavaScript engine a PendingCounter hands out, guarded by lock, the counter of the engine in use and
 * the reporter of its load events.
 */
public class EngineState {
    public final Object lock = new Object();
    public int state;
    public PendingCounter counter;
    public StatsReporter reporter;
}
