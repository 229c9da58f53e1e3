package app.core2;

/** Registers the package info's listener on the listener executor, with the application info it belongs to. */
public final class FileSyncFactory implements Provider3 {
    public final Supplier appInfo;
    public final Supplier packageInfo;
    public final int kind;

    public FileSyncFactory(Supplier appInfo, Supplier packageInfo, int kind) {
        this.appInfo = appInfo;
        this.packageInfo = packageInfo;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.packageInfo.get(), BackgroundExecutors.listenerExecutor);
    }
}
