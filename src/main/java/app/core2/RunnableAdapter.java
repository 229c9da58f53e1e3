package app.core2;

import java.util.concurrent.Callable;

/** Work that returns nothing, run as a Callable: it answers null once the work is done, or throws what the work threw. */
public final class RunnableAdapter implements Callable {
    public final ThrowingRunnable runnable;
    public final int kind;

    public RunnableAdapter(ThrowingRunnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        this.runnable.run();
        return null;
    }
}
