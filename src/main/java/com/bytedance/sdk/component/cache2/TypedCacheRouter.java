/*
 * Routes cache entries to one of six persistent stores, choosing the store by the entry's type and
 * subtype and using a store only when its ResourceGate check passes. dispatch, trimExcess and
 * handleResult all apply the same pair-to-store mapping: (0,1) first, (3,2) second, (0,2) third,
 * (1,2) fourth, (1,3) fifth, (2,3) sixth; any other pair is ignored. query and evict have no entry
 * to route by, so they walk the enabled stores in that fixed order and stop at the first store
 * that yields a result. Stores are created once in the constructor and every method re-checks the
 * matching gate before it touches a store.
 */
package com.bytedance.sdk.component.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache.db.AdCacheStore;
import com.bytedance.sdk.component.cache.db.BufferedEventStore;
import com.bytedance.sdk.component.cache.db.EventStore;
import com.bytedance.sdk.component.event.core.cache.disk.db.LegacyEventStore;
import com.bytedance.sdk.component.cache.db.SecondaryEventStore;
import com.bytedance.sdk.component.cache.db.TertiaryEventStore;
import com.bytedance.sdk.component.dispatch2.ResourceGate;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.core.log.CountReporter;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import java.util.Iterator;
import java.util.List;

import textcodec.StringDecoder;

/**
 * Routes entries to a persistent store chosen by the entry's type and subtype.
 * A store exists only when its switch is on.
 */
public class TypedCacheRouter implements CacheContract {

    /**
     * Each store is paired with its RetryPolicy; both stay null when the gate is closed at
     * construction, so the gate must keep the answer it gave then, or a null store would be
     * dereferenced.
     */
    private RetryPolicy firstCacheSource;
    private SecondaryEventStore firstCacheHandler;
    private RetryPolicy secondCacheSource;
    private EventStore secondCacheHandler;
    private RetryPolicy thirdCacheSource;
    private EventStore thirdCacheHandler;
    private RetryPolicy fourthCacheSource;
    private AdCacheStore fourthCacheHandler;
    private RetryPolicy fifthCacheSource;
    private TertiaryEventStore fifthCacheHandler;
    private RetryPolicy sixthCacheSource;
    private LegacyEventStore sixthCacheHandler;

    /**
     * The first, fifth and sixth stores take their policy from their own getter, while the second,
     * third and fourth each read getSharedStorePolicy.
     */
    public TypedCacheRouter() {
        final Context context = SdkManager.getInstance().getContext();

        if (ResourceGate.hasChannel()) {
            firstCacheSource = SdkManager.getInstance().getFirstStorePolicy();
            firstCacheHandler = new SecondaryEventStore(context, firstCacheSource);
        }
        if (ResourceGate.hasAppName()) {
            secondCacheSource = SdkManager.getInstance().getSharedStorePolicy();
            secondCacheHandler = new EventStore(context, secondCacheSource);
        }
        if (ResourceGate.hasSecret()) {
            thirdCacheSource = SdkManager.getInstance().getSharedStorePolicy();
            thirdCacheHandler = new EventStore(context, thirdCacheSource);
        }
        if (ResourceGate.hasAppKey()) {
            fourthCacheSource = SdkManager.getInstance().getSharedStorePolicy();
            fourthCacheHandler = new AdCacheStore(context, fourthCacheSource);
        }
        if (ResourceGate.hasAppId()) {
            fifthCacheSource = SdkManager.getInstance().getFifthStorePolicy();
            fifthCacheHandler = new TertiaryEventStore(context, fifthCacheSource);
        }
        if (ResourceGate.hasDeviceId()) {
            sixthCacheSource = SdkManager.getInstance().getSixthStorePolicy();
            sixthCacheHandler = new LegacyEventStore(context, sixthCacheSource);
        }

    }

    /**
     * Send cache data for caching.
     *
     * @param entry cache event
     */
    @Override
    public void dispatch(CacheEntry entry, int mode) {
        // Validate event
        if (entry == null) {
            return;
        }
        try {
            // The store time is stamped before routing, so it is set even when no type pair
            // matches and the entry is stored nowhere.
            entry.setStoreTime(System.currentTimeMillis());
            // The branches are exclusive: an entry reaches at most one store, and a closed gate
            // silently drops it.
            if (entry.getType() == 0
                    && entry.getSubType() == 1) {
                if (ResourceGate.hasChannel()) {
                    firstCacheHandler.addEvent(entry);
                }
            } else if (entry.getType() == 3
                    && entry.getSubType() == 2) {
                if (ResourceGate.hasAppName()) {
                    secondCacheHandler.addEvent(entry);
                }
            } else if (entry.getType() == 0
                    && entry.getSubType() == 2) {
                if (ResourceGate.hasSecret()) {
                    thirdCacheHandler.addEvent(entry);
                }
            } else if (entry.getType() == 1
                    && entry.getSubType() == 2) {
                if (ResourceGate.hasAppKey()) {
                    fourthCacheHandler.addEvent(entry);
                }
            } else if (entry.getType() == 1
                    && entry.getSubType() == 3) {
                if (ResourceGate.hasAppId()) {
                    fifthCacheHandler.addEvent(entry);
                }
            } else if (entry.getType() == 2
                    && entry.getSubType() == 3) {
                if (ResourceGate.hasDeviceId()) {
                    sixthCacheHandler.addEvent(entry);
                }
            }

        } catch (Throwable e) {
            // A failure in any store is printed and counted here, so dispatch never throws to its
            // caller.
            e.printStackTrace();
            CountReporter.record(
                    TaskDispatcher.taskStats.getPrefetchHitCount(), 1);
        }
    }

    /**
     * Reads from the store matching the entry's type as many entries as its policy's
     * max count exceeds the given count; null when the max count is not larger.
     */
    public List<CacheEntry> trimExcess(CacheEntry entry,
            final int startCount) {

        // Stays null when the type pair is unknown, the gate is closed, or the policy's max count
        // is not above startCount; entry must be non-null because its type is read directly.
        List<CacheEntry> tempEvents = null;
        if (entry.getType() == 0
                && entry.getSubType() == 1) {
            if (ResourceGate.hasChannel()) {
                if (firstCacheSource.getMaxCount() > startCount) {
                    // The request size is the room left in the store's policy: with a max count of
                    // 50 and startCount 20, thirty entries are asked for.
                    final int snapshotId = firstCacheSource.getMaxCount() -
                            startCount;
                    tempEvents =
                            firstCacheHandler.queryEvents(snapshotId,
                                    StringDecoder.decode(
                                            "",
                                            ""));
                    // Only the first, third, fourth and fifth stores record a counter on a
                    // non-empty read; the second and sixth record nothing.
                    if (tempEvents != null && tempEvents.size() != 0) {
                        CountReporter.record(
                                TaskDispatcher.taskStats.getPrefetchCount(), 1);
                    }
                }
            }
        } else if (entry.getType() == 3
                && entry.getSubType() == 2) {
            if (ResourceGate.hasAppName()) {
                if (secondCacheSource.getMaxCount() > startCount) {
                    final int snapshotId =
                            secondCacheSource.getMaxCount() - startCount;
                    tempEvents = secondCacheHandler.queryEvents(snapshotId,
                            StringDecoder.decode("", ""));
                }
            }
        } else if (entry.getType() == 0
                && entry.getSubType() == 2) {
            if (ResourceGate.hasSecret()) {
                if (thirdCacheSource.getMaxCount() > startCount) {
                    final int snapshotId = thirdCacheSource.getMaxCount() -
                            startCount;
                    tempEvents =
                            thirdCacheHandler.queryEvents(snapshotId,
                                    StringDecoder.decode(
                                            "",
                                            ""));
                    if (tempEvents != null && tempEvents.size() != 0) {
                        CountReporter.record(TaskDispatcher.taskStats.getDiskReadBytes(), 1);
                    }
                }
            }
        } else if (entry.getType() == 1
                && entry.getSubType() == 2) {
            if (ResourceGate.hasAppKey()) {
                if (fourthCacheSource.getMaxCount() > startCount) {
                    final int snapshotId =
                            fourthCacheSource.getMaxCount() - startCount;
                    tempEvents =
                            fourthCacheHandler.loadEvents(snapshotId,
                                    StringDecoder.decode(
                                            "",
                                            ""));
                    if (tempEvents != null && tempEvents.size() != 0) {
                        CountReporter.record(TaskDispatcher.taskStats.getDiskWriteBytes(), 1);
                    }
                }
            }
        } else if (entry.getType() == 1
                && entry.getSubType() == 3) {
            if (ResourceGate.hasAppId()) {
                if (fifthCacheSource.getMaxCount() > startCount) {
                    final int snapshotId =
                            fifthCacheSource.getMaxCount() - startCount;
                    tempEvents =
                            fifthCacheHandler.loadEvents(snapshotId,
                                    StringDecoder.decode(
                                            "",
                                            ""));
                    if (tempEvents != null && tempEvents.size() != 0) {
                        CountReporter.record(TaskDispatcher.taskStats.getNetworkBytes(), 1);
                    }
                }
            }
        } else if (entry.getType() == 2
                && entry.getSubType() == 3) {
            if (ResourceGate.hasDeviceId()) {
                if (sixthCacheSource.getMaxCount() > startCount) {
                    final int snapshotId =
                            sixthCacheSource.getMaxCount() - startCount;
                    tempEvents =
                            sixthCacheHandler.loadEvents(snapshotId,
                                    StringDecoder.decode(
                                            "",
                                            ""));
                }
            }
        }

        return tempEvents;
    }

    @Override
    public void handleResult(int batchSize,
            List<CacheEntry> entries) {
        Logger2.debug(StringDecoder.decode(
                "",
                ""));
        // The first entry's type decides the store for the whole list, so a mixed batch is written
        // entirely to that one store; a null or empty list, or a null first entry, is ignored.
        if (entries != null && entries.size() != 0 && entries.get(0) != null) {
            final CacheEntry entry = entries.get(0);
            // Only batches that ended with 200 or -1 are passed back to their store
            if (batchSize == 200
                    || batchSize == -1) {
                // Both accepted codes add the batch size to one counter; only -1 also adds it to a
                // second counter, and any other code stores nothing.
                CountReporter.record(
                        TaskDispatcher.taskStats.getErrorCount(), entries.size());
                if (batchSize != 200) {
                    CountReporter.record(
                            TaskDispatcher.taskStats.getCancelCount(), entries.size());
                }
                if (entry.getType() == 0
                        && entry.getSubType() == 1) {
                    if (ResourceGate.hasChannel()) {
                        firstCacheHandler.insertEvents(entries);
                    }
                } else if (entry.getType() == 3
                        && entry.getSubType() == 2) {
                    if (ResourceGate.hasAppName()) {
                        secondCacheHandler.insertEvents(entries);
                    }
                } else if (entry.getType() == 0
                        && entry.getSubType() == 2) {
                    if (ResourceGate.hasSecret()) {
                        thirdCacheHandler.insertEvents(entries);
                    }
                } else if (entry.getType() == 1
                        && entry.getSubType() == 2) {
                    if (ResourceGate.hasAppKey()) {
                        // The fourth to sixth stores take the batch through insertAll rather than
                        // insertEvents.
                        fourthCacheHandler.insertAll(entries);
                    }
                } else if (entry.getType() == 1
                        && entry.getSubType() == 3) {
                    if (ResourceGate.hasAppId()) {
                        fifthCacheHandler.insertAll(entries);
                    }
                } else if (entry.getType() == 2
                        && entry.getSubType() == 3) {
                    if (ResourceGate.hasDeviceId()) {
                        sixthCacheHandler.insertAll(entries);
                    }
                }
            }
        }

        Logger2.debug(StringDecoder.decode(
                "",
                ""));
    }

    @Override
    public List<CacheEntry> query(int egType, int poolCount,
            List<String> params) {
        List<CacheEntry> entries;

        // Stores are tried in fixed order; the first one that still has entries after filtering
        // wins, so later stores are not read at all.
        if (ResourceGate.hasChannel()) {
            entries = firstCacheHandler.queryEventsByName(
                    StringDecoder.decode(
                            "",
                            ""));
            // filterExisting prunes the store's list in place, so that list must be modifiable; a
            // list left empty falls through to the next store.
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + entries.size());
                CountReporter.record(
                        TaskDispatcher.taskStats.getSocketTimeSum(), 1);
                return entries;
            }
        }

        if (ResourceGate.hasAppName()) {
            entries = secondCacheHandler.queryEventsByName(
                    StringDecoder.decode("", ""));
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        ""
                ) + entries.size());
                return entries;
            }
        }

        if (ResourceGate.hasSecret()) {
            entries = thirdCacheHandler.queryEventsByName(
                    StringDecoder.decode(
                            "",
                            ""));
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + entries.size());
                CountReporter.record(
                        TaskDispatcher.taskStats.getSocketCount(), 1);
                return entries;
            }
        }

        if (ResourceGate.hasAppKey()) {
            entries = fourthCacheHandler.loadEvents(
                    StringDecoder.decode(
                            "", ""));
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + entries.size());
                CountReporter.record(
                        TaskDispatcher.taskStats.getTlsTimeSum(), 1);
                return entries;
            }
        }

        if (ResourceGate.hasAppId()) {
            entries = fifthCacheHandler.loadEvents(
                    StringDecoder.decode(
                            "",
                            ""));
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + entries.size());
                CountReporter.record(
                        TaskDispatcher.taskStats.getTlsCount(), 1);
                return entries;
            }
        }

        if (ResourceGate.hasDeviceId()) {
            entries = sixthCacheHandler.loadEvents(
                    StringDecoder.decode(
                            "",
                            ""));
            if (filterExisting(entries, params)) {
                Logger2.debug(StringDecoder.decode(
                        "",
                        "") + entries.size());
                return entries;
            }
        }
        // Null when no enabled store had any entry outside params.
        return null;
    }

    /**
     * Remove entries from the list if their `getId()` exists in the `params` list.
     * Any exception will be caught internally.
     */
    private boolean filterExisting(List<CacheEntry> entries,
            List<String> params) {
        // Null entries and entries with an empty id are kept; the rest are removed when params
        // holds their id, and each check scans params in full.
        try {
            if (entries != null && !entries.isEmpty() && params != null && !params.isEmpty()) {
                Iterator<CacheEntry> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    if (entry == null) {
                        continue;
                    }
                    String cKey = entry.getId();
                    if (!TextUtils.isEmpty(cKey) && params.contains(cKey)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable e) {
            // After a failure the list may be partly pruned; the result is still computed from
            // whatever remains.
            Logger2.infoTagged(StringDecoder.decode(
                    "",
                    ""),
                    StringDecoder.decode(
                            "",
                            "") + e.getMessage());
        }
        // True only when at least one entry survives, which is how query decides to stop.
        return entries != null && !entries.isEmpty();
    }

    /**
     * Asks the enabled stores in turn whether they are over their limit.
     *
     * @return true as soon as one store reports being over its limit
     */
    @Override
    public boolean evict(int snapshotId, boolean forceEvict) {
        // Stores are asked in the same fixed order as query; the first three use isOverLimit, and
        // a true answer ends the search at once.
        if (ResourceGate.hasChannel()) {
            if (firstCacheHandler != null && firstCacheHandler.isOverLimit(snapshotId)) {
                CountReporter.record(TaskDispatcher.taskStats.getRedirectCount(), 1);
                return true;
            }
        }
        if (ResourceGate.hasAppName()) {
            if (secondCacheHandler != null &&
                    secondCacheHandler.isOverLimit(snapshotId)) {
                return true;
            }
        }
        if (ResourceGate.hasSecret()) {
            if (thirdCacheHandler != null &&
                    thirdCacheHandler.isOverLimit(snapshotId)) {
                CountReporter.record(TaskDispatcher.taskStats.getAuthFailCount(), 1);
                return true;
            }
        }
        if (ResourceGate.hasAppKey()) {
            // The last three stores answer through hasCapacity instead, and a true answer there
            // also makes evict return true.
            if (fourthCacheHandler != null &&
                    fourthCacheHandler.hasCapacity(snapshotId)) {
                CountReporter.record(TaskDispatcher.taskStats.getServerErrorCount(), 1);
                return true;
            }
        }
        if (ResourceGate.hasAppId()) {
            if (fifthCacheHandler != null &&
                    fifthCacheHandler.hasCapacity(snapshotId)) {
                CountReporter.record(TaskDispatcher.taskStats.getClientErrorCount(), 1);
                return true;
            }
        }
        if (ResourceGate.hasDeviceId()) {
            if (sixthCacheHandler != null &&
                    sixthCacheHandler.hasCapacity(snapshotId)) {
                return true;
            }
        }
        // False only when every enabled store answered false.
        return false;
    }
}
