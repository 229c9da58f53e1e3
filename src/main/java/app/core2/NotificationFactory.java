package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
public final class NotificationFactory implements Provider3 {
    public final Supplier version;
    public final Supplier timer;
    public final Supplier notification;
    public final int kind;

    public NotificationFactory(Supplier version, Supplier timer, Supplier notification, int kind) {
        this.version = version;
        this.timer = timer;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
