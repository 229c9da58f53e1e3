/*
 * Presents every value of a multimap, across all keys, as one live collection. Clearing, iterating
 * and sizing go straight to the backing ConcreteMultimap, while contains searches each key's value
 * collection in turn.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class MultimapValues extends AbstractCollection {
    public final Multimap multimap;

    public MultimapValues(Multimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        ((ConcreteMultimap) multimap).clear();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        for (Collection collection : (Collection<Collection>) multimap.asMap().values()) {
            if (collection.contains(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new MultimapIterator((ConcreteMultimap) multimap);
    }

    @Override
    public final int size() {
        // Reads the backing map's totalSize field instead of summing the per-key collections.
        return ((ConcreteMultimap) multimap).totalSize;
    }
}
