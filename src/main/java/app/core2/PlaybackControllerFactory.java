/*
 * Supplies load observers to the dependency graph through get.
 */
package app.core2;

/** Builds the LoadObserver that AdLoadPipeline's preload path asks for the ad request service's answer. */
public final class PlaybackControllerFactory implements Provider3 {
    public final Supplier playerState;
    public final Supplier playback;
    public final Supplier speed;
    public final Supplier playbackState;
    public final Supplier buffer;

    public PlaybackControllerFactory(Supplier playerState, Supplier playback, Supplier speed, Supplier playbackState, Supplier buffer) {
        this.playerState = playerState;
        this.playback = playback;
        this.speed = speed;
        this.playbackState = playbackState;
        this.buffer = buffer;
    }

    @Override
    public final LoadObserver get() {
        // Builds a new LoadObserver on every call, so no two callers share one.
        return new LoadObserver();
    }
}
