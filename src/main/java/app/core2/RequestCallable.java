package app.core2;

/** Starts a mediation adapter's ad load for one request, through the loader's request executor. */
public final class RequestCallable implements ThrowingRunnable {
    public final AdapterAdLoader loader;
    public final EventPair pair;
    public final RemoteConfig2 request;
    public final AdSessionHandles handles;

    public RequestCallable(AdapterAdLoader loader, EventPair pair, RemoteConfig2 request, AdSessionHandles handles) {
        this.loader = loader;
        this.pair = pair;
        this.request = request;
        this.handles = handles;
    }

    @Override
    public final void run() throws WrappedException4 {
        loader.adapterProvider.execute(pair, request, handles);
    }
}
