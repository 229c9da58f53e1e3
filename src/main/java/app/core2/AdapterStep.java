package app.core2;

/** The fetch step of an ad load: hands the prepared request to the fetcher of ad responses. */
public final class AdapterStep implements ResponseParser2 {
    public final AdapterRegistry registry;

    public AdapterStep(AdapterRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final ListenableFuture apply(Object request) {
        return this.registry.fetch(request);
    }
}
