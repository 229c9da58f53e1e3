package app.core2;

import java.util.concurrent.Executor;

/**
 * What a view renderer renders with: the factory of its ad web view, the ad request, the factory of the ad's task,
 * the ad config, whether the ad's controls show (and then the playback state they drive), and the executor its
 * result is handed on on.
 */
public final class ViewRenderFactory {
    public final RendererFactory viewFactory;
    public final AdRequestConfig adRequest;
    public final ViewAdTaskFactory taskFactory;
    public final AdConfig adConfig;
    public final boolean showControls;
    public final PlaybackState playbackState;
    public final Executor executor;

    public ViewRenderFactory(RendererFactory viewFactory, AdRequestConfig adRequest, ViewAdTaskFactory taskFactory,
            AdConfig adConfig, boolean showControls, PlaybackState playbackState, Executor executor) {
        this.viewFactory = viewFactory;
        this.adRequest = adRequest;
        this.taskFactory = taskFactory;
        this.adConfig = adConfig;
        this.showControls = showControls;
        this.playbackState = playbackState;
        this.executor = executor;
    }
}
