package app.core2;

/** Registers the notification source's listener on the listener executor, with the version and timer sources. */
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
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.notification.get(), BackgroundExecutors.listenerExecutor);
    }
}
