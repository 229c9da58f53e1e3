package app.core2;

/** What the event queue keeps its events against: the signals source, the per-key records, the event logger and the report handler (ConfigBundleProvider builds it). */
public class EventCache {
    public final SignalsSource signals;
    public final StorageRepository storage;
    public final Logger3 logger;
    public final ResultHandler2 reporter;

    public EventCache(SignalsSource signals, StorageRepository storage, Logger3 logger, ResultHandler2 reporter) {
        this.signals = signals;
        this.storage = storage;
        this.logger = logger;
        this.reporter = reporter;
    }
}
