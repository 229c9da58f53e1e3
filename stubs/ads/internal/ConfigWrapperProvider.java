// Stands in for the provider of the request wrapper (ConfigWrapper) in the ads service's signal graph (Play services'
// own process), which the project doesn't carry: it hands on the wrapper it was made with.
package ads.internal;

import app.core2.Provider3;

public final class ConfigWrapperProvider implements Provider3 {
    public final ConfigWrapper wrapper;

    public ConfigWrapperProvider(ConfigWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final ConfigWrapper get() {
        return this.wrapper;
    }
}
