/*
 * Keeps a deque of futures, each from submitting the factory Callable to the executor, so results
 * can be started ahead of need. take tops the pool up to one future and hands out the oldest one.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ObjectPool {
    @GuardedBy("this")
    public final LinkedBlockingDeque pool;
    public final Callable factory;
    public final ListeningExecutorService taskFactory;

    public ObjectPool(Callable callable, ListeningExecutorService listeningExecutorService) {
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        this.pool = linkedBlockingDeque;
        this.factory = callable;
        this.taskFactory = listeningExecutorService;
    }

    public final synchronized ListenableFuture take() {
        // Topping up first guarantees at least one queued future. Because take holds the lock, no
        // other caller can drain it before poll, so poll does not return null.
        fill(1);
        return (ListenableFuture) this.pool.poll();
    }

    /**
     * Adds only the shortfall. For example, fill(3) with one queued future submits two tasks. If
     * the pool already holds i or more, size is zero or negative and nothing is submitted.
     */
    public final synchronized void fill(int i) {
        int size = i - this.pool.size();
        for (int i2 = 0; i2 < size; i2++) {
            this.pool.add(this.taskFactory.submitTask(this.factory));
        }
    }
}
