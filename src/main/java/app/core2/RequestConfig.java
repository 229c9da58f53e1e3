/*
 * Immutable bundle of seven collaborators, all set once in the constructor. As an
 * ExecutorProvider2 it exposes only two of them, the listener and the executor; the other fields
 * are read directly.
 */
package app.core2;

import app.remote2.AdRequestParcel;
import app.remote2.IntResultParcel;

import java.util.concurrent.Executor;

public final class RequestConfig implements ExecutorProvider2 {
    public final Marker7 listener;
    public final SignalFactory transport;
    public final Executor executor;
    public final IntResultParcel retryPolicy;
    public final LoadRequest serializer;
    public final AdRequestParcel timer;
    public final String url;

    public RequestConfig(SignalFactory transport, LoadRequest serializer, AdRequestParcel timer, String url, Executor executor, IntResultParcel retryPolicy, Marker7 listener) {
        this.transport = transport;
        this.serializer = serializer;
        this.timer = timer;
        this.url = url;
        this.executor = executor;
        this.retryPolicy = retryPolicy;
        this.listener = listener;
    }

    @Override // app.core2.ExecutorProvider2
    public final Marker7 getTaskQueue() {
        return this.listener;
    }

    @Override // app.core2.ExecutorProvider2
    public final Executor getExecutor() {
        return this.executor;
    }
}
