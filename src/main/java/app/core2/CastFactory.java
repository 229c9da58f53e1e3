package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class CastFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier requestConfig;
    public final Supplier buffer;
    public final Supplier castState;
    public final Supplier drm;
    public final Supplier speed;

    public CastFactory(Supplier playbackState, Supplier requestConfig, Supplier buffer, Supplier castState, Supplier drm, Supplier speed) {
        this.playbackState = playbackState;
        this.requestConfig = requestConfig;
        this.buffer = buffer;
        this.castState = castState;
        this.drm = drm;
        this.speed = speed;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
