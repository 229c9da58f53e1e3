/*
 * Builds either an OfferTaskFactory or an OfferManager on each get() call. The choice depends on
 * the kind fixed by whichever constructor ran: the four-Supplier constructor sets kind 0 and the
 * ComponentModule constructor sets kind 1. Both paths pull their inputs from the stored providers.
 * Several providers are cast to narrower provider types instead of being called through get(), so
 * the objects wired in must match those casts or get() throws ClassCastException.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdSdk;

/**
 * Provides instances of {@link OfferManager} or {@link OfferTaskFactory}.
 */
public final class FactoryProvider2 implements Provider3 {
    public final Supplier executorProvider;
    public final Object zeroProvider;
    public final Supplier settingsProvider;
    public final Supplier contextProvider;
    public final int kind;

    public FactoryProvider2(ComponentModule zeroProvider, Supplier contextProvider, Supplier settingsProvider, Supplier executorProvider) {
        kind = 1;
        this.zeroProvider = zeroProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // Any kind other than 0 takes the OfferManager path, so kind 1 lands in default.
        switch (kind) {
            case 0: {
                // In this branch contextProvider supplies the ExecutorModule and executorProvider
                // must be a ContextProvider5 that supplies the Context, the reverse of how the
                // default branch uses the same two fields.
                ExecutorModule executorModule = (ExecutorModule) contextProvider.get();
                AdRequestConfig metadataModeOption = ((ConfigProvider5) settingsProvider).getConfig();
                Context context = ((ContextProvider5) executorProvider).getContext();
                SignalProvider offerIndex = (SignalProvider) ((ValueProvider) zeroProvider).get();
                return new OfferTaskFactory(executorModule, metadataModeOption, context, offerIndex);
            }
            default: {
                Context context = ((ContextProvider5) contextProvider).getContext();
                AdConfig config = ((ValueSupplier5) settingsProvider).getValue();
                StatsReporter statsReporter = (StatsReporter) executorProvider.get();
                synchronized (new Object()) {
                    // Falls back to the given context itself when getApplicationContext() returns
                    // null.
                    Context applicationCtx = context.getApplicationContext();
                    if (applicationCtx == null) {
                        applicationCtx = context;
                    }
                    StringSetting key = ConstantTable.STRING_FLAG;
                    // The session id is read from the shared AdSdk flag store under
                    // ConstantTable.STRING_FLAG and cast to String.
                    String sessionId = (String) AdSdk.INSTANCE.flagStore.get(key);
                    return new OfferManager(applicationCtx, config, sessionId, statsReporter);
                }
            }
        }
    }

    public FactoryProvider2(Supplier contextProvider, Supplier settingsProvider, Supplier executorProvider, Supplier zeroProvider) {
        kind = 0;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.zeroProvider = zeroProvider;
    }
}
