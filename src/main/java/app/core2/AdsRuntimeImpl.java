package app.core2;

import android.content.Context;

import ads.webview.AdServices;
import app.remote2.SessionStub;
import app.util.VolumeState;

/**
 * The ads runtime's settings service (SessionStub's calls): its context and version, whether it was initialized, the
 * mediation adapters' start, the synchronized state, the config loader, the sensor manager, the stats reporter and
 * the adapter creator the app hands it; the app's ad volume and mute are kept in AdServices' VolumeState.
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

    public AdsRuntimeImpl(Context context, AdConfig versionInfo, AdapterStatusManager adapterStatus,
            ConfigSynchronizer synchronizer, ConfigLoader2 configLoader, SensorStateManager errorReporter,
            StatsReporter eventTracker, AdapterCreatorHolder serviceHolder) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.adapterStatus = adapterStatus;
        this.synchronizer = synchronizer;
        this.configLoader = configLoader;
        this.errorReporter = errorReporter;
        this.eventTracker = eventTracker;
        this.serviceHolder = serviceHolder;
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
