package app.core2;

import app.text.StringCipher;
import java.util.LinkedHashMap;

public final class MapBuilder extends DataflowGate {
    public MapBuilder() {
        super(1);
    }

    public final MapBuilder addEntry(Supplier supplier) {
        put(StringCipher.decode("", ""), supplier);
        return this;
    }

    public final MapResult build() {
        return new MapResult((LinkedHashMap) this.map);
    }
}
