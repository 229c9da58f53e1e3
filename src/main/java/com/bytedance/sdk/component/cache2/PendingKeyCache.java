/*
 * Keeps up to 100 events in arrival order, and every method holds the instance lock. dispatch
 * appends an event and drops the oldest once past the limit. query walks from oldest to newest,
 * skipping ids found in the shared pendingKeys queue or in the excluded list. handleResult removes
 * finished events whatever the code, and pendingKeys is only read here, never changed.
 */
package com.bytedance.sdk.component.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.event.core.model.CacheEntry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * The in-memory event store in front of the disk stores: keeps the newest events, hands out the ones not already
 * handed out (their ids wait in the shared pending queue), and forgets them once their upload ended.
 */
public class PendingKeyCache implements CacheContract {

    private static final int LIMIT = 100;

    /**
     * Iterated while holding only this object's lock, not any lock belonging to the queue's owner.
     */
    private final Queue<String> pendingKeys;
    private final LinkedList<CacheEntry> entries = new LinkedList<>();

    public PendingKeyCache(Queue<String> pendingKeys) {
        this.pendingKeys = pendingKeys;
    }

    @Override
    public synchronized void dispatch(CacheEntry entry, int mode) {
        if (entry == null) {
            return;
        }
        entries.add(entry);
        // E.g. with 100 held, adding one makes 101, so the oldest is dropped to leave 100.
        while (entries.size() > LIMIT) {
            entries.removeFirst();
        }
    }

    @Override
    public synchronized void handleResult(int code, List<CacheEntry> done) {
        if (done == null) {
            return;
        }
        for (CacheEntry entry : done) {
            if (entry != null) {
                // LinkedList.remove uses CacheEntry.equals and drops only the first match for each
                // finished entry.
                entries.remove(entry);
            }
        }
    }

    @Override
    public synchronized List<CacheEntry> query(int type, int count, List<String> excludedIds) {
        List<CacheEntry> result = new ArrayList<>();
        for (CacheEntry entry : entries) {
            // A negative count means no limit, and a count of 0 returns an empty list.
            if (count >= 0 && result.size() >= count) {
                break;
            }
            String id = entry.getId();
            // Ids are compared with TextUtils.equals, so two null ids count as a match and that
            // entry is skipped.
            if (isListed(pendingKeys, id) || (excludedIds != null && isListed(excludedIds, id))) {
                continue;
            }
            result.add(entry);
        }
        return result;
    }

    @Override
    public synchronized boolean evict(int state, boolean force) {
        // Full means at least 100 held, and dispatch never keeps more than 100. With force set,
        // the oldest event is dropped and true is still returned.
        if (entries.size() < LIMIT) {
            return false;
        }
        if (force) {
            entries.removeFirst();
        }
        return true;
    }

    private static boolean isListed(Iterable<String> ids, String id) {
        for (String listed : ids) {
            if (TextUtils.equals(listed, id)) {
                return true;
            }
        }
        return false;
    }
}
