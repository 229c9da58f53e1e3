/*
 * Asynchronous step that ignores its input and produces a rendered ad view. It creates a view
 * component from the factory, wraps it in a RenderedAd built from the event pair, request and
 * render state, then binds it to its host. It returns a future that waits for the view to load the
 * request's base URL and HTML, mapped by PauseAndSaveAction on the factory's executor.
 */
package app.core2;

import android.view.View;

import java.util.Objects;

public final class ViewRenderer implements ResponseParser2 {
    public final RemoteConfig2 request;
    public final EventPair context;
    public final ViewRenderFactory factory;
    public final ViewCallback callback;

    public ViewRenderer(ViewRenderFactory rendererFactory, RemoteConfig2 remoteConfig2, EventPair eventPair, ViewCallback viewCallback) {
        this.factory = rendererFactory;
        this.request = remoteConfig2;
        this.context = eventPair;
        this.callback = viewCallback;
    }

    @Override
    public final ListenableFuture apply(Object result) throws WebViewException {
        // The created component must also implement TrackableView and be a View, or the casts
        // below throw ClassCastException.
        final Config viewComponent =
                this.factory.viewFactory.createRenderer(this.factory.adRequest.adSlot, request, this.context.metadata.responseParser);
        ((TrackableView) viewComponent).setTracked(request.tracked);
        View view = (View) viewComponent;
        Objects.requireNonNull(callback);
        // RenderState receives this completer before the ad exists; the completer is set to the ad
        // only after creation and binding, so RenderState reaches the ad through it.
        final Completer taskRenderSettableFuture = new Completer();
        final RenderedAd ad = this.factory.taskFactory.createInstance(
                new AdsContainer(this.context, this.request, null),
                new ListenerBinding(
                        new RenderState(
                                factory.adConfig,
                                taskRenderSettableFuture,
                                request,
                                viewComponent,
                                factory.adRequest,
                                factory.showControls,
                                factory.playbackState),
                        viewComponent),
                new TaskOptions(request.maxCount));
        // Playback state is passed to the host only when showControls is set.
        ad.getHost().bind(viewComponent, false, factory.showControls ? this.factory.playbackState : null);
        taskRenderSettableFuture.set(ad);
        // A TaskRunner with the view and code 2 is attached as a listener on the ad's callbacks
        // and runs on the default background executor.
        ad.getCallbacks().addListener(new app.util.TaskRunner(viewComponent, 2), BackgroundExecutors.DEFAULT);
        ad.getHost();
        // The result completes only after the future from ServiceComponent.createCallback
        // completes, and PauseAndSaveAction then transforms it.
        return Futures.transform(ServiceComponent.createCallback(viewComponent, request.content.baseUrl, request.content.html), new PauseAndSaveAction(viewComponent, request, ad), factory.executor);
    }
}
