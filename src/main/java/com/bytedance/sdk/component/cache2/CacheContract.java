package com.bytedance.sdk.component.cache2;

import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.List;

/** One store of waiting events: takes events, hands out a batch, drops what was sent, and evicts when full. */
public interface CacheContract {

    /** Keeps an event; mode is the dispatcher's state when it came. */
    void dispatch(CacheEntry entry, int mode);

    /** An upload of these events ended with this code: drops them when they went out or are not to be retried. */
    void handleResult(int code, List<CacheEntry> entries);

    /** Up to count events of this kind, leaving out the given ids. */
    List<CacheEntry> query(int type, int count, List<String> excludedIds);

    /** Whether the store is over its limit for this state (and dropped its oldest when forced). */
    boolean evict(int state, boolean force);
}
