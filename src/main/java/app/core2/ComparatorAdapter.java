/*
 * Every comparison goes straight to the wrapped comparator, which keeps its sign and passes on any
 * exception it throws.
 */
package app.core2;

import java.util.Comparator;

/** An ordering over a plain comparator. */
public class ComparatorAdapter extends ReversibleComparator {
    public final Comparator comparator;

    public ComparatorAdapter(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.comparator.compare(first, second);
    }
}
