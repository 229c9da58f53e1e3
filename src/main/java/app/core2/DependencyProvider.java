/*
 * Builds one of two dependency sets on each get() call, chosen by the constructor used: kind 0
 * produces a Set from a KeyConfig and the shared background executor, kind 1 a
 * ServiceRequestHandler from a context, an executor and a loader. This class keeps no result, so
 * every get() calls the underlying providers again.
 */
package app.core2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import app.inject.Preconditions;

public final class DependencyProvider implements Provider3 {

    /** Selects which of the two dependency sets get() builds. */
    public final int kind;
    public final Object thirdProvider;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public DependencyProvider(CryptoKeyFactory fromKeyObject, Provider2 keywrapper) {
        this.kind = 0;
        this.thirdProvider = fromKeyObject;
        this.firstProvider = keywrapper;
        // The second slot gets a default only so the final field is set; kind 0 never reads it.
        this.secondProvider = Preconditions.DEFAULT_SINGLETON;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                KeyConfig keywrapper = (KeyConfig) firstProvider.get();
                ListeningExecutorService fromKeyObject = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(fromKeyObject);
                Set connection = CryptoKeyFactory.singletonListener(keywrapper, fromKeyObject);
                CodecUtil.checkNotNull(connection);
                return connection;
            default:
                Context object = (Context) firstProvider.get();
                Executor backendName = (Executor) secondProvider.get();
                // In kind 1 the third provider is stored as Object and is cast back to Provider2
                // before use.
                return new ServiceRequestHandler(object, backendName, (AbstractAdLoader2) ((Provider2) thirdProvider).get());
        }
    }

    public DependencyProvider(Provider2 provider2, Provider2 provider1, Provider2 provider0) {
        this.kind = 1;
        this.firstProvider = provider2;
        this.secondProvider = provider1;
        this.thirdProvider = provider0;
    }
}
