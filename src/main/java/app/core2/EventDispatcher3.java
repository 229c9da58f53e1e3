/*
 * Encodes event maps into payload strings and hands them to an executor as DispatchTask jobs,
 * gated by three flags read from AdSdk settings once at construction.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.remote2.AdSdk;
import text.MessageBuilder;
import app.util.DebugLog;

public class EventDispatcher3  {

    public final boolean allowBackground;
    public final boolean allowRetry;
    public final EventEncoder encoder;
    public final HashMap entries;
    public final boolean enabled;
    public final Executor executor;
    public final Clock sink;

    public EventDispatcher3(Executor executor, Clock clock, EventEncoder gmsgBuilder) {
        super();
        String value = (String) StringSettings.entry.get();
        this.entries = new HashMap();
        this.executor = executor;
        this.sink = clock;
        this.enabled = (Boolean) AdSdk.instance.settings
                .get(ConstantTable.ENABLED_FLAG);
        this.encoder = gmsgBuilder;
        this.allowBackground = (Boolean) AdSdk.instance.settings
                .get(ConstantTable.BACKGROUND_FLAG);
        this.allowRetry = (Boolean) AdSdk.instance.settings
                .get(ConstantTable.RETRY_FLAG);
    }

    /**
     * Empty maps are only logged. Otherwise the map is encoded and logged, then dropped if
     * dispatch is disabled, if dropOnFailure is set without background permission, or if the flag
     * entry is true without retry permission. Each surviving payload runs as a DispatchTask with 0
     * as its third argument.
     */
    public final void dispatch(Map map, boolean dropOnFailure) {
        if (map.isEmpty()) {
            Logger2.debugChunked(MessageBuilder.build("", ""));
            return;
        }
        String payload = this.encoder.encode(map);
        DebugLog.logChunked(payload);
        String flag = (String) map.get(MessageBuilder.build("", ""));
        // A missing flag entry gives null, which parseBoolean treats as false.
        boolean isLast = Boolean.parseBoolean(flag);
        if (!this.enabled) {
            return;
        }
        if (dropOnFailure && !this.allowBackground) {
            return;
        }
        if (isLast && !this.allowRetry) {
            return;
        }
        this.executor.execute(new DispatchTask(this, payload, 0));
    }
}
