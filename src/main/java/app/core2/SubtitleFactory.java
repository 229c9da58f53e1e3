package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class SubtitleFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier subtitles;

    public SubtitleFactory(Supplier playbackState, Supplier subtitles) {
        this.playbackState = playbackState;
        this.subtitles = subtitles;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
