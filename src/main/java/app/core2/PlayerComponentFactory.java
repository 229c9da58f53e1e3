/*
 * Provider that builds a new PlayerComponent on each get call from seven injected suppliers. Five
 * are read through the generic Supplier.get and cast; the track and audio suppliers are cast to
 * SessionProvider and ResultSupplier3 and read through getSession and getResult, so a supplier of
 * another type makes get throw ClassCastException.
 */
package app.core2;

public final class PlayerComponentFactory implements Provider3 {
    public final Supplier audioProvider;
    public final Supplier clockProvider;
    public final Supplier contextProvider;
    public final Supplier dataProvider;
    public final Supplier imageProvider;
    public final Supplier textProvider;
    public final Supplier trackProvider;

    @Override
    public final Object get() {
        // Nothing is cached: every call asks each supplier again, so whether parts are shared
        // between components depends on the suppliers.
        return new PlayerComponent((ClickListenerSet) this.dataProvider.get(), (EventSet) this.textProvider.get(), (BundleEventDispatcher) this.imageProvider.get(), (AnalyticsEventBroadcaster) this.clockProvider.get(), (ClockSource) this.contextProvider.get(), ((SessionProvider) this.trackProvider).getSession(), ((ResultSupplier3) this.audioProvider).getResult());
    }

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * signature.
     */
    public PlayerComponentFactory(Supplier dataProvider, Supplier textProvider, Supplier imageProvider, Supplier clockProvider, Supplier contextProvider, Supplier trackProvider, Supplier audioProvider) {
        this.dataProvider = dataProvider;
        this.textProvider = textProvider;
        this.imageProvider = imageProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
        this.trackProvider = trackProvider;
        this.audioProvider = audioProvider;
    }
}
