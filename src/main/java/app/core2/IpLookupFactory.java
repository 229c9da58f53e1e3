package app.core2;

/** The content id of the request the component was built for. */
public final class IpLookupFactory implements Provider3 {
    public final ConfigHolder module;

    public IpLookupFactory(ConfigHolder module) {
        this.module = module;
    }

    @Override
    public final String get() {
        return ConfigProvider5.unwrap(this.module).contentId;
    }
}
