package app.core2;

/** What the preload queue's jobs share: the loader each job loads its ad through. */
public final class PreloadContext {
    public final ResultSource loaderSource;

    public PreloadContext(ResultSource loaderSource) {
        this.loaderSource = loaderSource;
    }
}
