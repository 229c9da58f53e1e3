/*
 * Future that forwards every ListenableFuture call to a delegate and adds only a tag used in
 * toString. Cancellation, completion and results all come from the delegate.
 */
package app.core2;

import android.support.v4.media.session.c_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture implements ListenableFuture {
    public final Object value;
    public final String tag;
    public final ListenableFuture delegate;

    public ForwardingFuture(Object value, String tag, ListenableFuture delegate) {
        super();
        this.value = value;
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Listeners are registered on the delegate, so they run when the delegate completes.
     */
    @Override public void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override public boolean cancel(boolean mayInterrupt) {
        return this.delegate.cancel(mayInterrupt);
    }

    @Override public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        // Builds the string from a table-decoded format, the tag passed through a helper and the
        // identity hash code, so two wrappers around the same delegate print differently.
        return androidx.appcompat.widget.c0_2.a("Dg==\n", "Tt2UD5txIh8=\n", c_2.c(this.tag), System.identityHashCode(this));
    }
}
