/*
 * Presents a SmallSortedMap as a set of key-value entries, reading and writing straight through to
 * the map.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final SmallSortedMap map;

    @Override
    public final boolean contains(Object obj) {
        // Matches when the mapped value is the same object as the entry's value or equals it. A
        // null mapping never matches a non-null value.
        boolean matches = false;
        Map.Entry entry = (Map.Entry) obj;
        Object mapped = this.map.get(entry.getKey());
        Object value = entry.getValue();
        if (mapped != value) {
            if (mapped == null) {
                return matches;
            }
            if (!mapped.equals(value)) {
                return false;
            }
        }
        return true;
    }

    public MapEntrySet(SmallSortedMap smallSortedMap) {
        this.map = smallSortedMap;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // An entry that already matches leaves the map unchanged. Otherwise the key is cast to
        // Comparable, which throws ClassCastException for other keys.
        if (contains(entry)) {
            return false;
        }
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Removes by key only when the value matches too.
        if (contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this.map);
    }
}
