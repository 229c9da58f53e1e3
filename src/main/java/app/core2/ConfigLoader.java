/*
 * Chains two asynchronous steps onto a ScriptEngineHolder's future, one routed to
 * connectionListener and one to responseListener, and stores the supplied LifecycleSyncer as
 * callback. matchesSourceId checks whether a map's source-id entry equals this loader's appId.
 */
package app.core2;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigLoader {

    public LifecycleSyncer callback;
    public final String appId;
    public final Executor executor;
    public final ScriptEngineHolder client;
    public final EventForwarder connectionListener = new EventForwarder(this);
    public final ResponseForwarder responseListener = new ResponseForwarder(this);

    public ConfigLoader(String appId, ScriptEngineHolder client, Executor executor) {
        this.appId = appId;
        this.client = client;
        this.executor = executor;
    }

    public final void start(LifecycleSyncer c) {
        this.client.init();
        ScriptEngineHolder sc = this.client;
        // Each transformAsync replaces the holder's future, and the second call reads that new
        // future, so the response step runs after the connection step completes.
        sc.future = Futures.transformAsync(
                this.client.future,
                new NamedListener(StringTable.StringDecoder.decode("", ""), this.connectionListener),
                BackgroundExecutors.executor);
        this.client.init();
        sc = this.client;
        sc.future = Futures.transformAsync(
                this.client.future,
                new NamedListener(StringTable.StringDecoder.decode("", ""), this.responseListener),
                BackgroundExecutors.executor);
        this.callback = c;
    }

    public static boolean matchesSourceId(ConfigLoader loader, Map map) {
        if (map != null) {
            String sourceId = (String) map.get(StringTable.StringDecoder.decode("", ""));
            // Returns false for a null map, a missing or empty entry, or any mismatch.
            if (!TextUtils.isEmpty(sourceId) && sourceId.equals(loader.appId)) {
                return true;
            }
        }
        return false;
    }
}
