package app.core2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** A task of a load's task graph that joins several futures: its work runs once all of them have ended. */
public final class MultiFutureChain {
    public final FutureCombiner combiner;
    public final Object stage;
    public final List futures;

    public MultiFutureChain(FutureCombiner combiner, Object stage, List futures) {
        this.combiner = combiner;
        this.stage = stage;
        this.futures = futures;
    }

    public final SingleFutureChain callAsync(Callable work) {
        ListenableFuture result = Futures.allAsList(futures).submit(work, (Executor) combiner.fetcher);
        return new SingleFutureChain(combiner, stage, Futures.successfulAsList(futures), futures, result);
    }
}
