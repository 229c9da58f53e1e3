/*
 * Builds one parameter map and dispatches it to an EventDispatcher3 when run, as scheduled on the
 * background executor by WebUtils.sendIfEnabled. It starts from baseMap's params, or from a copy
 * of the sink's entries when baseMap is null. It then adds value under a fixed key, then each
 * pair, skipping any key or value that is null or empty.
 */
package ads.clicks;

import static codec.StringDecoder.decode;

import android.text.TextUtils;
import android.util.Pair;

import app.core2.EventDispatcher3;
import app.core2.ParamsBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MapWriteTask implements Runnable {
    public final Pair<String, String>[] pairs;
    public final ParamsBuilder baseMap;
    public final EventDispatcher3 sink;
    public final String value;

    @Override
    public final void run() {
        Map<String, String> params;

        // Without a base map, start from a copy of the sink's own entries.
        if (baseMap == null) {
            params = new ConcurrentHashMap(sink.entries);
        } else {
            // No copy is made here, so the additions below are also written into baseMap's own
            // map.
            params = baseMap.params;
        }

        final String keyAction = decode("", "");
        if (!TextUtils.isEmpty(keyAction) && !TextUtils.isEmpty(value)) params.put(keyAction, value);

        for (Pair<String, String> pair : pairs) {
            String key = pair.first;
            String data = pair.second;

            // A later pair with the same key overwrites an earlier one and the value entry.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) params.put(key, data);
        }

        sink.dispatch(params, false);
    }

    public MapWriteTask(EventDispatcher3 sink, ParamsBuilder baseMap, String value, Pair<String, String>[] pairs) {
        this.sink = sink;
        this.baseMap = baseMap;
        this.value = value;
        this.pairs = pairs;
    }
}
