// Stands in for Play services' GoogleApi: the client side of one Play services API. It registers itself with the
// connection manager (app.api.internal.ClientManager), which connects its client, and queues each call there; with
// Play services absent the connection fails and each call's task fails with the manager's status.
package api;

import android.content.Context;

import androidx.collection.ArraySet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.Api;
import app.api.internal.ApiKey;
import app.api.internal.ApiMethod;
import app.api.internal.ApiMethodCall;
import app.api.internal.ClientManager;
import app.api.internal.MessageEnvelope;
import app.base.ClientSettings;
import coroutines.CoroutineDelay;

public class GoogleApi<O extends Api.ApiOptionsKey> {
    public final Context context;
    public final String endpointName;
    public final Api<O> api;
    public final O options;
    public final ApiKey<O> apiKey;
    public final int clientIndex;
    public final ClientManager manager;
    public final CoroutineDelay exceptionMapper = new CoroutineDelay();

    public GoogleApi(Context context, Api<O> api, O options) {
        this.context = context.getApplicationContext();
        this.endpointName = null;
        this.api = api;
        this.options = options;
        this.apiKey = new ApiKey<>(api);
        this.manager = ClientManager.getInstance(this.context);
        this.clientIndex = this.manager.requestSequence.getAndIncrement();
        this.manager.handler.sendMessage(this.manager.handler.obtainMessage(7, this));
    }

    /** The settings a client of this API is built with: no account, no scopes, this app. */
    public ClientSettings.Builder settingsBuilder() {
        ClientSettings.Builder builder = new ClientSettings.Builder();
        builder.account = null;
        builder.scopes = new ArraySet<>();
        builder.clientName = this.context.getClass().getName();
        builder.packageName = this.context.getPackageName();
        return builder;
    }

    /** Queues a read call with the connection manager; the task completes when the call has run or failed. */
    public final <R> Task<R> doRead(ApiMethod<Api.AnyClient, R> method) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        ApiMethodCall<R> call = new ApiMethodCall<>(0, method, source, this.exceptionMapper);
        this.manager.handler.sendMessage(this.manager.handler.obtainMessage(4,
                new MessageEnvelope(call, this.manager.requestCounter.get(), this)));
        return source.getTask();
    }
}
