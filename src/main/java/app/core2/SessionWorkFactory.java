/*
 * A graph provider that holds nine suppliers; its get answers with requestConfig's value and asks
 * that supplier again on every call.
 */
package app.core2;

/** Hands on its requestConfig dependency's value: the class the graph builds from it is not in the first commit. */
public final class SessionWorkFactory implements Provider3 {
    public final Supplier requestConfig;
    public final Supplier serializer;
    public final Supplier workScheduler;
    public final Supplier context;
    public final Supplier session;
    public final Supplier platform;
    public final Supplier connectivity;
    public final Supplier deviceId;
    public final Supplier defaults;

    /**
     * Arguments bind to fields by position and all share the Supplier type, so swapping two still
     * compiles without complaint.
     */
    public SessionWorkFactory(Supplier requestConfig, Supplier serializer, Supplier workScheduler, Supplier context, Supplier session, Supplier platform, Supplier connectivity, Supplier deviceId, Supplier defaults) {
        this.requestConfig = requestConfig;
        this.serializer = serializer;
        this.workScheduler = workScheduler;
        this.context = context;
        this.session = session;
        this.platform = platform;
        this.connectivity = connectivity;
        this.deviceId = deviceId;
        this.defaults = defaults;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so whether callers share one object depends on what
        // requestConfig returns each time.
        return this.requestConfig.get();
    }
}
