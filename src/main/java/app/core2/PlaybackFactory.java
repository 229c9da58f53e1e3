package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class PlaybackFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier track;
    public final Supplier playlist;
    public final Supplier volume;
    public final Supplier cue;
    public final Supplier speed;

    public PlaybackFactory(Supplier playbackState, Supplier track, Supplier playlist, Supplier volume, Supplier cue, Supplier speed) {
        this.playbackState = playbackState;
        this.track = track;
        this.playlist = playlist;
        this.volume = volume;
        this.cue = cue;
        this.speed = speed;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
