package app.core2;

/**
 * One signal request's graph: the runtime's graph it hangs under, the request its key names (the caller's uid and the
 * app and package details it sent) and the ad format reporter the request's signals are reported with.
 */
public final class RuntimeGraph {
    public final AdsRuntimeConfig graph;
    public final SignalRequest request;
    public final Provider2 adFormatProvider;

    public RuntimeGraph(AdsRuntimeConfig graph, ResultIndexPair key) {
        this.graph = graph;
        AdOptions options = key.result;
        this.request = new SignalRequest(key.index, new RequestInfo(options.flagField8, options.flagField9,
                options.listField7, options.stringField2, options.packageInfo));
        this.adFormatProvider = Providers.of(new SupplierAdapter3(graph.dispatcher, 1));
    }
}
