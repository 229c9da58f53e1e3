/*
 * Performs the atomic field operations for AsyncFuture and its Waiter nodes through five field
 * updaters supplied to the constructor. The gas methods swap in a TOMBSTONE and return the
 * previous list head, the put methods make ordered lazy writes on a waiter, and the cas methods
 * hand each compare-and-set to EventData.casUntilChanged with the matching updater.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.annotation.CheckForNull;

public final class AtomicHelper extends AtomicHelperBase {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<AsyncFuture, Waiter> headUpdater;
    public final AtomicReferenceFieldUpdater<AsyncFuture, Listener> waitersUpdater;
    public final AtomicReferenceFieldUpdater<AsyncFuture, Object> valueUpdater;

    /**
     * Argument order fixes the mapping: waiter thread, waiter next, the future's waiter head, its
     * listener list, then its value.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.waitersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    /**
     * Atomically replaces the listener list with the TOMBSTONE and returns what was there, so the
     * caller takes the whole list in one step.
     */
    @Override
    public final Listener gasListeners(AsyncFuture future) {
        Listener tombstone = Listener.TOMBSTONE;
        return this.waitersUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final Waiter gasWaiters(AsyncFuture future) {
        Waiter tombstone = Waiter.TOMBSTONE;
        return this.headUpdater.getAndSet(future, tombstone);
    }

    /**
     * lazySet is an ordered store that other threads may see later than they would see a volatile
     * write.
     */
    @Override
    public final void putNext(Waiter waiter, @CheckForNull Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(AsyncFuture future, @CheckForNull Listener expect, Listener update) {
        return EventData.casUntilChanged(this.waitersUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(AsyncFuture future, @CheckForNull Object expect, Object update) {
        return EventData.casUntilChanged(this.valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casWaiters(AsyncFuture future, @CheckForNull Waiter expect, @CheckForNull Waiter update) {
        return EventData.casUntilChanged(this.headUpdater, future, expect, update);
    }
}
