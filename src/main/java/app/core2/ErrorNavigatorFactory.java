package app.core2;

/** Builds the request bundle: background executor, ad dimensions and the scheduled task handler. */
public final class ErrorNavigatorFactory implements Provider3 {
    public final Supplier dimensions;
    public final Supplier taskHandler;

    public ErrorNavigatorFactory(Supplier dimensions, Supplier taskHandler) {
        this.dimensions = dimensions;
        this.taskHandler = taskHandler;
    }

    @Override
    public final AdRequestBundle get() {
        return new AdRequestBundle(BackgroundExecutors.backgroundExecutor, (AdDimensions) this.dimensions.get(),
                (ScheduledTaskHandler2) this.taskHandler.get());
    }
}
