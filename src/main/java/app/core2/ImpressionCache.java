/*
 * Bounded cache of ad transfer states grouped by key, with each key holding an ImpressionEntry of
 * limited slots. insert adds a state, creating the entry and evicting another key when the key
 * count reaches its limit, then reports the added and evicted flags through a Token event. take
 * removes the head state and counts hits and misses. Both methods are synchronized on the cache,
 * and both end with logState, which dumps counters and slot usage when a flag is on.
 */
package app.core2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.GuardedBy;

import ads.webview.AdServices;
import app.remote2.SdkServices;
import app.text.StringTable;

public final class ImpressionCache implements Marker2 {
    @GuardedBy("this")
    public final ConcurrentHashMap entries;
    public final ParcelableConfig config;
    /**
     * Cache-wide counters for hits, misses, puts, evictions and requests, plus added and evicted
     * flags that are reset after each insert.
     */
    public final Counters stats;

    public ImpressionCache(ParcelableConfig config) {
        super();
        this.entries = new ConcurrentHashMap<>(config.maxSize);
        this.config = config;
        this.stats = new Counters();
    }

    /**
     * Returns true when the state was queued and false when the entry was still at capacity after
     * expired items were purged. The event is dispatched in both cases.
     */
    public synchronized boolean insert(Marker7 key, TransferState state) {
        ImpressionEntry entry = (ImpressionEntry) this.entries.get(key);
        Objects.requireNonNull(AdServices.INSTANCE.clock);
        // startTime is stamped before any capacity check, so a rejected state is still marked.
        state.startTime = System.currentTimeMillis();
        if (entry == null) {
            // The second argument is config.padding scaled by 1000, so a padding of 30 becomes
            // 30000.
            entry = new ImpressionEntry(this.config.maxSize, this.config.padding * 1000);
            // Eviction runs only when a new key is added and the key count equals config.minSize.
            // Adding to an existing key does not evict.
            if (this.entries.size() == this.config.minSize) {
                // cache full: evict one entry by the configured policy
                int policy = this.config.layoutMode;
                Marker7 victim = null;
                if (policy == 0) {
                    throw null;
                }
                // Each scan keeps the first entry with the strictly lowest value in iteration
                // order, so ties go to whichever entry the map yields first. Policy 1 evicts the
                // oldest createdTime: with entries created at 100 and 50, the one at 50 goes.
                // Policy 2 evicts the oldest lastAccessTime, and policy 3 the lowest accessCount.
                long lowestTime = Long.MAX_VALUE;
                switch (policy - 1) {
                    case 0: {
                        for (Map.Entry candidate : (Set<Map.Entry>) this.entries.entrySet()) {
                            if (((ImpressionEntry) candidate.getValue()).stats.createdTime < lowestTime) {
                                lowestTime = ((ImpressionEntry) candidate.getValue()).stats.createdTime;
                                victim = (Marker7) candidate.getKey();
                            }
                        }
                        if (victim != null) {
                            this.entries.remove(victim);
                        }
                        break;
                    }
                    case 1: {
                        for (Map.Entry candidate : (Set<Map.Entry>) this.entries.entrySet()) {
                            if (((ImpressionEntry) candidate.getValue()).stats.lastAccessTime < lowestTime) {
                                lowestTime = ((ImpressionEntry) candidate.getValue()).stats.lastAccessTime;
                                victim = (Marker7) candidate.getKey();
                            }
                        }
                        if (victim != null) {
                            this.entries.remove(victim);
                        }
                        break;
                    }
                    case 2: {
                        int lowestCount = Integer.MAX_VALUE;
                        for (Map.Entry candidate : (Set<Map.Entry>) this.entries.entrySet()) {
                            if (((ImpressionEntry) candidate.getValue()).stats.accessCount < lowestCount) {
                                lowestCount = ((ImpressionEntry) candidate.getValue()).stats.accessCount;
                                victim = (Marker7) candidate.getKey();
                            }
                        }
                        if (victim != null) {
                            this.entries.remove(victim);
                        }
                        break;
                    }
                }
                // The eviction count and flag are set whenever this branch runs, including when no
                // key was removed.
                Counters evictionStats = this.stats;
                evictionStats.evictionCount++;
                evictionStats.flags.evicted = true;
            }
            this.entries.put(key, entry);
            Counters putStats = this.stats;
            putStats.putCount++;
            putStats.flags.added = true;
        }

        // Touching before purging updates the entry's access stats even when the add is then
        // rejected.
        entry.stats.touch();
        entry.purgeExpired();
        boolean added;
        // An entry holding as many items as its capacity rejects the state. Purging first frees
        // any slots held by expired items.
        if (entry.items.size() == entry.capacity) {
            added = false;
        } else {
            entry.items.add(state);
            added = true;
        }

        Counters stats = this.stats;
        stats.requestCount++;
        // The flags and the entry snapshot are copied and then cleared, so each event reports only
        // what changed since the previous insert. For example, an insert that creates a key
        // reports added=true, and the next insert on that key reports false.
        CopyableFlags flagsCopy = stats.flags.copy();
        CopyableFlags flags = stats.flags;
        flags.added = false;
        flags.evicted = false;
        Stopwatch entryStats = entry.stats;
        CloneableState snapshotCopy = entryStats.snapshot.copy();
        CloneableState snapshot = entryStats.snapshot;
        snapshot.changed = false;
        snapshot.count = 0;
        // The token nests ProtoSettings3 (added, evicted, snapshot count) inside ConfigMessage5.
        // copyOnWrite is called before each setter so that the builder's message can be changed.
        TokenBuilder tokenBuilder = Token.newBuilder();
        ConfigMessage5Builder messageBuilder = ConfigMessage5.newBuilder();
        messageBuilder.prepare();
        MessageBuilder settingsBuilder = ProtoSettings3.newBuilder();
        boolean wasAdded = flagsCopy.added;
        settingsBuilder.copyOnWrite();
        ProtoSettings3.setAdded((ProtoSettings3) settingsBuilder.message, wasAdded);
        boolean wasEvicted = flagsCopy.evicted;
        settingsBuilder.copyOnWrite();
        ProtoSettings3.setEvicted((ProtoSettings3) settingsBuilder.message, wasEvicted);
        int count = snapshotCopy.count;
        settingsBuilder.copyOnWrite();
        ProtoSettings3.setCount((ProtoSettings3) settingsBuilder.message, count);
        messageBuilder.copyOnWrite();
        ConfigMessage5.setMetadata((ConfigMessage5) messageBuilder.message, (ProtoSettings3) settingsBuilder.build());
        tokenBuilder.setConfig(messageBuilder);
        Token token = (Token) tokenBuilder.build();
        // The event goes to the registry in the state's request settings; a null registry throws.
        ListenerRegistry3 registry = state.request.get().settings;
        Objects.requireNonNull(registry);
        registry.dispatchEvent(new TrackEvent(token, 0));
        this.logState();
        return added;
    }

    /** Takes the oldest ad still fresh under the key, or null (a miss) when there is none. */
    public synchronized TransferState take(Marker7 key) {
        ImpressionEntry entry = (ImpressionEntry) this.entries.get(key);
        if (entry == null) {
            this.stats.missCount++;
            this.logState();
            return null;
        }
        entry.stats.touch();
        // Purging first keeps expired items from being returned.
        entry.purgeExpired();
        TransferState state = entry.items.pollFirst();
        // An empty entry counts a miss on both the entry and the cache. A missing key counts it
        // only on the cache.
        if (state == null) {
            entry.stats.missCount++;
            this.stats.missCount++;
        } else {
            entry.stats.hitCount++;
            this.stats.hitCount++;
        }
        this.logState();
        return state;
    }

    public void logState() {
        // Does nothing unless the impression-cache logging flag is on.
        BooleanFlag flag = ConstantTable.impressionCacheLogging;
        if ((Boolean) SdkServices.INSTANCE.flags.get(flag)) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.config.type);
            builder.append(StringTable.decode("", ""));
            Counters stats = this.stats;
            Objects.requireNonNull(stats);
            StringBuilder statsLine = new StringBuilder();
            statsLine.append(StringTable.decode("", ""));
            android.support.v4.media.b_2.c(statsLine, stats.hitCount, "", "");
            android.support.v4.media.b_2.c(statsLine, stats.putCount, "", "");
            android.support.v4.media.b_2.c(statsLine, stats.evictionCount, "", "");
            android.support.v4.media.b_2.c(statsLine, stats.requestCount, "", "");
            builder.append(statsLine.append(stats.missCount).append("\n").toString());
            int index = 0;
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                index++;
                builder.append(index);
                builder.append(StringTable.decode("", ""));
                builder.append(entry.getValue());
                builder.append(StringTable.decode("", ""));
                builder.append(((Marker7) entry.getKey()).hashCode());
                builder.append("    ");
                // one mark per used slot, then one per free slot
                for (int used = 0; used < ((ImpressionEntry) entry.getValue()).count(); used++) {
                    builder.append(StringTable.decode("", ""));
                }
                for (int free = ((ImpressionEntry) entry.getValue()).count(); free < this.config.maxSize; free++) {
                    builder.append(StringTable.decode("", ""));
                }
                builder.append("\n");
                Stopwatch entryStats = ((ImpressionEntry) entry.getValue()).stats;
                Objects.requireNonNull(entryStats);
                StringBuilder entryLine = new StringBuilder();
                entryLine.append(StringTable.decode("", ""));
                android.support.v4.media.session.c_2.e(entryLine, entryStats.createdTime, "", "");
                android.support.v4.media.session.c_2.e(entryLine, entryStats.lastAccessTime, "", "");
                android.support.v4.media.b_2.c(entryLine, entryStats.accessCount, "", "");
                android.support.v4.media.b_2.c(entryLine, entryStats.hitCount, "", "");
                builder.append(entryLine.append(entryStats.missCount).toString());
                builder.append("\n");
            }

            while (index < this.config.minSize) {
                index++;
                android.support.v4.media.b_2.c(builder, index, "", "");
            }

            Logger2.debugChunked(builder.toString());
        }
    }
}
