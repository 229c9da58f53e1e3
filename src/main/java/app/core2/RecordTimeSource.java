package app.core2;

/** The values LazyCreator hands on with the SDK's per-key records: its container and the record store. */
public final class RecordTimeSource {
    public final AdsContainer container;
    public final StorageRepository repository;

    public RecordTimeSource(AdsContainer container, StorageRepository repository) {
        this.container = container;
        this.repository = repository;
    }
}
