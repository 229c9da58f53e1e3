/*
 * Builds a new AdStringResolver on each get from the shared executor and values pulled from the
 * suppliers. Three suppliers are cast to specific provider interfaces, so passing another type
 * fails with ClassCastException inside get.
 */
package app.core2;

import android.content.Context;

import app.common.Preconditions;

public final class SessionReportFactory implements Provider3 {
    public final Supplier configProvider;
    public final Supplier contextProvider;
    public final Supplier timeSource;
    public final Supplier clientProvider;
    public final Supplier tokenProvider;
    public final Supplier eventProvider;
    public final Supplier clockProvider;
    public final Supplier sessionProvider;

    /**
     * The third argument becomes the clock provider, the fifth the token, the sixth the session
     * format and the seventh the event builder. timeSource always gets the fixed fallback.
     */
    public SessionReportFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7) {
        SingletonProvider fallbackProvider = Preconditions.fallbackProvider;
        this.configProvider = supplier;
        this.contextProvider = supplier2;
        this.clockProvider = supplier3;
        this.clientProvider = supplier4;
        this.timeSource = fallbackProvider;
        this.tokenProvider = supplier5;
        this.sessionProvider = supplier6;
        this.eventProvider = supplier7;
    }

    @Override
    public final AdStringResolver get() {
        AdsRuntime runtime = (AdsRuntime) this.configProvider.get();
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        AdConfig clockFactory = ((ValueSupplier5) this.clockProvider).getValue();
        AdRequestConfig requestClient = ((ConfigProvider5) this.clientProvider).getConfig();
        ListeningExecutorService cache = BackgroundExecutors.executor;
        // A missing shared executor fails here, before any resolver is built.
        CodecUtil.checkNotNull(cache);
        return new AdStringResolver(runtime, context, clockFactory, requestClient, cache, (String) this.tokenProvider.get(), (AdFormat) this.sessionProvider.get(), (ParamsBuilder) this.eventProvider.get());
    }
}
