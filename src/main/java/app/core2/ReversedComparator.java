/*
 * Inverts a ReversibleComparator by swapping its arguments, and undoes that inversion without
 * nesting wrappers.
 */
package app.core2;

/** Orders as the given comparator does, backwards. */
public final class ReversedComparator extends ReversibleComparator {
    public final ReversibleComparator forward;

    public ReversedComparator(ReversibleComparator forward) {
        this.forward = forward;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping arguments flips the sign: if forward gives -1 for (a, b), this gives it for (b,
        // a).
        return this.forward.compare(obj2, obj);
    }

    @Override
    public final ReversibleComparator reverse() {
        // Reversing again returns the wrapped comparator itself, not a wrapper around this one.
        return this.forward;
    }
}
