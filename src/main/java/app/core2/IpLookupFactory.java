package app.core2;

/** The request config of the request module the component was built with. */
public final class IpLookupFactory implements Provider3 {
    public final ConfigHolder module;

    public IpLookupFactory(ConfigHolder module) {
        this.module = module;
    }

    public IpLookupFactory(AppDependencies dependencies) {
        this(new ConfigHolder(dependencies.requestConfig));
    }

    @Override
    public final AdRequestConfig get() {
        return ConfigProvider5.unwrap(this.module);
    }
}
