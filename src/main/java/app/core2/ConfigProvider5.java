/*
 * Hands out the AdRequestConfig held in a ConfigHolder. provide, get and getConfig read
 * holder.value on every call, cast it and pass it through Assertions.checkNotNull, so a value of
 * another type fails the cast instead of being returned.
 */
package app.core2;

import android.content.Context;

public final class ConfigProvider5 implements Provider3 {
    public final ConfigHolder holder;

    public ConfigProvider5(ConfigHolder configHolder) {
        this.holder = configHolder;
    }

    public ConfigProvider5(AppDependencies dependencies) {
        // Wraps dependencies.requestConfig in a fresh ConfigHolder.
        this(new ConfigHolder(dependencies.requestConfig));
    }

    public static Context getContext(AppDependencies dependencies) {
        return dependencies.context;
    }

    /**
     * Same read and check as get, for any holder, with no provider needed.
     */
    public static AdRequestConfig unwrap(ConfigHolder configHolder) {
        AdRequestConfig adRequestConfig = (AdRequestConfig) configHolder.value;
        Assertions.checkNotNull(adRequestConfig);
        return adRequestConfig;
    }

    public final Object provide() {
        AdRequestConfig adRequestConfig = (AdRequestConfig) this.holder.value;
        Assertions.checkNotNull(adRequestConfig);
        return adRequestConfig;
    }

    public final AdRequestConfig get() {
        AdRequestConfig adRequestConfig = (AdRequestConfig) this.holder.value;
        Assertions.checkNotNull(adRequestConfig);
        return adRequestConfig;
    }

    public final AdRequestConfig getConfig() {
        return get();
    }
}
