/*
 * Builds an HttpDataSource from a name and the config's connect and read timeouts, passing the
 * config itself only when enabled.
 */
package app.core2;

import java.util.Objects;

public final class ConfigProvider implements HandleProvider {
    public final SourceOwner config;
    public final String name;
    public final boolean enabled;

    public ConfigProvider(SourceOwner config, String name, boolean enabled) {
        this.config = config;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Payload createHandle() {
        // config must be non-null even when disabled, because its timeouts are read either way.
        Objects.requireNonNull(config);
        return new HttpDataSource(name, enabled ? config : null, config.settings.connectTimeout, config.settings.readTimeout);
    }
}
