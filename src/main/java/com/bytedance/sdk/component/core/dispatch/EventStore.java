package com.bytedance.sdk.component.core.dispatch;

import java.util.List;

/** Where the tracking URLs still to be sent are kept across restarts. */
public interface EventStore {

    List<EventRecord> loadAll();

    void insert(EventRecord event);

    void update(EventRecord event);

    void delete(EventRecord event);
}
