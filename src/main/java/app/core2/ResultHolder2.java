/*
 * Keeps the most recent RequestData used for a load and starts loads from it. load always builds
 * fresh RequestData from the signal factory, while loadWith reuses a supplied one when it is not
 * null. Both replace the stored result under the lock, then run the pipeline's resolved request
 * with a timeout.
 */
package app.core2;

import javax.annotation.concurrent.GuardedBy;

public final class ResultHolder2 implements ResultSource {
    @GuardedBy("this")
    public RequestData result;

    public final synchronized ListenableFuture loadWith(LoadRequest loadSpec, SignalFactory signalFactory, RequestData requestData) {
        if (requestData != null) {
            this.result = requestData;
        } else {
            this.result = (RequestData) signalFactory.buildSignal(loadSpec.params).build();
        }
        // The stored result is replaced even if the load later fails; getResult returns this
        // latest value, or null before any load.
        AdLoadPipeline pipeline = this.result.get();
        return pipeline.withTimeout(pipeline.resolveRequest());
    }

    @Override
    public final RequestData getResult() {
        RequestData result;
        // The read happens under the same lock as the write in loadWith, so a result stored by
        // another thread is visible here.
        synchronized (this) {
            result = this.result;
        }
        return result;
    }

    @Override
    public final ListenableFuture load(LoadRequest loadSpec, SignalFactory signalFactory) {
        return loadWith(loadSpec, signalFactory, null);
    }
}
