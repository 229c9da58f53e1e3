// Stands in for the ad SDK's script-engine requests (the engine that would run them is absent): the engine hold it
// hands each request is failed from the start, so every request completes with AdException through
// DeferredRequest's own failure path (CompletionTask), with no network call.
package app.core2;

import android.content.Context;

public final class RequestBuilder {
    public final PendingCounter engine = new PendingCounter();

    public RequestBuilder() {
        engine.fail();
    }

    public RequestBuilder createBuilder(Context context, AdConfig config, StatsReporter reporter) {
        return this;
    }

    public DeferredRequest createRequest(String endpoint, JsonEncoder encoder, JsonParser parser) {
        return new DeferredRequest(engine, endpoint, encoder, parser);
    }
}
