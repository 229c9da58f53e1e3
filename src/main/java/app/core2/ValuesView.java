/*
 * Shows a map's values as a collection without copying them, so every read goes to the backing map
 * and any change to the map shows at once.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** A map's values as a live collection: reads go to the map, removal through the iterator removes the entry. */
public final class ValuesView extends AbstractCollection {
    public final Map map;

    public ValuesView(Map map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        // Walks the entry set rather than values() so that remove() can delete through the entry
        // iterator. Removing a value this way drops its whole entry from the map.
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean contains(Object value) {
        return map.containsValue(value);
    }

    @Override
    public final void clear() {
        // Empties the backing map itself.
        map.clear();
    }
}
