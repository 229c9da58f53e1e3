/*
 * Bundles the context, executor, ad size, runtime, event relay, page holder, request builder and
 * config updater that one ad runtime works with; each is set once in the constructor and never
 * reassigned.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdSize;

import java.util.concurrent.Executor;

public class AdRuntimeImpl {
    public final Context context;
    public final Executor executor;
    public final AdSize adSize;
    public final AdsRuntime adsRuntime;
    public final AdEventRelay2 eventRelay;
    public final PageHolder pageHolder;
    public final AdRequestBuilder2 requestBuilder;
    public final ConfigUpdater configUpdater;

    /**
     * Stores each argument as given, with no null checks, so callers must pass every value that
     * later users will read.
     */
    public AdRuntimeImpl(Context context, Executor executor, AdSize adSize, AdsRuntime adsRuntime, AdEventRelay2 eventRelay, PageHolder pageHolder, AdRequestBuilder2 requestBuilder, ConfigUpdater configUpdater) {
        this.context = context;
        this.executor = executor;
        this.adSize = adSize;
        this.adsRuntime = adsRuntime;
        this.eventRelay = eventRelay;
        this.pageHolder = pageHolder;
        this.requestBuilder = requestBuilder;
        this.configUpdater = configUpdater;
    }
}
