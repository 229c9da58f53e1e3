package app.core2;

import android.view.View;

import java.util.Objects;

/** A {@link ResponseParser2} that creates ad views. */
public final class AdViewCreator implements ResponseParser2 {

  public AdViewCreator(
      ViewFactory factory,
      RemoteConfig2 request,
      EventPair response,
      ViewCallbacks viewCallbacks) {
    this.factory = factory;
    this.request = request;
    this.requestContext = response;
    this.callback = viewCallbacks;
  }

  @Override
  public ListenableFuture apply(Object unused) throws AdLoadException {
    ViewFactory factory = this.factory;
    RemoteConfig2 request = this.request;
    EventPair requestContext = this.requestContext;
    ViewCallbacks callback = this.callback;
    ContentView contentView =
        factory.viewLoader.createView(factory.parameters.viewSpec, request, requestContext.response.data);
    boolean customClose = request.customClose;
    ((ViewDelegate) contentView).setCustomClose(customClose);
    View view = (View) contentView;
    Objects.requireNonNull(callback);
    FutureSlot slot = new FutureSlot();
    ComponentBuilder componentBuilder = factory.componentBuilder;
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
    ProviderPair providers = new ProviderPair(handler, contentView);
    ViewComponent component = componentBuilder.build(container, providers);
    slot.set(component);
    component.getFuture().whenDone(new ViewReleaser(contentView), BackgroundExecutors.cacheExecutor);
    component.getTracker().attach(contentView, true, factory.overlayEnabled ? factory.overlay : null);
    component.getTracker();
    ContentRef content = request.content;
    return Futures.transform(
        ContentLoader.load(contentView, content.body, content.baseUrl),
        new ViewResultFunction(contentView, request, component),
        factory.executor);
  }

  public final ViewFactory factory;
  public final RemoteConfig2 request;
  public final EventPair requestContext;
  public final ViewCallbacks callback;
}
