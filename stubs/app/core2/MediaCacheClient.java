// Stands in for the ads SDK's client of Play services' ad media cache, which a video's data source asks before going
// to the network: Play services' process is absent here, so every lookup answers that nothing is cached (no stream).
package app.core2;

public final class MediaCacheClient {
    public CacheLookup lookup(DeepLinkInfo request) {
        return new CacheLookup(false, false, false, 0L, null);
    }
}
