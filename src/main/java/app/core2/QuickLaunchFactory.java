package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class QuickLaunchFactory implements Provider3 {
    public final Supplier context;

    public QuickLaunchFactory(Supplier context) {
        this.context = context;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
