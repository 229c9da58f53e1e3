/*
 * Holds its one element in a field. contains, hashCode and copyInto all go through that element,
 * and the iterator yields it once, then throws NoSuchElementException.
 */
package app.core2;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

/** An immutable set of exactly one element. */
public final class SingletonSet extends ImmutableSet {
    public final transient Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public boolean contains(@CheckForNull Object target) {
        // The element, not the target, is asked for equality. So contains(null) is false, and the
        // element itself must not be null.
        return element.equals(target);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ByteIterator unmodifiableIterator() {
        return new ByteIterator(0) {
            boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public Object next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                done = true;
                return element;
            }
        };
    }

    @Override
    public int copyInto(Object[] dst, int offset) {
        // Returns the next free index, offset + 1, so copies can be chained.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.of(element);
    }

    @Override
    boolean isPartial() {
        return false;
    }

    @Override
    public int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for one element is just that
        // element's hash.
        return element.hashCode();
    }
}
