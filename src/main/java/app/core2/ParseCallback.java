package app.core2;

/** Starts the signals session for a load request, or hands back the run already going. */
public interface ParseCallback {
    ListenableFuture getOrStart(LoadRequest request);
}
