/*
 * Exposes a shared singleton whose get delegates to the Utils.memoize supplier around a
 * ConfigLoader over a new RemoteConfigHolder and casts the result to Cancellable.
 */
package app.expr;

import app.util.Utils;

public final class ProviderHolder
implements Supplier {
    public static final ProviderHolder INSTANCE;
    public final Supplier provider;

    @Override
    public final Cancellable get() {
        return (Cancellable) this.provider.get();
    }

    static {
        INSTANCE = new ProviderHolder();
    }

    public ProviderHolder() {
        this.provider = Utils.memoize(new ConfigLoader(new RemoteConfigHolder()));
    }
}
