package app.expr;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's value: a map that the message runtime can freeze. */
public final class ProtoMap extends LinkedHashMap {
    public boolean mutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map map) {
        super(map);
    }

    public final void makeImmutable() {
        this.mutable = false;
    }
}
