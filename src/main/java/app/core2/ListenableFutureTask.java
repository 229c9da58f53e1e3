/*
 * A FutureTask that keeps listeners paired with their executors until done() runs, then hands each
 * listener to its executor. A listener added after that runs at once. The finished flag, guarded
 * by the listeners lock, decides which path addListener takes.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A task that runs once and is a ListenableFuture: its listeners run, each on its executor, when it completes. */
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean finished;

    public ListenableFutureTask(Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this.listeners) {
            // Listener and executor are appended at the same time so that their indexes stay
            // paired for done().
            if (!this.finished) {
                this.listeners.add(listener);
                this.executors.add(executor);
                return;
            }
        }
        // Reached only after finished is set, so the listener goes straight to its executor.
        executor.execute(listener);
    }

    @Override
    protected void done() {
        synchronized (this.listeners) {
            this.finished = true;
        }
        // Once finished is set, addListener no longer appends to the lists, so they are read here
        // outside the lock.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.executors.get(i).execute(this.listeners.get(i));
        }
        this.listeners.clear();
        this.executors.clear();
    }
}
