/*
 * Builder over DataflowGate's map: it puts suppliers under one fixed key and builds an EmptyMaps
 * copy of that map.
 */
package app.core2;

import app.text.StringCipher;
import java.util.LinkedHashMap;

public final class MapBuilder extends DataflowGate {
    public MapBuilder() {
        super(1);
    }

    public MapBuilder(int size) {
        super(size);
    }

    public final MapBuilder addEntry(Supplier supplier) {
        put(StringCipher.decode("", ""), supplier);
        return this;
    }

    public final EmptyMaps build() {
        return EmptyMaps.copyOf((LinkedHashMap) this.map);
    }
}
