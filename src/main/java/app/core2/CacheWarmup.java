package app.core2;

import java.util.concurrent.atomic.AtomicReference;

/** Fills a cache ahead of its first use. */
public class CacheWarmup {
    /** The reference holds the supplier of the cached value; asking it once makes and caches the value now. */
    public static void warmUp(AtomicReference ref) {
        Supplier supplier = (Supplier) ref.get();
        if (supplier != null) {
            supplier.get();
        }
    }
}
