package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Loads and parses an ad response (AdLoadCallable runs its stages): the fetcher of ad responses, the stage runner, the
 * request config, the SDK's config and stats for the ad's script client, the trace sink, context and executor.
 */
public class AdResponseParser {
    public final AdapterRegistry adapterRegistry;
    public final ScheduledTaskHandler2 stageRunner;
    /** The request config the parsed ad answers. */
    public final AdRequestConfig config;
    public final AdConfig clientInfo;
    public final StatsReporter clientSettings;
    public final AdFormat locale;
    public final Context context;
    public final Executor executor;
    /** The fetch of the ad response while it runs. */
    public ForwardingFuture pendingTask;

    public AdResponseParser(AdapterRegistry adapterRegistry, ScheduledTaskHandler2 stageRunner, AdRequestConfig config,
            AdConfig clientInfo, StatsReporter clientSettings, AdFormat locale, Context context, Executor executor) {
        this.adapterRegistry = adapterRegistry;
        this.stageRunner = stageRunner;
        this.config = config;
        this.clientInfo = clientInfo;
        this.clientSettings = clientSettings;
        this.locale = locale;
        this.context = context;
        this.executor = executor;
    }
}
