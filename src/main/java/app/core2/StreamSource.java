package app.core2;

/** A source of one kind of signal: its type number and the start of its collection, done when the signal is. */
public interface StreamSource {
    int getType();

    ListenableFuture start();
}
