package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The ad SDK's runtime component: the services its ad loaders share. */
public abstract class AdsRuntime {
    /** The runtime component of the ad service's process, for the app's context, app service and client version. */
    public static AdsRuntime getInstance(Context context, RemoteAppService appService, int version) {
        return AdsRuntimeComponent.getInstance(context);
    }

    /** The container that makes the runtime's rewarded-ad service. */
    public abstract RewardedAdContainer getContainer();

    /** The executor that the runtime's callbacks run on. */
    public abstract Executor getExecutor();

    /** The executor that the runtime's timed work (load timeouts) runs on. */
    public abstract ScheduledExecutorService getScheduledExecutor();
    /** The runtime's ad settings (test mode). */
    public abstract AdSettings getSettings();

    /** The signals the runtime keeps for requests that carry their ad as a string, by request id. */
    public abstract app.cache.SignalCache getSignalCache();

    /** The runtime's stats reporter. */
    public abstract StatsReporter statsReporter();

    /** The state of the runtime's latest ad load. */
    public abstract LoadStats getStats();

    /** A fresh builder of one ad load's request graph. */
    public abstract ComponentBuilder2 newComponentBuilder();

    /** A fresh builder of one fragment ad's component. */
    public abstract AdComponentBuilder newAdComponentBuilder();

    /** A fresh builder of one bundle request's component. */
    public abstract BundleComponentBuilder newBundleComponentBuilder();

    /** The runtime's signal log buffer. */
    public abstract ads.clicks.LogBuffer getSignalDispatcher();

    /** A fresh builder of one ad load's app component. */
    public abstract ComponentBuilder componentBuilder();

    /** A fresh builder of one signal session. */
    public abstract SessionBuilder getSessionBuilder();
}
