package app.core2;

/** What MultiProvider's last kind hands on: the ads runtime, the request source's handle, the built loader and the holder. */
public final class RequestHandler3 {
    public final AdsRuntime runtime;
    public final SourceHandle handle;
    public final RequestData loader;
    public final Holder holder;

    public RequestHandler3(AdsRuntime runtime, SourceHandle handle, RequestData loader, Holder holder) {
        this.runtime = runtime;
        this.handle = handle;
        this.loader = loader;
        this.holder = holder;
    }
}
