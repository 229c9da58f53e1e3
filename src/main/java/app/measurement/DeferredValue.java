/*
 * A named config value resolved on demand. A non-null argument wins, and the fallback is used
 * while no device info exists. The main thread only reads cached values. A worker thread refreshes
 * the cached value of every ConfigRegistry entry from its supplier, then calls this entry's own
 * supplier. Cached values are written under GLOBAL_LOCK and read under it on the main thread.
 */
package app.measurement;

import app.runtime.CoroutineLauncher;
import app.strings.StringDecoder;
import app.util2.MiscUtils;
import java.util.Iterator;

public final class DeferredValue {
    public static final Object GLOBAL_LOCK = new Object();
    public final String name;
    public final Object lock = new Object();
    public final Object fallback;
    public volatile Object cached = null;
    public final Object sentinelValue;
    public final ValueSupplier2 supplier;

    public DeferredValue(String str, Object obj, Object obj2, ValueSupplier2 valueSupplier2) {
        this.name = str;
        this.fallback = obj;
        this.sentinelValue = obj2;
        this.supplier = valueSupplier2;
    }

    public final Object resolve(Object type) {
        synchronized (this.lock) {
        }
        // An explicit non-null argument is returned as is, skipping both suppliers and cache.
        if (type != null) {
            return type;
        } else if (CoroutineLauncher.deviceInfo == null) {
            return this.fallback;
        } else {
            synchronized (GLOBAL_LOCK) {
                // The main thread calls no supplier here; it gets what the last worker-thread
                // refresh cached, or the fallback if that is still null.
                if (MiscUtils.isMainThread()) {
                    return this.cached == null ? this.fallback : this.cached;
                }
            }
            try {
                Iterator it = ConfigRegistry.entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    DeferredValue entry = (DeferredValue) it.next();
                    if (!MiscUtils.isMainThread()) {
                        // A missing supplier, or one that throws IllegalStateException, caches
                        // null, which the main-thread path above turns into the fallback.
                        Object supply = null;
                        try {
                            if (entry.supplier != null) {
                                supply = entry.supplier.get2();
                            }
                        } catch (IllegalStateException e) {
                        }
                        synchronized (GLOBAL_LOCK) {
                            entry.cached = supply;
                        }
                    } else {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                }
            } catch (SecurityException e2) {
            }
            if (this.supplier == null) {
                return this.fallback;
            }
            try {
                // The result is fetched fresh rather than taken from cached; a supplier that
                // returns null yields null here, not the fallback.
                return this.supplier.get2();
            } catch (SecurityException e3) {
                return this.fallback;
            } catch (IllegalStateException e4) {
                return this.fallback;
            }
        }
    }
}
