package app.core2;

/** Hands out the config holder (context and ad config) of the component it belongs to. */
public class ConfigHolderProvider implements Provider3 {
    public final ConfigHolder3 configHolder;

    public ConfigHolderProvider(ConfigHolder3 configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    public Object get() {
        return this.configHolder;
    }
}
