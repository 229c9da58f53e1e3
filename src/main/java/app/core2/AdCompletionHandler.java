/*
 * Runs when a request completes, through addCallback. If the collectSignalsOnLoad flag is on, it
 * asks the shared signal collector for signals, using the stored context, ad config and content id
 * and the playback session's config. It then runs the task runner in either case. dispatchEvent
 * does nothing. All collaborators are fixed at construction.
 */
package app.core2;

import android.content.Context;

import ads.webview.AdServices;
import ads.webview.SignalCollector;
import app.remote2.AdSdk;
import app.util.PlaybackSession;

public final class AdCompletionHandler implements CallbackRegistry {
    public final Context context;
    public final AdRequestConfig requestParams;
    public final AdConfig adsHelper;
    public final PlaybackSession settings;
    public final TaskRunner taskRunner;
    public final StatsReporter statsReporter;

    public AdCompletionHandler(Context context2, AdRequestConfig requestParcel, AdConfig bridge, PlaybackSession cacheManager, TaskRunner taskRunner, StatsReporter signalGeneratorKey) {
        this.context = context2;
        this.requestParams = requestParcel;
        this.adsHelper = bridge;
        this.settings = cacheManager;
        this.taskRunner = taskRunner;
        this.statsReporter = signalGeneratorKey;
    }

    @Override // app.core2.CallbackRegistry
    public final void addCallback(RequestParcel adErrorParcel) {
        // The flag value is cast to Boolean and unboxed, so the flag must be registered with a
        // Boolean value.
        if (((Boolean) AdSdk.instance.flags.get(ConfigKeys.collectSignalsOnLoad)).booleanValue()) {
            AdConfig2 gmaExtensionsConfig = this.settings.getConfig();
            SignalCollector signalCollector = AdServices.instance.signalCollector;
            Context context2 = this.context;
            AdConfig bridge = this.adsHelper;
            String adUnitId = this.requestParams.contentId;
            // configId stays null when the session has no config, and the null config itself is
            // still passed on to requestSignals.
            String configId = null;
            if (gmaExtensionsConfig != null) {
                configId = gmaExtensionsConfig.configId;
            }
            signalCollector.requestSignals(context2, bridge, false, gmaExtensionsConfig, configId, adUnitId, null, this.statsReporter);
        }
        // Runs whether or not signals were requested, after requestSignals returns.
        this.taskRunner.run();
    }

    @Override // app.core2.CallbackRegistry
    public final void dispatchEvent(EventPair eventPair) {
    }
}
