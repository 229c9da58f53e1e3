package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of providers, keyed as they were put, handed out as it is (its values are not resolved). */
public final class ProviderMap extends UnmodifiableMapHolder implements Provider3 {
    public ProviderMap(Map map) {
        super(map);
    }

    public static ProviderMapBuilder builder() {
        return new ProviderMapBuilder(new LinkedHashMap());
    }

    @Override
    public final Map get() {
        return this.unmodifiableMap;
    }
}
