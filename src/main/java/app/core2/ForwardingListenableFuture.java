/*
 * Forwards listener registration, both get calls and the cancelled and done checks to the future
 * held by ScheduledFutureWrapper. Each method casts this to ScheduledFutureWrapper, so any other
 * subclass throws ClassCastException on its first call. Results and exceptions come straight from
 * the wrapped future.
 */
package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingListenableFuture extends Logger4 implements ListenableFuture,Future {

    public ForwardingListenableFuture()
    { super(4); }

    @Override public final void addListener(Runnable paramRunnable, Executor paramExecutor) { ((ScheduledFutureWrapper) this).future.addListener(paramRunnable, paramExecutor); }

    @Override public final Object get() throws InterruptedException, ExecutionException { return ((ScheduledFutureWrapper) this).future.get(); }

    @Override public final boolean isCancelled() { return ((ScheduledFutureWrapper) this).future.isCancelled(); }

    @Override public final boolean isDone(){ return ((ScheduledFutureWrapper) this).future.isDone(); }

    @Override public final Object get(long paramLong, TimeUnit paramTimeUnit) throws InterruptedException, ExecutionException, TimeoutException { return ((ScheduledFutureWrapper) this).future.get(paramLong, paramTimeUnit); }
}
