/*
 * Builds a new fetcher of app information on each get call. The context and the stats reporter
 * come from two suppliers, and the shared request factory creates a deferred request with the
 * default config and pass-through futures.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;

import ads.webview.AdServices;
import strings.StringTable;

public final class ContextProvider implements Provider3 {
    public ContextProvider(final Supplier contextHolder, final Supplier settingsProvider) {
        super();
        this.contextHolder = contextHolder;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final PeriodicFetcher get() {
        // Both suppliers must return these concrete types, or the casts throw ClassCastException.
        final Context context = ((ContextProvider5)this.contextHolder).getContext();
        final StatsReporter reporter = (StatsReporter)this.settingsProvider.get();
        final AdServices c = AdServices.INSTANCE;
        final RequestBuilder configBuilder = c.requestFactory.createBuilder(context, AdConfig.defaultConfig(), reporter);
        StringTable.lookup("", "");
        final Futures b = Futures.PASSTHROUGH;
        Objects.requireNonNull(configBuilder);
        // The request comes from a second, new builder, with the same pass-through futures passed
        // twice.
        final DeferredRequest a = c.requestFactory.createBuilder(context, AdConfig.defaultConfig(), reporter).createRequest(StringTable.lookup("", ""), b, b);
        return new AppInfoFetcher(context, a);
    }

    public final Supplier contextHolder;
    public final Supplier settingsProvider;
}
