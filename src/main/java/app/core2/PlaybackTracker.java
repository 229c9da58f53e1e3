package app.core2;

/** Follows a playback's future: the future and the executor its listeners run on. */
public final class PlaybackTracker {
    public final ListenableFuture future;
    public final ListeningExecutorService executor;

    public PlaybackTracker(ListenableFuture future, ListeningExecutorService executor) {
        this.future = future;
        this.executor = executor;
    }
}
