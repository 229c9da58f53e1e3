// Stands in for the Pangle event log's upload result (com.bytedance.sdk.component.event.log.dispatch.result), not in
// the project: how one group of events went, with the events.
package com.bytedance.sdk.component.event.log.dispatch.result;

import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.scheduler.dispatch.NetworkResult;

import java.util.List;

public class BatchResult {

    private final NetworkResult result;
    private final List<CacheEntry> entries;

    public BatchResult(NetworkResult result, List<CacheEntry> entries) {
        this.result = result;
        this.entries = entries;
    }

    public NetworkResult getResult() {
        return result;
    }

    public List<CacheEntry> getEntries() {
        return entries;
    }
}
