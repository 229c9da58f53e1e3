package app.core2;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Starts the mediation adapters' initialization: initFuture is set once every adapter has answered, and the load
 * events go to the reporter.
 */
public abstract class AdapterStatusManager {
    public final Completer initFuture = new Completer();
    public StatsReporter reporter;
    public final Executor executor;
    public boolean enabled = true;

    public AdapterStatusManager(Executor executor) {
        this.executor = executor;
    }

    public abstract void initialize();

    /** How each adapter's initialization stands, as parcels. */
    public abstract List getStatuses();
}
