package app.core2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map of providers, keyed as they were put, handed out as it is (its values are not resolved). */
public final class ProviderMap implements Provider3 {
    public final Map map;

    public ProviderMap(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public static ProviderMapBuilder builder() {
        return new ProviderMapBuilder(new LinkedHashMap());
    }

    @Override
    public final Map get() {
        return this.map;
    }
}
