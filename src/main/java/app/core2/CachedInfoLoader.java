/*
 * Produces a device snapshot for one context and runs as a Callable. It looks up the previous
 * snapshot in a weak map keyed by context. While that entry is younger than the configured
 * lifetime it seeds the new snapshot; otherwise a fresh one is built. The result is then stored
 * back in the same map.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class CachedInfoLoader implements Callable {
    public final CallbackAdapter cacheHolder;
    public final Context context;

    public CachedInfoLoader(CallbackAdapter cacheHolder, Context context) {
        this.cacheHolder = cacheHolder;
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        CachedSnapshot cached = (CachedSnapshot) ((WeakHashMap) cacheHolder.obj).get(context);
        DeviceSnapshot snapshot;
        load: {
            // A cached entry still within its lifetime seeds the new snapshot.
            if (cached != null) {
                long cachedAt = cached.timestamp;
                // Expiry is the stored timestamp plus the flag's lifetime. For example, an entry
                // stored at 1000 with a lifetime of 500 is reused up to time 1500 and rebuilt
                // afterwards.
                long expiresAt = (Long) CacheFlags.ttlMillis.getValue() + cachedAt;
                Objects.requireNonNull(ads.webview.AdServices.INSTANCE.clock);
                if (expiresAt >= System.currentTimeMillis()) {
                    snapshot = new DeviceInfo(context, cached.snapshot).snapshot();
                    break load;
                }
            }
            snapshot = new DeviceInfo(context).snapshot();
        }
        ((WeakHashMap) cacheHolder.obj).put(context, new CachedSnapshot(snapshot));
        return snapshot;
    }
}
