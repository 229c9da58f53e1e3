package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class PlaybackSessionFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier requestConfig;
    public final Supplier playbackImage;
    public final Supplier errorState;
    public final Supplier network;
    public final Supplier format;

    public PlaybackSessionFactory(Supplier playbackState, Supplier requestConfig, Supplier playbackImage, Supplier errorState, Supplier network, Supplier format) {
        this.playbackState = playbackState;
        this.requestConfig = requestConfig;
        this.playbackImage = playbackImage;
        this.errorState = errorState;
        this.network = network;
        this.format = format;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
