/*
 * Buffers timestamped key/value entries and reports them in batches through an EventDispatcher3.
 * store records an entry in an insertion-ordered map, evictExpired moves entries older than
 * maxAgeMillis into the evicted queue, and flush hands copies of the evicted and pending queues to
 * a SendBatchTask on a background executor. The map itself fills pending when its size passes
 * maxSize, locking this buffer while it does so. All settings are read once from the SDK flags at
 * construction, and the methods that touch the queues or the map synchronize on this instance.
 */
package ads.clicks;

import static codec.StringDecoder.decode;

import android.text.TextUtils;
import android.util.Pair;

import app.core2.BackgroundExecutors;
import app.core2.EventDispatcher3;
import app.core2.ParamsBuilder;
import core.Prefs;

import app.remote2.AdSdk;

import ads.webview.AdServices;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogBuffer {

    /**
     * Entries pushed out of entries by the size limit, waiting for the next flush.
     */
    @GuardedBy("this")
    public final ArrayDeque<Pair<String, String>> pending;

    /**
     * Entries removed for age by evictExpired, waiting for the next flush.
     */
    @GuardedBy("this")
    public final ArrayDeque<Pair<String, String>> evicted;

    public final int maxSize;
    public final long maxAgeMillis;
    public final EventDispatcher3 sink;

    /**
     * Insertion-ordered key to (store time in milliseconds, value); the oldest entry is always
     * first, which evictExpired relies on.
     */
    @GuardedBy("this")
    public final Map<String, Pair<Long, String>> entries;
    public final boolean enabled;
    public final boolean parseJson;

    /**
     * Holds the parameter map most recently built by sendBatch.
     */
    public ConcurrentHashMap<String, String> params;

    public final synchronized void store(String key, String value, final ParamsBuilder baseMap) {
        // The clock is only checked for null here; the timestamp itself comes from
        // System.currentTimeMillis.
        Objects.requireNonNull(AdServices.instance.clock);
        long timeKey = System.currentTimeMillis();
        // This put can make the map move its oldest entry into pending when the size goes over
        // maxSize.
        entries.put(key, new Pair<>(timeKey, value));
        evictExpired();
        flush(baseMap);
    }

    public final synchronized void flush(final ParamsBuilder baseMap) {
        // When disabled, nothing is sent and both queues keep their entries.
        if (!enabled) return;

        // Snapshots are taken under the lock and the originals cleared, so the background task
        // works on its own copies while new entries keep queuing.
        final ArrayDeque<Pair<String, String>> stored = evicted.clone();
        evicted.clear();

        final ArrayDeque<Pair<String, String>> transmitted = pending.clone();
        pending.clear();

        // Both queues are sent on a background thread.
        BackgroundExecutors.executor.execute(new SendBatchTask(this, baseMap, stored, transmitted));
    }

    /**
     * The parameter shadows the field of the same name, so it is the queue passed in that gets
     * drained, one dispatched map per entry.
     */
    public final void sendBatch(ParamsBuilder baseMap, final ArrayDeque<Pair<String, String>> evicted, String eventCategory) {
        while (!evicted.isEmpty()) {
            Pair<String, String> entry = evicted.poll();

            params = new ConcurrentHashMap<>(baseMap.params);
            params.put(decode("", ""), decode("", ""));
            params.put(decode("", ""), eventCategory);
            params.put(decode("", ""), entry.first);

            if (parseJson) {
                // Starts as empty strings so that when parsing fails neither extra parameter is
                // added.
                Pair<String, String> key = new Pair<>("", "");

                try {
                    final String copyJson = entry.second;
                    JSONObject root = new JSONObject(copyJson);

                    String whatever = root.getString(decode("", ""));
                    JSONObject dataItems = root.getJSONObject(decode("", ""));
                    String data = dataItems.getString(decode("", ""));
                    String value = WebUtils.normalizeValue(data);

                    // Assign this value.
                    key = new Pair<>(value, whatever);
                } catch (JSONException ignored) {
                    // This essentially resets the value.
                }

                // TextUtils.isEmpty is also true for null, so a missing value is skipped as well.
                if (!TextUtils.isEmpty(key.first)) params.put(decode("", ""), key.first);
                if (!TextUtils.isEmpty(key.second)) params.put(decode("", ""), key.second);
            }

            sink.dispatch(params, false);
        }
    }

    /**
     * Ages are measured against one time read taken before the scan starts.
     */
    public final synchronized void evictExpired() {
        Objects.requireNonNull(AdServices.instance.clock);
        long timeNow = System.currentTimeMillis();

        // Now we can find elements, which are expired.
        try {
            Set<Map.Entry<String, Pair<Long, String>>> entrySet = entries.entrySet();

            for (Iterator<Map.Entry<String, Pair<Long, String>>> iterator = entrySet.iterator(); iterator.hasNext();) {
                Map.Entry<String, Pair<Long, String>> next = iterator.next();

                // Entries are in insertion order; stop at the first one that has not expired.
                long diff = timeNow - next.getValue().first;
                // An age of exactly maxAgeMillis still counts as fresh: with a limit of 60000, an
                // entry stored at 1000 is evicted at 62000 (age 61000), while one stored at 3000
                // (age 59000) ends the scan.
                if (diff <= maxAgeMillis) return;

                evicted.add(new Pair<>(next.getKey(), next.getValue().second));
                // Removing through the iterator keeps the walk valid while entries are taken out.
                iterator.remove();
            }
        } catch (ConcurrentModificationException e) {
            // A change made to the map from elsewhere during the walk is reported instead of being
            // thrown, and the rest of the scan is skipped.
            AdServices.instance.appState.reportException(e, decode("", ""));
        }
    }

    public LogBuffer(EventDispatcher3 sink) {
        this.sink = sink;

        // Flag values are cast and unboxed here, so a missing flag or one of another type makes
        // the constructor throw.
        maxSize = (Integer) AdSdk.instance.flags.get(Prefs.maxEntries);
        maxAgeMillis = (Long) AdSdk.instance.flags.get(Prefs.maxAgeMillis);
        enabled = (Boolean) AdSdk.instance.flags.get(Prefs.logEnabled);
        parseJson = (Boolean) AdSdk.instance.flags.get(Prefs.parseJson);

        pending = new ArrayDeque<>();
        evicted = new ArrayDeque<>();

        // The map gets this buffer so it can read maxSize and append overflow to pending under
        // this lock.
        entries = Collections.synchronizedMap(new EvictingPairMap(this));
    }
}
