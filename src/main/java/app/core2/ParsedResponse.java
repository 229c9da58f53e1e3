package app.core2;

/** A request's parsed result, with the cache entry its response headers give (null when not to be cached). */
public class ParsedResponse {
    public final Object result;
    public final CacheResponse cacheEntry;

    public ParsedResponse(Object result, CacheResponse cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
