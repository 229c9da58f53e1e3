/*
 * Listener that, on dispatch, logs a debug line and stores the provider's ApiKey in its owner's
 * delegate, which ends the owner's default answers.
 */
package app.analytics;

import provider.Provider;
import strings.StringDecoder;

public final class DelegateSetter implements Provider.Listener {
    public final DeferredAnalytics owner;

    @Override
    public final void dispatch(Provider provider) {
        DeferredAnalytics owner = this.owner;
        AppLogger appLogger = AppLogger.instance;
        appLogger.debug(StringDecoder.decode("", ""));
        owner.delegate.set((ApiKey) provider.get());
    }

    public DelegateSetter(DeferredAnalytics owner) {
        this.owner = owner;
    }
}
