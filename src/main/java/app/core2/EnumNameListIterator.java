/*
 * Read-only list iterator over a ListIterator of EnumLookup values that yields each value's name
 * in both directions. Index queries pass straight through to the backing iterator, while set and
 * add always throw UnsupportedOperationException.
 */
package app.core2;

import java.util.ListIterator;

public final class EnumNameListIterator extends TransformedIterator
        implements ListIterator {

    public EnumNameListIterator(ListIterator delegate) {
        super(delegate);
    }

    @Override
    public final Object transform(Object fromDelegate) {
        // Used for forward steps; previous below applies the same mapping when stepping back.
        return ((EnumLookup) fromDelegate).name();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) backingIterator).hasPrevious();
    }

    @Override
    public final Object previous() {
        return ((EnumLookup) ((ListIterator) backingIterator).previous()).name();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) backingIterator).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) backingIterator).previousIndex();
    }

    @Override
    public final void set(Object names) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object names) {
        throw new UnsupportedOperationException();
    }
}
