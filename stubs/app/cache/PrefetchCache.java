// Stand-in for the Play-services ad cache that data sources ask for a prefetched copy of a media stream: the
// service is absent here, so each lookup fails at once and the caller reads from the network.
package app.cache;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class PrefetchCache {
    private PrefetchCache() {
    }

    public static Future<Object> fetch(Context context, Object request) {
        CompletableFuture<Object> lookup = new CompletableFuture<>();
        lookup.completeExceptionally(new IOException("ad cache service unavailable"));
        return lookup;
    }
}
