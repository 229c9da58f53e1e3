/*
 * Handles the string result of an async request. When ad-config logging is enabled, it queues a
 * timestamped page event for later delivery; otherwise it pings the string at once through the
 * frame sender. Failures are ignored.
 */
package app.core2;

import ads.webview.AdServices;
import app.core2.ShaderRepository;

import java.util.Objects;

public final class NetworkEventHandler implements EventCallback {
    public final Config host;
    public final FrameSender listener;
    public final OfflinePingStore queue;

    @Override
    public final void onFailure(Throwable th) {
    }

    public NetworkEventHandler(Config config, FrameSender frameSender, OfflinePingStore eventQueue) {
        this.host = config;
        this.listener = frameSender;
        this.queue = eventQueue;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        if (this.host.getAdConfig().loggingEnabled) {
            AdServices adServices = AdServices.instance;
            // Only checks that the clock is present; the timestamp itself comes from
            // System.currentTimeMillis.
            Objects.requireNonNull(adServices.clock);
            long currentTimeMillis = System.currentTimeMillis();
            String url = this.host.getPageInfo();
            boolean isTestContext = adServices.runtimeInfo.isConnected(this.host.getContext());
            // The event type is 1 by default. It becomes 2 when the runtime reports the context as
            // connected, or when both the ALT_EVENT_TYPE flag and the config's altMode are on.
            int i = 1;
            if (isTestContext) {
                i = 2;
            } else {
                BooleanFlag booleanFlag = ConstantTable.ALT_EVENT_TYPE;
                if (((Boolean) ShaderRepository.instance.flagReader.read(booleanFlag)).booleanValue() && this.host.getAdConfig().altMode) {
                    i = 2;
                }
            }
            this.queue.enqueue(new PageEvent(currentTimeMillis, url, str, i));
            return;
        }
        this.listener.ping(str, null);
    }
}
