/*
 * Holds the providers, modules and suppliers of the ads runtime's configuration as open fields for
 * other code to fill in. Thirteen playback-related providers are private and reached only through
 * static accessors that take the config instance. The class itself has no behaviour beyond those
 * accessors.
 */
package app.core2;

import app.ranking.RankSettings;

/**
 * No constructor is declared, so every field starts null and an instance is filled in field by
 * field after it is made; code reading a field must cope with null until then.
 */
public class AdsRuntimeConfig {
    public Provider2 accountProvider;
    public Provider2 analyticsProvider;
    public Provider2 cacheDirProvider;
    /**
     * Typed InstanceHolder rather than Provider2, so it cannot be swapped for one of the
     * neighbouring providers.
     */
    public InstanceHolder configInstance;
    public Provider2 connectivityProvider;
    public Provider2 context;
    public Provider2 deviceProvider;
    public Provider2 downloadProvider;
    public Provider2 httpClientProvider;
    public Provider2 ioProvider;
    public Provider2 json;
    public Provider2 locale;
    public Provider2 notificationProvider;
    public Provider2 platformProvider;
    public Provider2 playerProvider;
    public Provider2 preferencesProvider;
    public Provider2 resourcesProvider;
    public Provider2 scheduler;
    public Provider2 sessionProvider;
    public Provider2 settingsProvider;
    public Provider2 storageProvider;
    public Provider2 time;
    /**
     * Unlike the Provider2 fields around it, this one holds an AnalyticsModule.
     */
    public AnalyticsModule timerProvider;
    public Provider2 userProvider;
    public Provider2 versionProvider;
    public Provider2 taskExecutorProvider;

    public Provider2 audioProvider;
    public Provider2 deviceIdProvider;
    public Provider2 displayProvider;
    public Provider2 eventsProvider;
    public Provider2 fileProvider;
    public Provider2 installProvider;
    public Provider2 logger;
    public Provider2 moduleHolder;
    public Provider2 navigationProvider;
    public Provider2 permissions;
    public Provider2 routeProvider;
    public Provider2 serializerProvider;
    public Provider2 tokenProvider;
    public Provider2 trackerProvider;
    public Provider2 workProvider;
    /**
     * The application module is held as a ContextHolder, not a provider, so callers read it
     * directly.
     */
    public ContextHolder appModule;
    public Provider2 scheduledExecutor;
    public Provider2 signalProvider;
    public Provider2 signalTask;
    public Provider2 dispatcher;
    public ContextProvider5 contextProvider;
    /**
     * From here the group mixes Supplier, Provider2 and WrappedValue fields, so check each field's
     * type before assigning to it.
     */
    public Supplier appProvider;
    public Supplier alarmProvider;
    public WrappedValue analyticsConfig;

    /**
     * Module and settings objects held as themselves, not behind providers.
     */
    public ContextModule contextModule;
    public ClockModule timeModule;
    public JsonModule jsonModule;
    public HandlerModule handlerModule;
    public EventSource eventSource;
    public RankSettings rankSettings;
    public HookSettings hookSettings;
    public SessionSettingsModule sessionSettings;
    public DialogSettings dialogSettings;
    public MenuSettings menuSettings;
    public PresenterSettings presenterSettings;
    public PresenterOptions presenterOptions;
    public Supplier fallbackInput;
    public Supplier sharedState;
    public Supplier parserSource;
    public Supplier queueSource;
    public Supplier bundleSource;
    public Supplier pluginSource;
    public Provider2 pluginEntry;
    public Supplier syncSource;
    public Provider2 cleanerSource;
    public Supplier indexSource;
    public Supplier jobSource;
    public Supplier scheduleOptions;
    public Supplier rankInput;
    public Supplier composerSource;
    public Supplier mailSource;
    public Supplier formatterSource;
    public Supplier cleanupSource;
    public Supplier uiSource;
    public Supplier menuSource;

    /**
     * These thirteen fields are private, so outside code reads them only through the static
     * accessors below.
     */
    private Provider2 buffer;
    private Provider2 castState;
    private Provider2 cue;
    private Provider2 drm;
    private Provider2 errorState;
    private Provider2 focus;
    private Provider2 playbackState;
    private Provider2 playlist;
    private Provider2 sleep;
    private Provider2 speed;
    private Provider2 subtitle;
    private Provider2 track;
    private Provider2 volume;

    /**
     * Each static accessor returns its field exactly as it stands, null while unassigned, so
     * callers should check the result before calling get on it.
     */
    public static Provider2 bufferProvider(AdsRuntimeConfig config) {
        return config.buffer;
    }

    public static Provider2 castStateProvider(AdsRuntimeConfig config) {
        return config.castState;
    }

    public static Provider2 cueProvider(AdsRuntimeConfig config) {
        return config.cue;
    }

    public static Provider2 drmProvider(AdsRuntimeConfig config) {
        return config.drm;
    }

    public static Provider2 errorStateProvider(AdsRuntimeConfig config) {
        return config.errorState;
    }

    public static Provider2 focusProvider(AdsRuntimeConfig config) {
        return config.focus;
    }

    public static Provider2 playbackStateProvider(AdsRuntimeConfig config) {
        return config.playbackState;
    }

    public static Provider2 playlistProvider(AdsRuntimeConfig config) {
        return config.playlist;
    }

    public static Provider2 sleepProvider(AdsRuntimeConfig config) {
        return config.sleep;
    }

    public static Provider2 speedProvider(AdsRuntimeConfig config) {
        return config.speed;
    }

    public static Provider2 subtitleProvider(AdsRuntimeConfig config) {
        return config.subtitle;
    }

    public static Provider2 trackProvider(AdsRuntimeConfig config) {
        return config.track;
    }

    public static Provider2 volumeProvider(AdsRuntimeConfig config) {
        return config.volume;
    }
}
