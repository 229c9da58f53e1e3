package app.core2;

/** Turns a value into a future of the next value; it may fail with any exception. */
public interface Function<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
