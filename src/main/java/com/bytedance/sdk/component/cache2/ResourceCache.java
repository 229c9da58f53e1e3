/*
 * Keeps cache entries in two layers, a primary store and a type-routing secondary store, and hands
 * them out in batches while tracking which entry ids are still in flight. The pendingKeys queue is
 * shared with the primary store: fetch adds the ids it returns, removeEntries drops them once
 * their batch result arrives, and the secondary path uses them to avoid handing out the same entry
 * twice. store, removeEntries, fetch and evict are all synchronized on this instance, so they
 * never interleave with each other.
 */
package com.bytedance.sdk.component.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.core.log.CountReporter;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import textcodec.StringDecoder;

/**
 * Thread-safe cache controller.
 */
public class ResourceCache extends CacheBase {

    // Primary and secondary cache layers
    private final CacheContract primaryStore;
    /**
     * Held as the concrete router type because fetch calls its trimExcess top-up method.
     */
    private final TypedCacheRouter secondaryStore;

    // Ids of entries handed out by fetch and not yet finished
    private final Queue<String> pendingKeys = new ConcurrentLinkedQueue<>();

    public ResourceCache() {
        // The same queue object goes to the primary store, so ids added or removed here are
        // visible to it as well.
        primaryStore = new PendingKeyCache(pendingKeys);
        secondaryStore = new TypedCacheRouter();
    }

    /**
     * Store an event entry in the cache.
     *
     * @param entry cache entry to store
     * @param snapshotId value passed on to both stores; 5 skips the primary store
     */
    @Override
    public synchronized void store(CacheEntry entry, final int snapshotId) {

        // Primary store
        if (snapshotId != 5 && SdkManager.getInstance().getPrimaryStoreSwitch().isEnabled(
                SdkManager.getInstance().getContext())) {
            // Reached only when snapshotId is not 5 and the primary switch is on; the secondary
            // store below receives every non-null entry whatever the snapshotId.
            if (primaryStore != null && entry != null) {
                primaryStore.dispatch(entry, snapshotId);
            }
        }

        // Secondary store
        if (secondaryStore != null && entry != null) {
            secondaryStore.dispatch(entry, snapshotId);
        }
    }

    @Override
    public synchronized void removeEntries(int batchSize,
            List<CacheEntry> entries) {
        // Iterates a copy so that ids can be taken out of the live queue during the loop; a
        // pending id is dropped when any finished entry carries the same id.
        ArrayList<String> params = new ArrayList<>(pendingKeys.size());
        params.addAll(pendingKeys);
        for (String param : params) {
            for (CacheEntry entry : entries) {
                if (TextUtils.equals(param, entry.getId())) {
                    pendingKeys.remove(param);
                }
            }
        }

        // Both layers get the same batch result; the secondary router acts on it only for
        // batchSize 200 or -1.
        if (primaryStore != null) {
            primaryStore.handleResult(batchSize,
                    entries);
        }

        if (secondaryStore != null) {
            secondaryStore.handleResult(batchSize,
                    entries);
        }
    }

    /**
     * Load events from cache based on count.
     */
    @Override
    public synchronized List<CacheEntry> fetch(int egType, final int cacheCount,
            List<String> params) {
        // Priority 1: query primary cache
        List<CacheEntry> entries = primaryStore.query(egType, cacheCount, params);
        // Primary results take priority; the secondary store is read only to top up a non-empty
        // primary batch, and only for egType 1 or 2.
        if (entries != null && entries.size() != 0) {
            Logger2.debug(StringDecoder.decode(
                    "", "") + entries.size());
            if (egType == 1 || egType == 2) {
                // Top up from the secondary store
                List<CacheEntry> tempEvents = secondaryStore.trimExcess(entries.get(
                        0), entries.size());
                // The top-up count is the matching store's max count minus the primary size,
                // chosen by the first primary entry's type; null means nothing to add.
                if (tempEvents != null && tempEvents.size() != 0) {
                    Logger2.debug(StringDecoder.decode(
                            "",
                            "") + tempEvents.size());
                    // Merge by id: entries already pending are dropped, primary entries win
                    HashMap<String, CacheEntry> mergedEntries = new HashMap<>();
                    // Example: primary [a, b], secondary [b, c, d], pending {d}: the map first
                    // holds b, c, d, then d is removed as pending, then a and b from primary are
                    // put, so b ends up as the primary copy.
                    for (CacheEntry tempEvent : tempEvents) {
                        mergedEntries.put(tempEvent.getId(), tempEvent);
                    }
                    ArrayList<String> pString = new ArrayList<>(pendingKeys);
                    for (CacheEntry tempEvent : tempEvents) {
                        boolean compared = false;
                        for (String str : pString) {
                            if (TextUtils.equals(tempEvent.getId(), str)) {
                                Logger2.debug(StringDecoder.decode(
                                        "",
                                        ""));
                                compared = true;
                                break;
                            }
                        }
                        if (compared) {
                            mergedEntries.remove(tempEvent.getId());
                        }
                    }
                    for (CacheEntry entry1 : entries) {
                        mergedEntries.put(entry1.getId(), entry1);
                    }
                    // The list is refilled from the map, so its order follows HashMap iteration
                    // rather than the order either store returned.
                    entries.clear();
                    for (String key : mergedEntries.keySet()) {
                        entries.add(mergedEntries.get(key));
                    }
                }
            }
        } else {
            // Priority 2: query secondary cache, excluding pending and given ids
            ArrayList<String> pString = new ArrayList<>(pendingKeys);
            // Ids already pending and ids supplied by the caller are both excluded from the
            // secondary query.
            if (params != null && !params.isEmpty()) {
                pString.addAll(params);
            }
            entries = secondaryStore.query(egType, cacheCount, pString);
            if (entries != null && entries.size() != 0) {
                // Merge by id and drop entries whose id is excluded
                HashMap<String, CacheEntry> mergedEntries = new HashMap<>();
                // Duplicate ids from the store collapse to the last one, and excluded ids are
                // removed again here after the query.
                for (CacheEntry tempEvent : entries) {
                    mergedEntries.put(tempEvent.getId(), tempEvent);
                }
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + pString.size());
                if (pString.size() != 0) {
                    for (String str : pString) {
                        if (mergedEntries.get(str) != null) {
                            Logger2.debug(StringDecoder.decode(
                                    "",
                                    ""));
                            mergedEntries.remove(str);
                        }
                    }
                }
                entries.clear();
                for (String key : mergedEntries.keySet()) {
                    entries.add(mergedEntries.get(key));
                }
            }
        }
        // The result is never null; every id returned is marked pending until removeEntries sees
        // it in a finished batch.
        if (entries == null || entries.isEmpty()) {
            entries = new ArrayList<>();
        } else {
            for (CacheEntry entry : entries) {
                pendingKeys.offer(entry.getId());
            }
        }
        return entries;
    }

    /**
     * Tries the primary store first; the secondary store is asked only when startCount is 1 or 2,
     * and each layer records its own counter on success.
     */
    @Override
    public synchronized boolean evict(int startCount, boolean cancelAll) {
        // Priority 1: evict primary cache
        if (primaryStore.evict(startCount, cancelAll)) {
            Logger2.warn(StringDecoder.decode(
                    "",
                    ""));
            CountReporter.record(
                    TaskDispatcher.taskStats.getMissCount(), 1);
            return true;
        } else if (startCount == 1 || startCount == 2) {
            if (secondaryStore.evict(startCount, cancelAll)) {
                Logger2.warn(StringDecoder.decode(
                        "",
                        ""));
                CountReporter.record(
                        TaskDispatcher.taskStats.getEvictCount(), 1);
                return true;
            }
        }
        return false;
    }
}
