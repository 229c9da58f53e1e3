package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The ad presenter that SchedulerProvider2 builds: the task factory it starts its loads with, the context, the
 * executor, the renderer factory, the request's config, the ad config and the playback state it shares.
 */
public class PlayerImpl {
    public final AbstractTaskFactory factory;
    public final Context context;
    public final Executor executor;
    public final RendererFactory renderer;
    public final AdRequestConfig requestConfig;
    public final AdConfig adConfig;
    public final PlaybackState state;

    public PlayerImpl(AbstractTaskFactory factory, Context context, Executor executor, RendererFactory renderer,
            AdRequestConfig requestConfig, AdConfig adConfig, PlaybackState state) {
        this.factory = factory;
        this.context = context;
        this.executor = executor;
        this.renderer = renderer;
        this.requestConfig = requestConfig;
        this.adConfig = adConfig;
        this.state = state;
    }
}
