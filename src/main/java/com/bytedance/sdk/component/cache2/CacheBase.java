package com.bytedance.sdk.component.cache2;

import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.List;

/** The event cache the dispatch thread works with: stores events, fetches batches, drops sent ones, evicts. */
public abstract class CacheBase {

    public abstract void store(CacheEntry entry, int state);

    public abstract void removeEntries(int code, List<CacheEntry> entries);

    public abstract List<CacheEntry> fetch(int type, int count, List<String> excludedIds);

    public abstract boolean evict(int state, boolean force);
}
