package app.core2;

public class AdsRuntimeConfig {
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
