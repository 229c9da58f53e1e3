package app.core2;

/** Hands an ad's metadata and its two strings on to the event listener a reference holds. */
public final class MetadataHolder implements ResultConsumer {
    public final Metadata metadata;
    public final String key;
    public final String value;

    public MetadataHolder(Metadata metadata, String key, String value) {
        this.metadata = metadata;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onResult(Object listener) {
        ((EventListener) listener).onMetadata(this.metadata, this.key, this.value);
    }
}
