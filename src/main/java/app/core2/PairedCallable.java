/*
 * Callable with two jobs, chosen by kind. Kind 0 builds a ConditionalBundleWriter from the
 * factory's writer config; any other kind builds an ActionQueueTask over the executor's queue.
 * Each call creates a new object, and the source must match the kind or the cast fails.
 */
package app.core2;

import app.expr.ActionExecutor;
import app.expr.ActionQueueTask;

import java.util.concurrent.Callable;

public final class PairedCallable implements Callable {
    public final int kind;
    public final Object source;

    public PairedCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        if (i != 0) {
            ActionExecutor actionExecutor = (ActionExecutor) this.source;
            return new ActionQueueTask(actionExecutor.queue);
        }
        BundleWriterFactory factory = (BundleWriterFactory) this.source;
        return new ConditionalBundleWriter(factory.writerConfig);
    }
}
