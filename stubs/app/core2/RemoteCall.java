// Stands in for one function call into the ad's script engine (see SdkClient): the engine is absent, so each call
// answers with its failure; nothing is sent.
package app.core2;

public final class RemoteCall implements ResponseParser2 {
    public final String function;
    public final RequestEncoder encoder;
    public final ResponseDecoder decoder;

    public RemoteCall(String function, RequestEncoder encoder, ResponseDecoder decoder) {
        this.function = function;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @Override
    public final ListenableFuture apply(Object value) {
        return Futures.immediateFailedFuture(new RequestException(0, this.function));
    }
}
