package app.core2;

/** BundleProvider's other role (BundleProviderFactory builds it for the scheduler): running it starts the app-info fetch. */
public final class AppInfoFetchTask implements Runnable {
    public final PeriodicFetcher fetcher;
    public final int type;

    public AppInfoFetchTask(PeriodicFetcher fetcher, int type) {
        this.fetcher = fetcher;
        this.type = type;
    }

    @Override
    public final void run() {
        this.fetcher.newDecoder();
    }
}
