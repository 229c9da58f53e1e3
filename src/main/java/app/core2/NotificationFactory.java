package app.core2;

/** A signal source of no signal; the version, timer and notification sources it is given have no signal class in the tree. */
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
