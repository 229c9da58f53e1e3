/*
 * Creates a new object on each get, choosing the class by type: 0, 1 and 2 select specific
 * classes, and any other value yields a RequestTracker.
 */
package app.core2;

public final class FactorySupplier implements Provider3 {
    public final int type;

    public FactorySupplier(int type) {
        super();
        this.type = type;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                return new ConfigUpdater();
            }
            case 1: {
                return new PendingQueue();
            }
            case 2: {
                return new TableViews();
            }
        }

        return new RequestTracker();
    }
}
