/*
 * Starts an asynchronous request and hands back its future at once. startRequest acquires a
 * OnceRunner from the PendingCounter and registers two tasks on it: a UuidCallbackTask that gets
 * this object, the runner, the input and the Completer, and a CompletionTask tied to the same
 * Completer and runner. apply simply forwards to startRequest.
 */
package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;


@ParametersAreNonnullByDefault
public final class DeferredRequest implements ResponseParser2 {

    public final PendingCounter client;
    public final JsonParser executor;
    public final String endpoint;
    public final JsonEncoder responder;

    public DeferredRequest(PendingCounter provider, String str, JsonEncoder jsonMapper, JsonParser jsonParser) {
        this.client = provider;
        this.endpoint = str;
        this.responder = jsonMapper;
        this.executor = jsonParser;
    }

    /**
     * The Completer is returned right after registration, so callers get the outcome only through
     * the future.
     */
    public final ListenableFuture startRequest(Object obj) {
        final Completer result = new Completer();

        final OnceRunner executor = this.client.acquire();

        executor.register(new UuidCallbackTask(this, executor, obj, result),
                new CompletionTask(result, executor));

        return result;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        return startRequest(obj);
    }
}
