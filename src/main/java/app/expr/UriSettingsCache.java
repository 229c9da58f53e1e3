/*
 * Caches the string settings published at one content URI. getInstance keeps at most one instance
 * per Uri in a static map under the class lock, each instance registers a content observer when
 * built, and loadMap reads the settings once through SettingsQuery into a volatile map that lookup
 * then serves. unregisterAll detaches every observer and forgets all instances.
 */
package app.expr;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.loader.SettingsQuery;
import app.util.Util;

public final class UriSettingsCache implements StringLookup {
    /**
     * Read and written only inside blocks synchronized on UriSettingsCache.class.
     */
    public static final ArrayMap cacheByUri;
    public static final String[] columnNames;
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentChangeObserver observer = new ContentChangeObserver(this);
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final Runnable onChange;

    static {
        cacheByUri = new ArrayMap<>();
        columnNames = new String[]{Util.decode("", ""), Util.decode("", "")};
    }

    public UriSettingsCache(ContentResolver resolver, Uri uri, Runnable onChange) {
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChange;
        resolver.registerContentObserver(uri, false, this.observer);
    }

    public static UriSettingsCache getInstance(ContentResolver resolver, Uri uri, Runnable runnable) {
        UriSettingsCache cache;
        synchronized (UriSettingsCache.class) {
            SimpleArrayMap cacheMap = cacheByUri;
            // A Uri already present returns its existing instance, and the resolver and runnable
            // passed this time are ignored.
            Object oldValue = cacheMap.getOrDefault(uri, null);
            cache = (UriSettingsCache) oldValue;
            if (cache == null) {
                // A SecurityException while registering the observer leaves cache null, so the
                // caller gets null and the next call tries again.
                try {
                    cache = new UriSettingsCache(resolver, uri, runnable);
                    try {
                        cacheMap.put(uri, cache);
                    } catch (SecurityException e) {
                    }
                } catch (SecurityException e2) {
                }
            }
        }
        return cache;
    }

    public static synchronized void unregisterAll() {
        synchronized (UriSettingsCache.class) {
            for (UriSettingsCache cache : (Iterable<UriSettingsCache>) cacheByUri.values()) {
                // Observers are detached before the map is cleared, so a later getInstance builds
                // and registers fresh instances.
                cache.resolver.unregisterContentObserver(cache.observer);
            }
            cacheByUri.clear();
        }
    }

    public final Map loadMap() {
        Map result = this.cachedMap;
        if (result == null) {
            synchronized (this.lock) {
                result = this.cachedMap;
                if (result == null) {
                    // Disk reads are allowed on this thread only for the query, and finally
                    // restores the previous policy even when the query fails.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    result = null;
                    try {
                        result = (Map) androidx.appcompat.widget.o_2.i(new SettingsQuery(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e(Util.decode("", ""), Util.decode("", ""));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    // After a caught failure result is null, so cachedMap stays null and the next
                    // loadMap retries the query.
                    this.cachedMap = result;
                }
            }
        }
        // Callers get an empty map instead of null when loading failed, so lookup returns null for
        // every name.
        return  (Map) (result != null ? result : Collections.emptyMap());
    }

    @Override
    public final Object lookup(String name) {
        return (String) loadMap().get(name);
    }

    public volatile Map cachedMap;
}
