package app.core2;

/** AdLoadPipeline's fetch step of its default path: hands the request to the response source it holds. */
public final class CacheTransform implements JsonWriter2 {
    public final Object source;
    public final int kind;

    public CacheTransform(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object write(Object input) throws Exception {
        return ((ProviderSnapshot) this.source).load(input);
    }
}
