package app.core2;

import android.content.Context;

import ads.webview.AdServices;
import app.remote2.SessionStub;
import app.util.VolumeState;

/**
 * The ads runtime's settings service (SessionStub's calls): its context and version, whether it was initialized, the
 * mediation adapters' start, the synchronized state, the config loader, the sensor manager, the stats reporter and
 * the adapter creator the app hands it (held from the start, set by the app); the clock, response parser, task runner,
 * dynamite bridge and context holder AppComponentFactory builds it with; the app's ad volume and mute are kept in
 * AdServices' VolumeState.
 */
public class AdsRuntimeImpl extends SessionStub {
    public final Context context;
    public final AdConfig versionInfo;
    public boolean initialized;
    public final AdapterStatusManager adapterStatus;
    public final ConfigSynchronizer synchronizer;
    public final ConfigLoader2 configLoader;
    public final SensorStateManager errorReporter;
    public final StatsReporter eventTracker;
    public final AdapterCreatorHolder serviceHolder;
    public String identifier;
    public final TimeSource clock;
    public final JsonResponseParser responseParser;
    public final TaskRunner taskRunner;
    public final DynamiteBridge bridge;
    public final ContextHolder contextHolder;

    public AdsRuntimeImpl(Context context, AdConfig versionInfo, TimeSource clock, JsonResponseParser responseParser,
            AdapterStatusManager adapterStatus, TaskRunner taskRunner, DynamiteBridge bridge, ConfigLoader2 configLoader,
            SensorStateManager errorReporter, ContextHolder contextHolder, StatsReporter eventTracker,
            ConfigSynchronizer synchronizer) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.clock = clock;
        this.responseParser = responseParser;
        this.adapterStatus = adapterStatus;
        this.taskRunner = taskRunner;
        this.bridge = bridge;
        this.synchronizer = synchronizer;
        this.configLoader = configLoader;
        this.errorReporter = errorReporter;
        this.contextHolder = contextHolder;
        this.eventTracker = eventTracker;
        this.serviceHolder = new AdapterCreatorHolder();
    }

    public final synchronized void setMuted(boolean muted) {
        VolumeState volumeState = AdServices.INSTANCE.volumeState;
        synchronized (volumeState) {
            volumeState.muted = muted;
        }
    }

    public final synchronized float getVolume() {
        return AdServices.INSTANCE.volumeState.getVolume();
    }

    public final synchronized boolean isMuted() {
        return AdServices.INSTANCE.volumeState.isMuted();
    }

    /** Applies the config loader's current config on its executor. */
    public final void applyConfiguration() {
        this.configLoader.executor.execute(new LoaderTask(this.configLoader, 0));
    }

    public final synchronized void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
