package app.core2;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A task of a load's task graph as it is put together: the stage it is named by, the future whose end starts it, the
 * futures it waits on and the future of its value so far. Each step gives a new chain; build() makes the task and
 * tells the graph's listener when it starts and how it ends.
 */
public final class SingleFutureChain {
    public final FutureCombiner combiner;
    public final Object stage;
    public final ListenableFuture start;
    public final List dependencies;
    public final ListenableFuture future;

    public SingleFutureChain(FutureCombiner combiner, Object stage, ListenableFuture start, List dependencies, ListenableFuture future) {
        this.combiner = combiner;
        this.stage = stage;
        this.start = start;
        this.dependencies = dependencies;
        this.future = future;
    }

    private Executor executor() {
        return (Executor) combiner.fetcher;
    }

    private SingleFutureChain next(ListenableFuture next) {
        return new SingleFutureChain(combiner, stage, start, dependencies, next);
    }

    /** The value turned by step, once the chain's value is there. */
    public final SingleFutureChain then(JsonWriter2 step) {
        return next(Futures.transformAsync(future, input -> Futures.immediateFuture(step.write(input)), executor()));
    }

    /** The value of the future that step makes of the chain's value. */
    public final SingleFutureChain thenAsync(Function step) {
        return next(Futures.transformAsync(future, step, executor()));
    }

    /** Fails the task when its value isn't there within the given seconds. */
    public final SingleFutureChain withTimeout(long seconds) {
        return next(Futures.withTimeout(future, seconds, TimeUnit.SECONDS, combiner.scheduler));
    }

    /** The value that fallback makes of the failure, when the chain fails with an exception of type cls. */
    public final SingleFutureChain catching(Class cls, Mapper fallback) {
        return next(Futures.catching(future, cls, fallback, executor()));
    }

    /** The same task, named by another stage from here on. */
    public final SingleFutureChain withStage(Object nextStage) {
        return new SingleFutureChain(combiner, nextStage, start, dependencies, future);
    }

    /** Once the chain's value is there, waits for other too and goes on with other's value. */
    public final SingleFutureChain withCancelable(ListenableFuture other) {
        return next(Futures.transformAsync(future, input -> other, executor()));
    }

    public final ForwardingFuture build() {
        ForwardingFuture task = new ForwardingFuture(stage, String.valueOf(stage), future);
        StateListener3 listener = combiner.timeouts;
        start.addListener(() -> listener.onStart(task), DirectExecutor.INSTANCE);
        future.addListener(() -> {
            try {
                Futures.getDone(future);
                listener.onSuccess(task);
            } catch (CancellationException e) {
                listener.onCancel(task);
            } catch (ExecutionException e) {
                listener.onFailure(task, e.getCause());
            }
        }, DirectExecutor.INSTANCE);
        return task;
    }
}
