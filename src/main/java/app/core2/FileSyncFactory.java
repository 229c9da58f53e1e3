package app.core2;

/** A signal source whose class is not in the first commit: built as the source of no signal on the background executor. */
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
    public final RequestSource get() {
        return new RequestSource(BackgroundExecutors.backgroundExecutor);
    }
}
