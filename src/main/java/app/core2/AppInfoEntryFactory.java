package app.core2;

/** Builds the JSON response parser over the time source. */
public final class AppInfoEntryFactory implements Provider3 {
    public final Supplier timeSource;

    public AppInfoEntryFactory(Supplier timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public final JsonResponseFactory get() {
        return new JsonResponseFactory((TimeSource) this.timeSource.get());
    }
}
