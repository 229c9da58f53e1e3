/*
 * A view of a multimap's keys, backed by its key-to-collection map, that keeps the owner's total
 * value count in step when keys are removed.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** A multimap's keys, seen through its backing map; removing a key drops all of its values from the multimap. */
public abstract class MapKeySetView extends AbstractSet {
    public final ConcreteMultimap owner;
    public final Map map;

    public MapKeySetView(ConcreteMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MultimapKeyIterator(this, map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        // A missing or empty collection changes nothing and reports false.
        if (values == null || values.isEmpty()) {
            return false;
        }
        // The size is read before clear(), which would make it 0: removing a key with three values
        // lowers the total by three.
        ConcreteMultimap.subtractFromTotalSize(owner, values.size());
        values.clear();
        return true;
    }

    @Override
    public void clear() {
        // Keys are removed one at a time through the iterator, so each removal goes through
        // MultimapKeyIterator and not a plain map clear.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
