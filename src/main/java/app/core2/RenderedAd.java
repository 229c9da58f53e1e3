package app.core2;

/**
 * A view ad that the renderer has made (ViewRenderer hands it to PauseAndSaveAction once its view is loaded):
 * get() gives the ad it holds; the future role of PendingResult is a different thing.
 */
public interface RenderedAd {
    Object get();

    /** The component that binds the ad's web view (and its controls' playback state, where they show). */
    ServiceComponent getHost();

    /** Done when the ad's callbacks are; the web view is let go then. */
    ListenableFuture getCallbacks();
}
