/*
 * Provider that builds a new AdEventLogger on each get call from six suppliers. Three are read
 * with the generic get and cast, while the context, device and track suppliers are cast to
 * ContextProvider5, ConfigProvider3 and SessionProvider; a supplier of another type makes get
 * throw ClassCastException.
 */
package app.core2;

public final class SessionComponentFactory implements Provider3 {
    public final Supplier analyticsProvider;
    public final Supplier configProvider;
    public final Supplier contextProvider;
    public final Supplier dataProvider;
    public final Supplier deviceProvider;
    public final Supplier trackProvider;

    @Override
    public final Object get() {
        // Nothing is cached, so each call yields a new logger.
        return new AdEventLogger(((ContextProvider5) this.contextProvider).getContext(), (MessageResolver) this.configProvider.get(), (Logger3) this.analyticsProvider.get(), ((ConfigProvider3) this.deviceProvider).getHolderValue(), ((SessionProvider) this.trackProvider).getConfig(), (OfflinePingStore) this.dataProvider.get());
    }

    public SessionComponentFactory(Supplier contextProvider, Supplier configProvider, Supplier analyticsProvider, Supplier deviceProvider, Supplier trackProvider, Supplier dataProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceProvider = deviceProvider;
        this.trackProvider = trackProvider;
        this.dataProvider = dataProvider;
    }
}
