package app.core2;

import java.util.Set;

/** The task graph's state listener: the registered route listeners, each told on its executor of a task's start and end. */
public final class RouteTableFactory implements Provider3 {
    public final Supplier routes;

    public RouteTableFactory(Supplier routes) {
        this.routes = routes;
    }

    @Override
    public final ReadOnlySetHolder get() {
        return new ReadOnlySetHolder((Set) this.routes.get());
    }
}
