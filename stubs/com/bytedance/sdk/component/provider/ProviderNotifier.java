// Stands in for the Pangle event log's provider route (com.bytedance.sdk.component.provider), not in the project: in a
// multi-process host, events that one process can't send go to the process that owns the event log. The app runs
// one process and no provider process: the route is absent, so what is handed to it is dropped.
package com.bytedance.sdk.component.provider;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.List;

public final class ProviderNotifier {

    private ProviderNotifier() {
    }

    public static void pingProvider() {
        Logger2.debug("provider route absent: start not forwarded");
    }

    public static void pingProviderQuiet() {
        Logger2.debug("provider route absent: flush not forwarded");
    }

    public static void sendEvent(CacheEntry entry) {
        Logger2.debug("provider route absent: event dropped");
    }

    public static void sendBatch(String target, List<String> urls, boolean encrypt) {
        Logger2.debug("provider route absent: tracking batch dropped");
    }

    public static void sendAction(String url) {
        Logger2.debug("provider route absent: tracking URL dropped");
    }
}
