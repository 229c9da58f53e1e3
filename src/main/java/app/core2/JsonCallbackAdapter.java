/*
 * Turns a JSON message callback into completion of a Completer. A string reply fails the result
 * with an AdException. A JSON reply is parsed through the DeferredRequest's executor and completes
 * the result. In both methods the OnceRunner's initialize runs after the completer is touched,
 * whether completion succeeds, throws IllegalStateException or throws anything else.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonMessageListener {
    public final DeferredRequest jsonMapper;
    public final OnceRunner listener;
    public final Completer resultSink;

    @Override
    public final void onString(String str) {
        OnceRunner onceRunner;
        try {
            if (str == null) {
                // A null message still fails the result, only with an AdException that carries no
                // message text.
                this.resultSink.completeExceptionally(new AdException());
            } else {
                this.resultSink.completeExceptionally(new AdException(str));
            }
            onceRunner = this.listener;
        } catch (IllegalStateException unused) {
            onceRunner = this.listener;
        } catch (Throwable th) {
            this.listener.initialize();
            throw th;
        }
        onceRunner.initialize();
    }

    @Override
    public final void onJson(JSONObject jSONObject) {
        OnceRunner onceRunner;
        try {
            try {
                this.resultSink.complete(this.jsonMapper.executor.parse(jSONObject));
            } catch (IllegalStateException unused) {
            } catch (JSONException e) {
                this.resultSink.completeExceptionally(e);
            }
            onceRunner = this.listener;
        } catch (Throwable th) {
            this.listener.initialize();
            throw th;
        }
        onceRunner.initialize();
    }

    public JsonCallbackAdapter(DeferredRequest deferredRequest, OnceRunner onceRunner, Completer completer) {
        this.jsonMapper = deferredRequest;
        this.listener = onceRunner;
        this.resultSink = completer;
    }
}
