package app.core2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that can't change after it is made, its entries in the order they were put; EMPTY holds none. */
public class EmptyMaps extends AbstractMap {
    public static final EmptyMaps EMPTY = new EmptyMaps(new LinkedHashMap());

    public final Map entries;
    /** The keys as a set, made on first use. */
    public ImmutableSet keys;

    public EmptyMaps(Map entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** An unchangeable copy of map, in its iteration order. */
    public static EmptyMaps copyOf(Map map) {
        return new EmptyMaps(new LinkedHashMap(map));
    }

    public ImmutableSet createKeys() {
        Object[] keys = this.entries.keySet().toArray();
        return ImmutableSet.construct(keys.length, keys);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }
}
