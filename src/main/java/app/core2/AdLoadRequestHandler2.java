/*
 * Groups the context, ad and request configuration, executor, ad loader, renderer factory and
 * playback state into one object. All are final fields fixed by the constructor. It has no
 * behaviour of its own, so whoever holds it reads the fields directly.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public class AdLoadRequestHandler2 {
    public final Context context;
    public final AdConfig adConfig;
    public final AdRequestConfig requestConfig;
    public final Executor executor;
    public final AbstractAdLoader2 adLoader;
    public final RendererFactory rendererFactory;
    public final PlaybackState playbackState;

    public AdLoadRequestHandler2(Context context, AdConfig adConfig, AdRequestConfig requestConfig, Executor executor, AbstractAdLoader2 adLoader, RendererFactory rendererFactory, PlaybackState playbackState) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestConfig = requestConfig;
        this.executor = executor;
        this.adLoader = adLoader;
        this.rendererFactory = rendererFactory;
        this.playbackState = playbackState;
    }
}
