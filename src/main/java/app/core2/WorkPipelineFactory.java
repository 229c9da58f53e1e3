/*
 * Stores fifteen suppliers handed in at construction, and get returns the context supplier's value
 * as it is.
 */
package app.core2;

/** Hands on its context dependency's value: the class the graph builds from it is not in the first commit. */
public final class WorkPipelineFactory implements Provider3 {
    public final Supplier context;
    public final Supplier pageCache;
    public final Supplier work;
    public final Supplier adConfig;
    public final Supplier logger;
    public final Supplier workManager;
    public final Supplier requestConfig;
    public final Supplier sessionWork;
    public final Supplier workScheduler;
    public final Supplier scheduler;
    public final Supplier session;
    public final Supplier platform;
    public final Supplier connectivity;
    public final Supplier deviceId;
    public final Supplier defaults;

    /**
     * The constructor only stores the suppliers and calls none of them, so nothing is resolved
     * until get runs.
     */
    public WorkPipelineFactory(Supplier context, Supplier pageCache, Supplier work, Supplier adConfig, Supplier logger, Supplier workManager, Supplier requestConfig, Supplier sessionWork, Supplier workScheduler, Supplier scheduler, Supplier session, Supplier platform, Supplier connectivity, Supplier deviceId, Supplier defaults) {
        this.context = context;
        this.pageCache = pageCache;
        this.work = work;
        this.adConfig = adConfig;
        this.logger = logger;
        this.workManager = workManager;
        this.requestConfig = requestConfig;
        this.sessionWork = sessionWork;
        this.workScheduler = workScheduler;
        this.scheduler = scheduler;
        this.session = session;
        this.platform = platform;
        this.connectivity = connectivity;
        this.deviceId = deviceId;
        this.defaults = defaults;
    }

    /**
     * Every call asks the context supplier again and caches nothing, so the result is whatever
     * that supplier gives at the moment of the call.
     */
    @Override
    public final Object get() {
        return this.context.get();
    }
}
