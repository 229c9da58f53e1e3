/*
 * Wraps the set from a SetMerger in a read-only holder: kind 0 uses ReadOnlySetHolder and any
 * other kind ImmutableSetWrapper. The provider must be a SetMerger, or get() throws
 * ClassCastException.
 */
package app.core2;

import java.util.Set;

public final class SetProviderFactory implements Provider3 {
    public final int kind;
    public final Provider2 provider;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Set providers = ((SetMerger) provider).get();
                return new ReadOnlySetHolder(providers);
            }
            default: {
                Set instances = ((SetMerger) provider).get();
                return new ImmutableSetWrapper(instances);
            }
        }
    }

    public SetProviderFactory(Provider2 callFactory ,int type) {
        kind = type;
        provider = callFactory;
    }
}
