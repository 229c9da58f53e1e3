/*
 * Bundles seven job inputs into public final fields that the constructor sets once, so callers can
 * pass one object instead of seven arguments.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

/** Holds what a background job needs: its context, ad config, request config, executor, store, renderer factory, state. */
public class BackgroundWorker {
    public final Context context;
    public final AdConfig adConfig;
    /**
     * Typed as Object, so readers must cast it to the type they expect.
     */
    public final Object requestConfig;
    public final Executor executor;
    public final DataStore dataStore;
    public final RendererFactory rendererFactory;
    public final PlaybackState state;

    public BackgroundWorker(Context context, AdConfig adConfig, Object requestConfig, Executor executor, DataStore dataStore, RendererFactory rendererFactory, PlaybackState state) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestConfig = requestConfig;
        this.executor = executor;
        this.dataStore = dataStore;
        this.rendererFactory = rendererFactory;
        this.state = state;
    }
}
