package app.measurement;

import android.text.TextUtils;
import app.base.Preconditions;
import components.ComponentContext;
import java.nio.channels.FileLock;
import java.util.Objects;
import java.util.Random;
import strings.StringDecoder;
import util.DefaultClock;

public final class EventProcessor implements AppComponents {
    public final MeasurementManager appContext;
    public FileLock fileLock;
    public boolean initialized = false;
    public AppDataStore database;
    public final EventUtils settings;
    public AppChangeReceiver clock;
    public NoopStage config;
    public ConsentStore consentStore;

    // Day number since the epoch, shifted by a persisted random offset of up to one day.
    public final long getOffsetDayNumber() {
        Objects.requireNonNull((DefaultClock) getClock());
        long currentTimeMillis = System.currentTimeMillis();
        ConsentStore consentStore = this.consentStore;
        consentStore.checkInitialized();
        consentStore.checkThread();
        long j = consentStore.dayOffset.get();
        if (j == 0L) {
            MiscUtils utils = consentStore.service.getUtils();
            Random random = utils.getRandom();
            j = random.nextInt(86400000) + 1L;
            consentStore.dayOffset.set(j);
        }
        return ((j + currentTimeMillis) / 1000) / 60 / 60 / 24;
    }

    public static final boolean hasIdentifier(AppInfo info) {
        return !TextUtils.isEmpty(info.primaryId) || !TextUtils.isEmpty(info.secondaryId);
    }

    public final AppDataStore getStore() {
        final AppDataStore store = this.database;
        requireInitialized(store);
        return store;
    }

    public final AppChangeReceiver getChangeReceiver() {
        AppChangeReceiver session = this.clock;
        if (session != null) {
            return session;
        }
        throw new IllegalStateException(StringDecoder.decode("",
                ""));
    }

    public final NoopStage getConfig() {
        NoopStage cfg = this.config;
        requireInitialized(cfg);
        return cfg;
    }

    public final EventUtils getSettings() {
        EventUtils eventUtils = this.settings;
        requireInitialized(eventUtils);
        return eventUtils;
    }

    public final MiscUtils getUtils() {
        MeasurementManager serviceManager = this.appContext;
        Preconditions.checkNotNull(serviceManager);
        return serviceManager.getUtils();
    }

    @Override // app.measurement.AppComponents
    public final ComponentContext getComponentContext() {
        throw null;
    }

    @Override // app.measurement.AppComponents
    public final LoggerWrapper getLogger() {
        MeasurementManager serviceManager = this.appContext;
        Preconditions.checkNotNull(serviceManager);
        return serviceManager.getLogger();
    }

    public final void requireReady() {
        if (!this.initialized) {
            throw new IllegalStateException(StringDecoder.decode("",
                    ""));
        }
    }

    @Override // app.measurement.AppComponents
    public final TaskExecutor getExecutor() {
        final MeasurementManager measurementManager = this.appContext;
        Preconditions.checkNotNull(measurementManager);
        return measurementManager.getExecutor();
    }
}
