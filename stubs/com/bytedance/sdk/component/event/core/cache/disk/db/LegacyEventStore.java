// Stands in for the Pangle event log's sixth event store (com.bytedance.sdk.component.event.core.cache.disk.db), not
// in the project: the events of kind (2, 3) wait in the tertiary table beside those of kind (1, 3), and come back
// stamped with their own kind.
package com.bytedance.sdk.component.event.core.cache.disk.db;

import android.content.Context;

import com.bytedance.sdk.component.cache.db.TertiaryEventStore;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

public class LegacyEventStore extends TertiaryEventStore {

    public LegacyEventStore(Context context, RetryPolicy config) {
        super(context, config);
    }

    @Override
    public byte scheduleFlush() {
        return 2;
    }
}
