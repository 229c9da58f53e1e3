package app.core2;

import javax.annotation.CheckForNull;

/**
 * Updates a FutureState's waiter stack, listener stack and value atomically, and a waiter's thread and next node:
 * the role UnsafeAtomicHelper fills (AtomicHelper fills the same role for AsyncFuture).
 */
public abstract class FutureAtomicHelper {
    public abstract boolean casWaiters(FutureState future, @CheckForNull Waiter expect, @CheckForNull Waiter update);

    public abstract boolean casListeners(FutureState future, @CheckForNull FutureListener expect, FutureListener update);

    public abstract boolean casValue(FutureState future, @CheckForNull Object expect, Object update);

    public abstract void setNext(Waiter node, @CheckForNull Waiter next);

    public abstract void setThread(Waiter node, Thread thread);

    public abstract Waiter getAndSetWaiters(FutureState future);

    public abstract FutureListener getAndSetListeners(FutureState future);
}
