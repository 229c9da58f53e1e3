package app.core2;

/** Builds a view ad's component from the request's event and config and its event handler bound to its web view. */
public abstract class ViewComponentBuilder {
    public abstract RenderedAd build(AdsContainer container, ViewHandlerPair providers);
}
