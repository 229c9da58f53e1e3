package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class EventHandlerFactory implements Provider3 {
    public final Supplier context;
    public final int kind;

    public EventHandlerFactory(Supplier context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
