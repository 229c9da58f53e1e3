/*
 * Immutable holder of a config object with a key and a value string; the annotation makes the
 * parameters non-null by default.
 */
package app.core2;

import adservices.AsyncPreference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class NamedConfigValue extends ViewInfoStub {
    public final AsyncPreference config;
    public final String key;
    public final String value;

    public NamedConfigValue(AsyncPreference config, String key, String value) {
        this.config = config;
        this.key = key;
        this.value = value;
    }
}
