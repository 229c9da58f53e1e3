/*
 * Iterates a MultimapAsMap's submap entries and, on each remove, keeps the owning multimap's total
 * size in step.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Walks a multimap's keys with their value collections; removing one drops its values from the multimap. */
public final class MultimapAsMapIterator implements Iterator {
    private final MultimapAsMap owner;
    private final Iterator delegate;
    /**
     * Holds the value collection of the last entry returned; it is null before next and after
     * remove.
     */
    private Collection current;

    public MultimapAsMapIterator(MultimapAsMap owner) {
        this.owner = owner;
        this.delegate = owner.submap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        current = (Collection) entry.getValue();
        return entry;
    }

    @Override
    public void remove() {
        // Calling remove before next, or twice in a row, throws IllegalStateException.
        if (current == null) {
            throw new IllegalStateException();
        }
        delegate.remove();
        // The size is subtracted before clearing, since it is read from current.
        ConcreteMultimap.subtractFromTotalSize(owner.multimap, current.size());
        current.clear();
        current = null;
    }
}
