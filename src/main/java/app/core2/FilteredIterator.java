/*
 * Looks ahead lazily: hasNext pulls from the source until an element passes and parks it, so
 * repeated hasNext calls consume nothing more.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/** Walks the elements of an iterator that the predicate accepts. */
public class FilteredIterator implements Iterator<Object> {
    public final Iterator<Object> unfiltered;
    public final Predicate<Object> predicate;
    /**
     * An accepted element may be null; ready, not this field, tells whether one is waiting.
     */
    private Object next;
    /**
     * True while next holds an accepted element not yet returned.
     */
    private boolean ready;

    public FilteredIterator(Iterator<Object> unfiltered, Predicate<Object> predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean hasNext() {
        while (!this.ready && this.unfiltered.hasNext()) {
            Object candidate = this.unfiltered.next();
            if (this.predicate.test(candidate)) {
                this.next = candidate;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing ready makes the next hasNext search onward; clearing next drops the returned
        // reference.
        this.ready = false;
        Object result = this.next;
        this.next = null;
        return result;
    }
}
