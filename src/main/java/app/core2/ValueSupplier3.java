/*
 * Returns the data of the source's current config on each call, or null while the source holds no
 * config.
 */
package app.core2;

public final class ValueSupplier3 implements Provider3 {

    public final ConfigSource source;

    public ValueSupplier3(ConfigSource configSource) {
        this.source = configSource;
    }

    @Override
    public final Object get() {
        Config config = this.source.config;
        if (config == null) {
            return null;
        }
        return config.getData();
    }
}
