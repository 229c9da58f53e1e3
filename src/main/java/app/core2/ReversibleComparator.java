/*
 * Comparator base whose reverse() wraps this comparator in a new ReversedComparator on each call.
 */
package app.core2;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    @Override
    public abstract int compare(Object obj, Object obj2);

    public ReversibleComparator reverse() {
        return new ReversedComparator(this);
    }
}
