/*
 * Sorted set view showing only the elements of a backing sorted set that pass a predicate. Range
 * views wrap the backing set's matching range with the same predicate, so they reflect the backing
 * set. first scans forward from the start, and last walks backward by shrinking head sets.
 */
package app.core2;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.SortedSet;
import java.util.function.Predicate;

import javax.annotation.CheckForNull;

public final class FilteredSortedSet extends FilteredSet implements SortedSet<Object> {
    public FilteredSortedSet(SortedSet unfiltered, Predicate predicate) {
        super(unfiltered, predicate);
    }

    @Override
    @CheckForNull
    public final Comparator comparator() {
        // Ordering is whatever the backing set uses; null means natural ordering.
        return ((SortedSet) unfiltered).comparator();
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).subSet(fromElement, toElement), predicate);
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).headSet(toElement), predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).tailSet(fromElement), predicate);
    }

    @Override
    public final Object first() {
        // Linear scan in ascending order; an empty set or one with no passing element throws
        // NoSuchElementException.
        Iterator iterator = unfiltered.iterator();
        Predicate predicate = this.predicate;
        Objects.requireNonNull(iterator);
        Objects.requireNonNull(predicate);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (predicate.test(element)) {
                return element;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object last() {
        // Tests the current last element and, if it fails, narrows to the head set strictly below
        // it; for {1, 2, 3} with an even filter, 3 fails, the head set is {1, 2}, and 2 is
        // returned.
        SortedSet sortedUnfiltered = (SortedSet) unfiltered;
        while (true) {
            Object element = sortedUnfiltered.last();
            if (predicate.test(element)) {
                return element;
            }
            // When nothing passes, the head set ends up empty and the backing last() throws
            // NoSuchElementException.
            sortedUnfiltered = sortedUnfiltered.headSet(element);
        }
    }
}
