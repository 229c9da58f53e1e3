package app.core2;

/** The loader graph's module carrying the call that tells the adapter's listener of a failure. */
public class LoaderModule {
    public final IndexedTask failureCall;

    public LoaderModule(IndexedTask failureCall) {
        this.failureCall = failureCall;
    }
}
