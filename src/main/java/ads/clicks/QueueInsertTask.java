/*
 * Listener that runs after loadSignal's take-and-use future completes: if the shared one-element
 * array holds a loader, it is wrapped in a completed future and pushed back onto the head of the
 * handler's taskQueue.
 */
package ads.clicks;

import app.core2.AdLoader3;
import app.core2.Futures;
import app.core2.ListenableFuture;
import app.core2.ObjectPool;

import java.util.Objects;

public final class QueueInsertTask implements Runnable {
    public final Object handler;
    public final Object loaders;

    @Override
    public final void run() {
        ClickUrlHandler clickUrlHandler = (ClickUrlHandler) this.handler;
        AdLoader3[] loaderSlot = (AdLoader3[]) this.loaders;
        Objects.requireNonNull(clickUrlHandler);
        AdLoader3 adLoader3 = loaderSlot[0];
        // An empty slot means no loader was stored, so nothing goes back into the pool.
        if (adLoader3 == null) {
            return;
        }

        // Put the loader back at the front of the queue
        ObjectPool objectPool = clickUrlHandler.taskQueue;
        ListenableFuture immediateFuture = Futures.immediateFuture(adLoader3);

        // The pool's deque is changed only while holding the pool's monitor.
        synchronized (objectPool) {
            objectPool.pool.addFirst(immediateFuture);
        }
    }

    public QueueInsertTask(Object handler, Object loaders) {
        this.handler = handler;
        this.loaders = loaders;
    }
}
