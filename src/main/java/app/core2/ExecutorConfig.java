/*
 * Pairs an executor with a clock. Both are fixed at construction and never reassigned.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Clock clock;
    public final Executor executor;


    public ExecutorConfig(Executor executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
    }
}
