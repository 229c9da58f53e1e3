/*
 * Each get builds a fresh AsyncTaskProvider, resolving the executor, config loader, request config
 * and tag at that moment, not at construction.
 */
package app.core2;

/** Builds the signal task over the signals-generator config loader and the request config. */
public final class DisplayTaskFactory implements Provider3 {
    public final Object executor;
    public final Supplier configLoader;
    public final Supplier requestConfig;
    public final Object tag;
    public final int kind;

    public DisplayTaskFactory(Object executor, Supplier configLoader, Supplier requestConfig, Object tag, int kind) {
        this.executor = executor;
        this.configLoader = configLoader;
        this.requestConfig = requestConfig;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final AsyncTaskProvider get() {
        // The executor and tag are typed Object and cast to Supplier here. The request config is
        // read through ConfigProvider5.getConfig, not Supplier.get. Each object must really have
        // the type it is cast to, or the cast throws.
        return new AsyncTaskProvider((ListeningExecutorService) ((Supplier) this.executor).get(),
                (ConfigLoader2) this.configLoader.get(), ((ConfigProvider5) this.requestConfig).getConfig(),
                (String) ((Supplier) this.tag).get());
    }
}
