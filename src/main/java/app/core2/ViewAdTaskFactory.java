package app.core2;

/**
 * Builds the task of a view ad whose web view a view renderer has made: from the request's event and config, the
 * render state and web view bound together, and the ad count; the task gives the rendered ad.
 */
public abstract class ViewAdTaskFactory {
    public abstract RenderedAd createInstance(AdsContainer container, ListenerBinding binding, TaskOptions options);
}
