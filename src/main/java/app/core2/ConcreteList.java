package app.core2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * One key's values in a multimap, seen through the collection its backing map holds for the key: the key leaves the
 * map when its collection empties and comes back with the next value. A view over part of a key's values keeps the
 * key's whole collection as its ancestor and leaves the map bookkeeping to it.
 */
public class ConcreteList extends AbstractCollection {
    public final ConcreteMultimap multimap;
    public final Object key;
    public Collection delegate;
    public final ConcreteList ancestor;
    public final Collection ancestorDelegate;

    public ConcreteList(ConcreteMultimap multimap, Object key, Collection delegate, ConcreteList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** Brings the view up to date with the backing map, which may hold a new collection for an emptied key. */
    public final void syncDelegate() {
        if (ancestor != null) {
            ancestor.syncDelegate();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) multimap.map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    /** Puts the key's collection back into the backing map once it holds a value again. */
    public final void registerDelegate() {
        if (ancestor != null) {
            ancestor.registerDelegate();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    /** Takes the key out of the backing map once its collection is empty. */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    @Override
    public int size() {
        syncDelegate();
        return delegate.size();
    }

    @Override
    public boolean contains(Object value) {
        syncDelegate();
        return delegate.contains(value);
    }

    @Override
    public Iterator iterator() {
        syncDelegate();
        final Iterator values = delegate.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public Object next() {
                return values.next();
            }

            @Override
            public void remove() {
                values.remove();
                ConcreteMultimap.decrementTotalSize(multimap);
                removeIfEmpty();
            }
        };
    }

    @Override
    public boolean add(Object value) {
        syncDelegate();
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            ConcreteMultimap.incrementTotalSize(multimap);
            if (wasEmpty) {
                registerDelegate();
            }
        }
        return changed;
    }

    @Override
    public boolean remove(Object value) {
        syncDelegate();
        boolean changed = delegate.remove(value);
        if (changed) {
            ConcreteMultimap.decrementTotalSize(multimap);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public void clear() {
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        ConcreteMultimap.subtractFromTotalSize(multimap, oldSize);
        removeIfEmpty();
    }
}
