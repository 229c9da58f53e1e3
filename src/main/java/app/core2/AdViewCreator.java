/*
 * Builds a rendered ad view for a response and returns a future that completes once the ad's HTML
 * has loaded into it. apply gets a renderer from the factory's view loader and sets its
 * custom-close flag from the request. It then builds a RenderedAd component from an AdsContainer
 * and a handler/view pair, and binds the component's host to the view. The content load is chained
 * into a PauseAndSaveAction on the factory's executor. The FutureSlot is the hand-off between
 * steps: the ViewEventHandler receives it before the component exists, and it is filled right
 * after the component is built.
 */
package app.core2;

import android.view.View;

import java.util.Objects;

/** A {@link ResponseParser2} that creates ad views. */
public final class AdViewCreator implements ResponseParser2 {

  public AdViewCreator(
      ViewFactory factory,
      RemoteConfig2 request,
      EventPair response,
      ViewCallback viewCallbacks) {
    this.factory = factory;
    this.request = request;
    this.requestContext = response;
    this.callback = viewCallbacks;
  }

  @Override
  public ListenableFuture apply(Object unused) throws WebViewException {
    ViewFactory factory = this.factory;
    RemoteConfig2 request = this.request;
    EventPair requestContext = this.requestContext;
    ViewCallback callback = this.callback;
    // The renderer is created for the factory's ad slot using the request and the response
    // metadata's parser; it is also the View and the ViewDelegate used below.
    Config contentView =
        factory.viewLoader.createRenderer(factory.parameters.adSlot, request, requestContext.metadata.responseParser);
    boolean customClose = request.customClose;
    ((ViewDelegate) contentView).setCustomClose(customClose);
    View view = (View) contentView;
    // A null callback fails here with a NullPointerException, before any component is built.
    Objects.requireNonNull(callback);
    FutureSlot slot = new FutureSlot();
    ViewComponentBuilder componentBuilder = factory.componentBuilder;
    AdsContainer container = new AdsContainer(requestContext, request, null);
    ViewEventHandler handler =
        new ViewEventHandler(
            factory.context,
            factory.eventTracker,
            slot,
            request,
            contentView,
            factory.parameters,
            factory.overlayEnabled,
            factory.overlay);
    ViewHandlerPair providers = new ViewHandlerPair(handler, contentView);
    RenderedAd component = componentBuilder.build(container, providers);
    // Filled only after build returns, so the handler created above can reach the component
    // through the slot from then on.
    slot.set(component);
    component.getCallbacks().addListener(new app.util.TaskRunner(contentView, 2), BackgroundExecutors.cacheExecutor);
    // The overlay is passed only when overlayEnabled is set; otherwise the host is bound with
    // null.
    component.getHost().bind(contentView, true, factory.overlayEnabled ? factory.overlay : null);
    component.getHost();
    ContentRef content = request.content;
    // A failed content load fails the returned future; otherwise it completes with whatever
    // PauseAndSaveAction produces.
    return Futures.transform(
        ContentLoader.load(contentView, content.html, content.baseUrl),
        new PauseAndSaveAction(contentView, request, component),
        factory.executor);
  }

  public final ViewFactory factory;
  public final RemoteConfig2 request;
  public final EventPair requestContext;
  public final ViewCallback callback;
}
