/*
 * A provider whose behavior is fixed by the constructor used, recorded in kind. Kind 0 builds a
 * singleton listener from key info and the shared executor. Kind 1 builds a BundleFetcher from a
 * scheduled executor and a context. The three fields hold different roles depending on kind.
 */
package app.core2;

import android.content.Context;

import app.common.Preconditions;
import app.connection.ParcelColorHelper;

import java.util.concurrent.ScheduledExecutorService;

public final class ProviderPair implements Provider3 {
    public final Object source;
    public final Supplier primary;
    public final Supplier secondary;
    public final int kind;

    public ProviderPair(CryptoKeyFactory cryptoKeyFactory, Supplier supplier) {
        // Kind 0 keeps the key factory and puts the fixed fallback in secondary; get reads only
        // primary.
        SingletonProvider fallback = Preconditions.fallbackProvider;
        this.kind = 0;
        this.source = cryptoKeyFactory;
        this.primary = supplier;
        this.secondary = fallback;
    }

    public ProviderPair(Supplier supplier, Supplier supplier2) {
        FactorySupplier3 wrapped = ParcelColorHelper.wrappedOne;
        // Kind 1 puts a fixed wrapped supplier in primary; get reads secondary for the executor
        // and source for the context.
        this.kind = 1;
        this.primary = wrapped;
        this.secondary = supplier;
        this.source = supplier2;
    }

    @Override
    public final Object get() {
        Object set;
        // Every kind other than 0 falls to the BundleFetcher branch.
        switch (this.kind) {
            case 0:
                KeyInfo keyInfo = (KeyInfo) this.primary.get();
                ListeningExecutorService cache = BackgroundExecutors.executor;
                // The executor and the built listener are checked for null, so a missing one fails
                // here rather than later.
                CodecUtil.checkNotNull(cache);
                Object singletonListener = CryptoKeyFactory.singletonListener(keyInfo, cache);
                CodecUtil.checkNotNull(singletonListener);
                return singletonListener;
            default:
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.secondary.get();
                Context context = ((ContextProvider5) ((Supplier) this.source)).getContext();
                set = new BundleFetcher(scheduledExecutorService, context);
                return set;
        }
    }
}
