/*
 * Every get returns the same executor it was given, null included; nothing is created or wrapped.
 */
package app.core2;

/** Provides the executor it was built with. */
public final class ProviderImpl implements Provider2<ListeningExecutorService> {
    public final ListeningExecutorService executor;

    public ProviderImpl(ListeningExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final ListeningExecutorService get() {
        return this.executor;
    }
}
