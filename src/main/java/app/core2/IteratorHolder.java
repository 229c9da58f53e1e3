/*
 * A stateless iterator, shared as INSTANCE, that is always exhausted: next throws
 * NoSuchElementException, and remove throws IllegalStateException because nothing was ever
 * returned.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator over nothing that {@link EmptyIterable} hands out. */
public final class IteratorHolder implements Iterator {
    public static final IteratorHolder INSTANCE = new IteratorHolder();

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new IllegalStateException();
    }
}
