package app.core2;

import java.util.LinkedHashMap;

/** Collects a map's entries in the order they are put, for the map builders that extend it. */
public abstract class DataflowGate {
    public final LinkedHashMap map;

    public DataflowGate(int capacity) {
        this.map = new LinkedHashMap(capacity);
    }

    public final DataflowGate put(Object key, Object value) {
        this.map.put(key, value);
        return this;
    }
}
