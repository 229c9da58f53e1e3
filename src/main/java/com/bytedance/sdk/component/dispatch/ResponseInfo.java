package com.bytedance.sdk.component.dispatch;

import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.List;

/**
 * The host's say on uploads, from its config: how many events go in one batch, how long to wait between
 * batches, a summary for the stats, and the result of each upload.
 */
public interface ResponseInfo {

    int getBatchSize();

    long getDelayMillis();

    String getSummary();

    void onResult(int status, List<CacheEntry> items);
}
