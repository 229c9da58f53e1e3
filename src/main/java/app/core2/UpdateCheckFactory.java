package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class UpdateCheckFactory implements Provider3 {
    public final Supplier scheduler;
    public final Object tag;
    public final Supplier install;
    public final Supplier context;
    public final Supplier requestConfig;
    public final Supplier appInfo;
    public final Supplier version;
    public final Supplier events;

    public UpdateCheckFactory(Supplier scheduler, Object tag, Supplier install, Supplier context, Supplier requestConfig, Supplier appInfo, Supplier version, Supplier events) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.install = install;
        this.context = context;
        this.requestConfig = requestConfig;
        this.appInfo = appInfo;
        this.version = version;
        this.events = events;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
