package app.core2;

/** One source of request signals: its kind, and the future of its value. */
public interface Fetcher {
    int getType();

    ListenableFuture fetch();
}
