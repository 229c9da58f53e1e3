/*
 * Read-only ListIterator over strings. It starts at the given index of the view's underlying list
 * and forwards every navigation call to that iterator. add, remove and set each throw
 * UnsupportedOperationException, so the list cannot be changed through it.
 */
package app.core2;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator<String> {
    public final ListIterator<String> delegate;

    public ReadOnlyStringListIterator(ReadOnlyListView view, int index) {
        // index follows listIterator rules: 0 to size inclusive, else IndexOutOfBoundsException;
        // e.g. index 2 makes the first next return element 2.
        this.delegate = view.delegate.listIterator(index);
    }

    @Override // java.util.ListIterator
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final String next() {
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public final String previous() {
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }
}
