/*
 * Base class that holds the executor, scheduler and timeout helper shared by future chains. Its
 * methods wrap pending futures and a value into chain objects that keep a reference to this
 * combiner. createChain turns the varargs into a list backed by that array, while
 * createSingleChain passes its one future as a single-element list and also twice on its own.
 */
package app.core2;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

public abstract class FutureCombiner {
    /**
     * One shared, already completed future whose value is null.
     */
    public static final ResolvedFuture NULL_FUTURE = (ResolvedFuture) Futures.immediateFuture(null);
    public final ListeningExecutorService fetcher;
    public final ScheduledExecutorService scheduler;
    public final StateListener3 timeouts;

    public FutureCombiner(ListeningExecutorService futureExecutorService, ScheduledExecutorService scheduledExecutorService, StateListener3 stateListener3) {
        this.fetcher = futureExecutorService;
        this.scheduler = scheduledExecutorService;
        this.timeouts = stateListener3;
    }

    public final MultiFutureChain createChain(Object obj, ListenableFuture... pendingFutures) {
        return new MultiFutureChain(this, obj, Arrays.asList(pendingFutures));
    }

    public final SingleFutureChain createSingleChain(Object obj, ListenableFuture pendingFuture) {
        return new SingleFutureChain(this, obj, pendingFuture, Collections.singletonList(pendingFuture), pendingFuture);
    }
}
