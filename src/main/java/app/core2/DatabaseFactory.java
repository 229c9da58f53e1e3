package app.core2;

/** Builds the request parameters over the stored params, their listener, the request config and the two request strings. */
public final class DatabaseFactory implements Provider3 {
    public final Supplier source;
    public final Supplier listener;
    public final Supplier requestConfig;
    public final Supplier first;
    public final Supplier second;

    public DatabaseFactory(Supplier source, Supplier listener, Supplier requestConfig, Supplier first, Supplier second) {
        this.source = source;
        this.listener = listener;
        this.requestConfig = requestConfig;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ParamsBuilder get() {
        return new ParamsBuilder((ParamsSource) this.source.get(), (Listener) this.listener.get(),
                ((ConfigProvider5) this.requestConfig).getConfig(), (String) this.first.get(), (String) this.second.get());
    }
}
