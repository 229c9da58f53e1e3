/*
 * Provider that wraps the object from its provider in a ListenerRegistration bound to the shared
 * listener executor and returns it as a one-element immutable set. Kind 0 expects an
 * AdLifecycleListener and any other kind an AdTimeoutHandler.
 */
package app.core2;

import java.util.Collections;
import java.util.Set;
import ads.webview.AdLifecycleListener;

public final class SingletonSetFactory implements Provider3 {
    public final int kind;
    public final Object module;
    public final Provider2 provider;

    public SingletonSetFactory(Object module, Provider2 provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Each get call asks the provider again and builds a new set.
                Set singleton = Collections.singleton(new ListenerRegistration((AdLifecycleListener) this.provider.get(), BackgroundExecutors.listenerExecutor));
                NullChecks.checkNotNull(singleton);
                return singleton;
            default:
                Set singleton2 = Collections.singleton(new ListenerRegistration((AdTimeoutHandler) this.provider.get(), BackgroundExecutors.listenerExecutor));
                NullChecks.checkNotNull(singleton2);
                return singleton2;
        }
    }
}
