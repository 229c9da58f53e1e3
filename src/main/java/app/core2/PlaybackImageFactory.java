package app.core2;

/** Hands on its imageState dependency's value: the class the graph builds from it is not in the first commit. */
public final class PlaybackImageFactory implements Provider3 {
    public final Supplier imageState;
    public final Supplier playback;

    public PlaybackImageFactory(Supplier imageState, Supplier playback) {
        this.imageState = imageState;
        this.playback = playback;
    }

    @Override
    public final Object get() {
        return this.imageState.get();
    }
}
