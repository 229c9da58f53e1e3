/*
 * Start-once lifecycle for components. Each constructed instance increments the manager's flags
 * counter, and getters guard with checkStarted.
 */
package app.measurement;

public abstract class LifecycleComponent extends AnalyticsComponent {
    public boolean started;

    public LifecycleComponent(MeasurementManager gmsCore) {
        super(gmsCore);
        context.flags++;
    }

    public final void checkStarted() {
        if (!started) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    /**
     * A second call throws, and started is set only on the branch where shouldRun() returns false,
     * which also increments the manager's activity count.
     */
    public final void start() {
        if (started) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
        if (!shouldRun()) {
            context.incrementActivityCount();
            started = true;
        }
    }

    public abstract boolean shouldRun();
}
