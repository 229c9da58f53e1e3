package app.core2;

import java.util.Map;

/** Builds the holder of the two named-payload maps (the cache entries and the header callbacks) the ad load pipeline updates. */
public final class CacheFactory implements Provider3 {
    public final Supplier entries;
    public final Supplier callbacks;

    public CacheFactory(Supplier entries, Supplier callbacks) {
        this.entries = entries;
        this.callbacks = callbacks;
    }

    @Override
    public final CacheFileHolder get() {
        return new CacheFileHolder((Map) this.entries.get(), (Map) this.callbacks.get());
    }
}
