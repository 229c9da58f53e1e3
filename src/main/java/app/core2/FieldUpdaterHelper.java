/*
 * Works on an AbstractFutureState through atomic field updaters rather than locks, so several
 * threads may race on the same state without blocking.
 */
package app.core2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Updates a future's seen-exceptions set and remaining count through field updaters. */
public final class FieldUpdaterHelper extends Logger4 {
    public final AtomicReferenceFieldUpdater<AbstractFutureState, Set> seenUpdater;
    public final AtomicIntegerFieldUpdater<AbstractFutureState> remainingUpdater;

    public FieldUpdaterHelper(AtomicReferenceFieldUpdater<AbstractFutureState, Set> seenUpdater, AtomicIntegerFieldUpdater<AbstractFutureState> remainingUpdater) {
        super(3);
        this.seenUpdater = seenUpdater;
        this.remainingUpdater = remainingUpdater;
    }

    @Override
    public final int priorityOf(AbstractFutureState state) {
        // Atomically lowers the remaining count and returns the new value; from 2, the first call
        // gives 1 and the next gives 0.
        return this.remainingUpdater.decrementAndGet(state);
    }

    @Override
    public final void collect(AbstractFutureState state, Set items) {
        // Stores the set only while none is stored yet; a later call sees a non-null value and
        // leaves the first set in place.
        this.seenUpdater.compareAndSet(state, null, items);
    }
}
