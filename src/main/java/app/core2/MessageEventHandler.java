/*
 * Handles a message whose source is a Config and whose parameters are a map. It reads one decoded
 * key from the map and then takes one of three paths. A missing value logs a warning. If the ad
 * config's rounded flag is off, the value is pinged through FrameSender at once. Otherwise the
 * value is queued as a PageEvent in OfflinePingStore.
 */
package app.core2;

import ads.webview.AdServices;
import app.text.StringDecoder;

import java.util.Map;
import java.util.Objects;

public final class MessageEventHandler implements MessageHandler {
    public final FrameSender callback;
    public final OfflinePingStore eventSink;

    public MessageEventHandler(FrameSender sender, OfflinePingStore queue) {
        this.callback = sender;
        this.eventSink = queue;
    }

    @Override
    public final void handle(Object source, Map params) {
        FrameSender sender = this.callback;
        OfflinePingStore queue = this.eventSink;
        Config host = (Config)source;
        String value = (String)params.get(StringDecoder.decode("",""));
        // A missing value only logs; nothing is sent or queued.
        if (value == null) {
            Logger2.warnChunked(StringDecoder.decode("",""));
        } else if (!host.getAdConfig().rounded) {
            sender.ping(value, null);
        } else {
            Objects.requireNonNull(AdServices.instance.clock);
            long currentTimeMillis = System.currentTimeMillis();
            String pageId = host.getPageInfo();
            // The queued event carries the current time, the Config's page info, the value and the
            // constant 2.
            queue.enqueue(new PageEvent(currentTimeMillis, pageId, value, 2));
        }
    }
}
