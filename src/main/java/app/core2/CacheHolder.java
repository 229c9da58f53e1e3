package app.core2;

import java.util.concurrent.atomic.AtomicBoolean;

/** The process-wide holder of the ads module preload: started once, by the init provider. */
public final class CacheHolder {
    public static CacheHolder instance;

    public final AtomicBoolean started = new AtomicBoolean(false);
}
