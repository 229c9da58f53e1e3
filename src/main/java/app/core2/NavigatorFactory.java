/*
 * Builds a ScheduledTaskHandler2 from three suppliers. Each get call fetches the executor,
 * scheduler and route table anew and makes a new handler.
 */
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

/** The task graph's handler: the executor, the scheduler and the route table. */
public final class NavigatorFactory implements Provider3 {
    public final Supplier executor;
    public final Supplier scheduler;
    public final Supplier routes;
    public final int kind;

    public NavigatorFactory(Supplier executor, Supplier scheduler, Supplier routes, int kind) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.routes = routes;
        this.kind = kind;
    }

    @Override
    public final ScheduledTaskHandler2 get() {
        // The casts fix the type each supplier must yield; a supplier giving another type makes
        // get throw ClassCastException.
        return new ScheduledTaskHandler2((ListeningExecutorService) this.executor.get(),
                (ScheduledExecutorService) this.scheduler.get(), (StateListener3) this.routes.get());
    }
}
