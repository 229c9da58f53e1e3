// Stands in for the Pangle SDK's stats-event queue (com.bytedance.sdk.openadsdk.stats.log), not in the project: the
// entries of a signed stats report.
package com.bytedance.sdk.openadsdk.stats.log;

import org.json.JSONObject;

public final class StatsEventQueue {

    private StatsEventQueue() {
    }

    /** One stats event: its id and body. */
    public static final class Entry {
        public final String id;
        public final JSONObject payload;

        public Entry(String id, JSONObject payload) {
            this.id = id;
            this.payload = payload;
        }
    }
}
