package app.core2;

/**
 * TaskLoader's last step: the request's cache key (the pair's metadata) takes a preloaded ad from the loader's
 * impression cache; the future holds that ad's transfer state, or null when the cache holds none for the key.
 */
public final class LoadStep implements Function {
    public final TaskLoader loader;
    public final RequestData request;

    public LoadStep(TaskLoader loader, RequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        NullableItemPair pair = (NullableItemPair) input;
        ImpressionCache cache = (ImpressionCache) this.loader.adRequestSource;
        return Futures.immediateFuture(cache.take(pair.metadata));
    }
}
