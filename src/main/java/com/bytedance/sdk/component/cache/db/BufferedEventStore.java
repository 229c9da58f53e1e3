/*
 * Buffers cache entries in memory and writes them to a table in batches, after a delay, from a
 * background handler. addEvent appends to the shared buffer and posts the flush task once; the
 * task copies and clears the buffer, hands the copy to persistEvents, then lets the next add post
 * again. The buffer and the scheduled flag are guarded by the instance lock, which addEvent and
 * the task both take. Subclasses supply the table name.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.DbUtils;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.thread.BackgroundHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ic.StringCipher;

public abstract class BufferedEventStore {

    private final Context appContext;

    public final List<CacheEntry> buffer = new ArrayList<>();
    /**
     * True while a flush is posted and has not yet run, so a burst of adds within the delay ends
     * in one insert; for example, three adds give one write of three entries.
     */
    private boolean scheduled = false;

    public BufferedEventStore(Context context) {
        this.appContext = context;
    }

    public abstract String getTableName();

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            synchronized (BufferedEventStore.this) {
                // Copying before clearing keeps this batch apart from entries added later.
                List<CacheEntry> queued = new ArrayList<>(buffer);
                buffer.clear();

                persistEvents(queued);
                scheduled = false;
            }
        }
    };

    public void persistEvents(List<CacheEntry> list) {
        DbUtils.insertAll(
                this.getContext(), getTableName(), list);
    }

    /**
     * Drops buffered entries whose key is in the list, so a pending flush cannot write rows that
     * were already removed; entries with empty keys are kept.
     */
    public void removeEvents(List<String> list) {
        if (list == null || list.isEmpty()) return;

        try {
            Iterator<CacheEntry> iterator = buffer.iterator();
            while (iterator.hasNext()) {
                CacheEntry entry = iterator.next();
                if (entry != null) {
                    String key = entry.getEntryKey();
                    if (!TextUtils.isEmpty(key) && list.contains(key)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable t) {
            Logger2.infoTagged(StringCipher.decode("", ""),
                    getTableName() + StringCipher.decode("", "") + t.getMessage());
        }
    }

    private void scheduleFlush() {
        if (!scheduled) {
            BackgroundHandler.getHandler().postDelayed(flushTask, BackgroundHandler.getTimeout());
            scheduled = true;
        }
    }

    public synchronized void addEvent(CacheEntry cacheEntry) {
        // Entries without JSON or without a key are ignored and do not trigger a flush.
        if (cacheEntry.getJson() == null || TextUtils.isEmpty(cacheEntry.getEntryKey())) return;

        buffer.add(cacheEntry);
        scheduleFlush();
    }

    public Context getContext() {
        return this.appContext;
    }
}
