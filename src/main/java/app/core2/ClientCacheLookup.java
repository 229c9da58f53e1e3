package app.core2;

/**
 * AdLoadPipeline's preload step: asks the ad request service, on the request bundle's executor, for the request JSON
 * of an ad request. The remote service is absent (a plain stand-in): it answers no fill (code 3).
 */
public final class ClientCacheLookup implements Function {
    public final AdRequestBundle bundle;

    public ClientCacheLookup(AdRequestBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Futures.immediateFailedFuture(new CodedException2(3, null));
    }
}
