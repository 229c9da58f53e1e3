package app.core2;

/** One bundle request's load: prepares the request, then starts it on what was prepared; the result completes later. */
public abstract class BundleRequestTask {
    public abstract ListenableFuture prepare();

    public abstract Completer start(ListenableFuture prepared);
}
