package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What a view ad creator makes its ad with: the factory of its ad web view, the ad request, the builder of the ad's
 * component, the context and event tracker its events go through, whether its overlay shows (and then the playback
 * state it drives), and the executor its result is handed on on.
 */
public final class ViewFactory {
    public final RendererFactory viewLoader;
    public final AdRequestConfig parameters;
    public final ViewComponentBuilder componentBuilder;
    public final Context context;
    public final AdConfig eventTracker;
    public final boolean overlayEnabled;
    public final PlaybackState overlay;
    public final Executor executor;

    public ViewFactory(RendererFactory viewLoader, AdRequestConfig parameters, ViewComponentBuilder componentBuilder,
            Context context, AdConfig eventTracker, boolean overlayEnabled, PlaybackState overlay, Executor executor) {
        this.viewLoader = viewLoader;
        this.parameters = parameters;
        this.componentBuilder = componentBuilder;
        this.context = context;
        this.eventTracker = eventTracker;
        this.overlayEnabled = overlayEnabled;
        this.overlay = overlay;
        this.executor = executor;
    }
}
