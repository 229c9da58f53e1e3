package app.core2;

import java.util.LinkedHashMap;
import strings.MessageBuilder;

/** Collects the providers of a {@link ProviderMap}, each under its key. */
public final class ProviderMapBuilder {
    public final LinkedHashMap map;

    public ProviderMapBuilder(LinkedHashMap map) {
        this.map = map;
    }

    public final ProviderMapBuilder put(Supplier provider) {
        this.map.put(MessageBuilder.build("", ""), provider);
        return this;
    }

    public final ProviderMap build() {
        return new ProviderMap(this.map);
    }
}
