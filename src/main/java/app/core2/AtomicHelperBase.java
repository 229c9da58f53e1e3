package app.core2;

import javax.annotation.CheckForNull;

/** Updates a future's waiter stack, listener stack and value atomically, and a waiter's thread and next node. */
public abstract class AtomicHelperBase {
    public abstract Listener gasListeners(AsyncFuture future);

    public abstract Waiter gasWaiters(AsyncFuture future);

    public abstract void putNext(Waiter waiter, @CheckForNull Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(AsyncFuture future, @CheckForNull Listener expect, Listener update);

    public abstract boolean casValue(AsyncFuture future, @CheckForNull Object expect, Object update);

    public abstract boolean casWaiters(AsyncFuture future, @CheckForNull Waiter expect, @CheckForNull Waiter update);
}
