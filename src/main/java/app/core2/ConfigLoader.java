package app.core2;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigLoader {

    public HttpClient callback;
    public final String appId;
    public final Executor executor;
    public final SessionClient client;
    public final EventForwarder connectionListener = new EventForwarder(this);
    public final ResponseForwarder responseListener = new ResponseForwarder(this);

    public ConfigLoader(String appId, SessionClient client, Executor executor) {
        this.appId = appId;
        this.client = client;
        this.executor = executor;
    }

    public final void start(HttpClient c) {
        this.client.prepare();
        SessionClient sc = this.client;
        sc.pending = Futures.transformAsync(
                this.client.pending,
                new NamedListener(StringTable.StringDecoder.decode("", ""), this.connectionListener),
                BackgroundExecutors.executor);
        this.client.prepare();
        sc = this.client;
        sc.pending = Futures.transformAsync(
                this.client.pending,
                new NamedListener(StringTable.StringDecoder.decode("", ""), this.responseListener),
                BackgroundExecutors.executor);
        this.callback = c;
    }

    public static boolean matchesSourceId(ConfigLoader loader, Map map) {
        if (map != null) {
            String sourceId = (String) map.get(StringTable.StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(sourceId) && sourceId.equals(loader.appId)) {
                return true;
            }
        }
        return false;
    }
}
