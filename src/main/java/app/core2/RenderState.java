package app.core2;

/**
 * A view ad's render as its task is built with it: the ad config, the future the rendered ad is set into, the ad's
 * configuration, its web view, the ad request, whether its controls show and the playback state they drive.
 */
public final class RenderState {
    public final AdConfig adConfig;
    public final Completer result;
    public final RemoteConfig2 config;
    public final Config view;
    public final AdRequestConfig adRequest;
    public final boolean showControls;
    public final PlaybackState playbackState;

    public RenderState(AdConfig adConfig, Completer result, RemoteConfig2 config, Config view, AdRequestConfig adRequest,
            boolean showControls, PlaybackState playbackState) {
        this.adConfig = adConfig;
        this.result = result;
        this.config = config;
        this.view = view;
        this.adRequest = adRequest;
        this.showControls = showControls;
        this.playbackState = playbackState;
    }
}
