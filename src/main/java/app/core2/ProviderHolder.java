/*
 * Process-wide holder for an optional policy source. getOrDefault returns the stored source, or
 * the shared EMPTY provider while the reference is unset.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final AtomicReference delegate = new AtomicReference();
    public static final DefaultPolicyProvider EMPTY = new DefaultPolicyProvider();

    public final PolicySource getOrDefault() {
        PolicySource primitiveSet = (PolicySource) this.delegate.get();
        return primitiveSet == null ? EMPTY : primitiveSet;
    }
}
