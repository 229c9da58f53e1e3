// Stand-in for the object the graph builds from the context, executor, ads runtime, event relay, player listener hub
// and a new request builder (TaskRunnerFactory), which the first commit doesn't hold: it keeps those parts and, with
// no caller asking anything of it, does nothing with them.
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public class RequestRunner {
    public final Context context;
    public final Executor executor;
    public final AdsRuntime runtime;
    public final AdEventRelay2 relay;
    public final PlayerListenerHub listenerHub;
    public final AdRequestBuilder2 requestBuilder;

    public RequestRunner(Context context, Executor executor, AdsRuntime runtime, AdEventRelay2 relay,
            PlayerListenerHub listenerHub, AdRequestBuilder2 requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.runtime = runtime;
        this.relay = relay;
        this.listenerHub = listenerHub;
        this.requestBuilder = requestBuilder;
    }
}
