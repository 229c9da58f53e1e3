package app.core2;

/** Hands on its playerState dependency's value: the class the graph builds from it is not in the first commit. */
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
    public final Object get() {
        return this.playerState.get();
    }
}
