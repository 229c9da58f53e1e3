package app.core2;

/** A task that starts its work when called and hands back the future of its result; Futures.submitAsync runs it. */
public interface AsyncCallable {
    ListenableFuture callAsync() throws Exception;
}
