/*
 * Builds a new DefaultTaskRunner on every get call from a DatabaseExecutor and a PlaybackSession
 * read fresh from the two suppliers. The suppliers must really be a DatabaseExecutorProvider and a
 * ResponseInfoProvider, or the casts throw ClassCastException.
 */
package app.core2;

import app.util.PlaybackSession;

public final class CompositeProviderFactory implements Provider3 {

    public final Supplier executorSupplier;
    public final Supplier sessionProvider;

    public CompositeProviderFactory(final Supplier supplier, final Supplier supplier2) {
        this.executorSupplier = supplier;
        this.sessionProvider = supplier2;
    }

    @Override
    public final DefaultTaskRunner get() {
        final DatabaseExecutor orientationExecutor = ((DatabaseExecutorProvider) this.executorSupplier).get();
        final PlaybackSession session = ((ResponseInfoProvider) this.sessionProvider).get();
        return new DefaultTaskRunner(orientationExecutor, session);
    }
}
