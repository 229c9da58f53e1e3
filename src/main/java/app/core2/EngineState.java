package app.core2;

/** The state of a JavaScript engine a PendingCounter hands out, guarded by lock, and the reporter of its load events. */
public class EngineState {
    public final Object lock = new Object();
    public int state;
    public StatsReporter reporter;
}
