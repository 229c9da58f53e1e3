/*
 * Flattens a ConcreteMultimap's value collections into one walk over values and updates the
 * multimap's total size on each remove.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks every value of a multimap, key by key; removing one takes it from its key's collection and the total size. */
public class MultimapIterator implements Iterator {
    private final ConcreteMultimap multimap;
    private final Iterator keyIterator;
    private Collection collection;
    private Iterator valueIterator;

    public MultimapIterator(ConcreteMultimap multimap) {
        this.multimap = multimap;
        this.keyIterator = multimap.map.values().iterator();
    }

    @Override
    public boolean hasNext() {
        // True while keys are left or the current collection still has values.
        return keyIterator.hasNext() || (valueIterator != null && valueIterator.hasNext());
    }

    @Override
    public Object next() {
        // Skips collections that have no values left until one yields a value, and throws once the
        // keys run out.
        while (valueIterator == null || !valueIterator.hasNext()) {
            if (!keyIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            collection = (Collection) keyIterator.next();
            valueIterator = collection.iterator();
        }
        return valueIterator.next();
    }

    @Override
    public void remove() {
        // Calling remove before any next throws IllegalStateException.
        if (valueIterator == null) {
            throw new IllegalStateException();
        }
        valueIterator.remove();
        // Once a key's collection is empty, that key's entry is dropped from the map.
        if (collection.isEmpty()) {
            keyIterator.remove();
        }
        // The total size drops by one for each removed value.
        ConcreteMultimap.decrementTotalSize(multimap);
    }
}
