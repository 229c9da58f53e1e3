/*
 * Keeps cache-entry records in a SQLite table behind per-type in-memory maps, shared through a
 * lazily created singleton. Reads try the map for the entry's type and then query the table,
 * caching any row found. Writes update the map at once and queue the insert on a one-thread
 * executor, as clearing a type does. Only types 0 and 1 have maps, so other types always go to the
 * database. Database errors are swallowed and show up as a null result or a lost write.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread2.NamedThreadFactory;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheConfig {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile CacheConfig instance;
    private final CacheDbHelper helper;
    /**
     * Compiled by the first queued insert and reused after that; the executor runs at most one
     * thread, so inserts bind and execute it one at a time.
     */
    private volatile SQLiteStatement insertStatement;
    private final SparseArray<Map<String, CacheEntry>> cache = new SparseArray<>(2);
    /**
     * Core size 0 with an unbounded queue keeps at most one worker, so queued inserts and deletes
     * run in submit order; an idle worker exits after 60 seconds.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            new NamedThreadFactory(5, ic.a_2.a("", "")));

    private CacheConfig(Context context) {
        this.helper = new CacheDbHelper(context.getApplicationContext());
        cache.put(0, new ConcurrentHashMap<String, CacheEntry>());
        cache.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    /**
     * Returns an empty string for a zero or negative count; otherwise appends one first piece and
     * count - 1 further pieces, e.g. count 3 gives the first piece plus two more.
     */
    private String placeholders(int count) {
        if (count <= 0) return "";
        StringBuilder builder = new StringBuilder(count << 1);
        builder.append(ic.a_2.a("", ""));
        for (int i = 1; i < count; ++i) {
            builder.append(ic.a_2.a("", ""));
        }
        return builder.toString();
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static CacheConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig(context);
                }
            }
        }
        return instance;
    }

    public CacheEntry get(String originKey, int type) {
        if (TextUtils.isEmpty(originKey)) {
            return null;
        }
        // A type with no map gives null here, so the lookup goes straight to the query and its
        // result is not cached.
        Map<String, CacheEntry> typeMap = cache.get(type);
        CacheEntry entry = typeMap == null ? null : typeMap.get(originKey);
        if (entry != null) {
            return entry;
        }

        // Selection arguments are the origin key and then the type as text; only the first
        // returned row is read.
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.query(
                    ic.a_2.a("", ""),
                    null,
                    ic.a_2.a("", ""),
                    new String[]{originKey, String.valueOf(type)},
                    null,
                    null,
                    null,
                    ic.a_2.a("", ""));
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex(ic.a_2.a("", "")));
                    String path = cursor.getString(cursor.getColumnIndex(ic.a_2.a("", "")));
                    int date = cursor.getInt(cursor.getColumnIndex(ic.a_2.a("", "")));
                    String extra = cursor.getString(cursor.getColumnIndex(ic.a_2.a("", "")));
                    entry = new CacheEntry(key, path, date, type, extra);
                }
                cursor.close();
            }
            // A found row is cached under the origin key the caller asked for, so the next call
            // skips the query.
            if (entry != null && typeMap != null) {
                typeMap.put(originKey, entry);
            }
            return entry;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * The map update is visible to get at once, while the row appears only after the queued task
     * runs.
     */
    public void put(final CacheEntry entry) {
        if (entry == null) {
            return;
        }
        Map<String, CacheEntry> typeMap = cache.get(entry.type);
        if (typeMap != null) {
            typeMap.put(entry.key, entry);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (insertStatement == null) {
                        String sql = ic.a_2.a("", "");
                        insertStatement = helper.getWritableDatabase().compileStatement(sql);
                    } else {
                        insertStatement.clearBindings();
                    }
                    // Positions 1 to 5 must match the placeholders of the compiled insert, in this
                    // order.
                    insertStatement.bindString(1, entry.key);
                    insertStatement.bindString(2, entry.mimeType);
                    insertStatement.bindLong(3, entry.length);
                    insertStatement.bindLong(4, entry.type);
                    insertStatement.bindString(5, entry.extra);
                    insertStatement.executeInsert();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Unlike put and clearType, this delete runs on the calling thread; memory is cleared first,
     * so a failed delete leaves rows the maps no longer hold.
     */
    public void removeKeys(Collection<String> originKeys, int type) {
        if (originKeys == null || originKeys.isEmpty()) {
            return;
        }
        // One slot per key plus a last slot for the type, e.g. keys {a, b} with type 0 give {a, b,
        // "0"}; i starts at -1 so pre-increment fills from index 0.
        String[] args = new String[originKeys.size() + 1];
        int i = -1;
        Map<String, CacheEntry> typeMap = cache.get(type);
        for (String originKey : originKeys) {
            if (typeMap != null) {
                typeMap.remove(originKey);
            }
            args[++i] = originKey;
        }
        args[++i] = String.valueOf(type);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(ic.a_2.a("", ""),
                    ic.a_2.a("", "")
                            + placeholders(args.length) + ic.a_2.a("", "")
                            + ic.a_2.a("", "") + ic.a_2.a("", ""),
                    args);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Memory for the type is cleared at once; its rows are deleted later on the executor, after
     * any inserts queued before this call.
     */
    public void clearType(final int type) {
        Map<String, CacheEntry> map = cache.get(type);
        if (map != null) {
            map.clear();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    db.delete(ic.a_2.a("", ""), ic.a_2.a("", ""),
                            new String[]{String.valueOf(type)});
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
