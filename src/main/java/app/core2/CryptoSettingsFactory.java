package app.core2;

import java.util.Collections;
import java.util.Set;

/** The settings store as the one listener of the crypto module's set, on the listener executor. */
public final class CryptoSettingsFactory implements Provider3 {
    public final Object module;
    public final Supplier listener;

    public CryptoSettingsFactory(Object module, Supplier listener) {
        this.module = module;
        this.listener = listener;
    }

    @Override
    public final Set get() {
        Set set = Collections.singleton(new ListenerRegistration(this.listener.get(), BackgroundExecutors.listenerExecutor));
        NullChecks.checkNotNull(set);
        return set;
    }
}
