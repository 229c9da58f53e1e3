// Stands in for the Pangle event log's uploader type (com.bytedance.sdk.component.event.log.dispatch), not in the
// project: sends a batch of events and tells the callback how each group went.
package com.bytedance.sdk.component.event.log.dispatch;

import com.bytedance.sdk.component.dispatch2.BatchCallback;
import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.List;

public interface BatchUploader {

    void upload(List<CacheEntry> records, BatchCallback callback);
}
