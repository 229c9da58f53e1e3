package app.core2;

import java.util.LinkedHashMap;
import java.util.Objects;

/** Collects a map binding's providers by key, in order, and builds the map of their values. */
public final class MapFactoryBuilder {
    public final LinkedHashMap map;

    public MapFactoryBuilder(int size) {
        this.map = new LinkedHashMap(ObjectUtils.expectedSizeToCapacity(size));
    }

    public final MapFactoryBuilder put(Object key, Supplier provider) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(provider);
        this.map.put(key, provider);
        return this;
    }

    public final MapValues build() {
        return new MapValues(this.map);
    }
}
