package app.core2;

/** A handle on the ads runtime: the runtime and the reporter its events go to. */
public class AdsRuntimeHandle {
    public final AdsRuntime runtime;
    public final EventReporter reporter;

    public AdsRuntimeHandle(AdsRuntime runtime, EventReporter reporter) {
        this.runtime = runtime;
        this.reporter = reporter;
    }
}
