// Stands in for the Pangle SDK's stats-event sink type (com.bytedance.sdk.openadsdk.stats.log), not in the project:
// takes the SDK's stats events for the event log.
package com.bytedance.sdk.openadsdk.stats.log;

import com.bytedance.sdk.openadsdk.cache2.AdTask;

public interface StatsSnapshot {

    void flush();

    void report(AdTask task);

    void report(AdTask task, boolean includeExtras);
}
