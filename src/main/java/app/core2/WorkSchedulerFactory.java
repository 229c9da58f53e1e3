package app.core2;

/** Hands on its context dependency's value: the class the graph builds from it is not in the first commit. */
public final class WorkSchedulerFactory implements Provider3 {
    public final Supplier context;
    public final Supplier work;
    public final Supplier moduleScheduler;
    public final Supplier adConfig;
    public final Supplier logger;
    public final Supplier workManager;
    public final Supplier permissions;

    public WorkSchedulerFactory(Supplier context, Supplier work, Supplier moduleScheduler, Supplier adConfig, Supplier logger, Supplier workManager, Supplier permissions) {
        this.context = context;
        this.work = work;
        this.moduleScheduler = moduleScheduler;
        this.adConfig = adConfig;
        this.logger = logger;
        this.workManager = workManager;
        this.permissions = permissions;
    }

    @Override
    public final Object get() {
        return this.context.get();
    }
}
