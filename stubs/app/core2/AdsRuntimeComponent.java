// Stands in for the ads runtime component that AdsRuntime.getInstance hands ClientApiStub: the generated graph (of
// AppComponent3's kind) that Play services' ads module builds in its own process, with the runtime's services, its
// rewarded-ad container, its settings-service provider and its root. That module is absent here: the component is
// one per process, holds its context, and answers each service as absent (null; no settings service, no rewarded ad).
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdsRuntimeComponent extends AdsRuntime {
    private static AdsRuntimeComponent instance;

    public final Context context;
    public final AdsRuntimeComponent root = this;
    public final Supplier2 runtimeServiceProvider = WrappedValue.NULL_INSTANCE;
    public final RewardedAdContainer container = new RewardedAdContainer();

    public AdsRuntimeComponent(Context context) {
        this.context = context;
    }

    public static synchronized AdsRuntimeComponent getInstance(Context context) {
        if (instance == null) {
            instance = new AdsRuntimeComponent(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public RewardedAdContainer getContainer() {
        return this.container;
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        return null;
    }

    @Override
    public AdSettings getSettings() {
        return null;
    }

    @Override
    public app.cache.SignalCache getSignalCache() {
        return null;
    }

    @Override
    public StatsReporter statsReporter() {
        return null;
    }

    @Override
    public LoadStats getStats() {
        return null;
    }

    @Override
    public ComponentBuilder2 newComponentBuilder() {
        return null;
    }

    @Override
    public AdComponentBuilder newAdComponentBuilder() {
        return null;
    }

    @Override
    public BundleComponentBuilder newBundleComponentBuilder() {
        return null;
    }

    @Override
    public ads.clicks.LogBuffer getSignalDispatcher() {
        return null;
    }

    @Override
    public ComponentBuilder componentBuilder() {
        return null;
    }

    @Override
    public SessionBuilder getSessionBuilder() {
        return null;
    }
}
