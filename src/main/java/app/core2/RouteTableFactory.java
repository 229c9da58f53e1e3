package app.core2;

import java.util.Set;

/** The route table: the registered route listeners, each on its executor. */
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
