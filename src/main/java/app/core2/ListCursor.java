/*
 * Iterates over a TrackedList's delegate through that delegate's own ListIterator. Every call
 * first checks that the delegate is still the one captured at construction. A remove or add made
 * through the cursor also updates the multimap's total size through ConcreteMultimap. It drops the
 * key's entry when the list becomes empty and registers it when the list gains its first element.
 */
package app.core2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;

/** Walks one key's list in a multimap both ways, keeping the multimap's total size and its key entry up to date. */
public class ListCursor implements ListIterator {
    public final TrackedList list;
    /**
     * The delegate seen at construction, which check compares by identity.
     */
    public final Collection originalDelegate;
    public final ListIterator delegateIterator;

    public ListCursor(TrackedList list) {
        this.list = list;
        this.originalDelegate = list.delegate;
        this.delegateIterator = ((List) list.delegate).listIterator();
    }

    public ListCursor(TrackedList list, int index) {
        this.list = list;
        this.originalDelegate = list.delegate;
        this.delegateIterator = ((List) list.delegate).listIterator(index);
    }

    /**
     * syncDelegate runs first so that a replaced delegate is noticed. Any mismatch throws
     * ConcurrentModificationException instead of walking a stale list.
     */
    private void check() {
        list.syncDelegate();
        if (list.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        check();
        return delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        check();
        return delegateIterator.next();
    }

    @Override
    public boolean hasPrevious() {
        check();
        return delegateIterator.hasPrevious();
    }

    @Override
    public Object previous() {
        check();
        return delegateIterator.previous();
    }

    @Override
    public int nextIndex() {
        check();
        return delegateIterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        check();
        return delegateIterator.previousIndex();
    }

    @Override
    public void remove() {
        check();
        delegateIterator.remove();
        // One element left the shared total, so it drops by one. removeIfEmpty then removes the
        // key if this emptied the list.
        ConcreteMultimap.decrementTotalSize(list.h);
        list.removeIfEmpty();
    }

    @Override
    public void set(Object value) {
        check();
        // Replacing an element keeps the size, so no count is touched.
        delegateIterator.set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness must be read before the add, because the list can't be empty after it. Only
        // the add of a first element registers the delegate.
        boolean wasEmpty = list.isEmpty();
        check();
        delegateIterator.add(value);
        ConcreteMultimap.incrementTotalSize(list.h);
        if (wasEmpty) {
            list.registerDelegate();
        }
    }
}
