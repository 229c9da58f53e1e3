/*
 * Keeps template records in a database table and mirrors them in an in-memory LRU cache guarded by
 * a private lock. getTemplate checks memory first and only queries the table on a miss, and each
 * row that getTemplate or getAllTemplates reads is put into the cache with its id added to a
 * synchronized key set. saveTemplate writes to the database first, updating when a row already
 * matches the id and inserting otherwise, then caches the record. removeTemplates clears memory
 * before deleting each row. Each database method returns early when AdExpressManager has no
 * database.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;
import com.bytedance.sdk.component.adexpress.model.TemplateRecord;
import com.bytedance.sdk.component.utils.Logger2;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lazily created singleton; all callers share one cache and one lock.
 */
public class TemplateCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile TemplateCache instance;
    /**
     * Keyed by template id; because each entry weighs 1, the capacity of 2000 is a maximum entry
     * count rather than a byte size.
     */
    private LruCache<String, TemplateRecord> cache;
    /**
     * Receives the id of every record put into the cache; it is a synchronized set because ids are
     * added outside the lock.
     */
    private Set<String> cachedKeys;
    /**
     * Guards every get, put and remove on the LRU cache; database calls run outside it.
     */
    private final Object lock = new Object();

    private TemplateCache() {
        this.cache = new LruCache<String, TemplateRecord>(2000) {
            @Override
            public int sizeOf(String key, TemplateRecord value) {
                // With a weight of 1 per entry, putting the 2001st distinct id evicts the least
                // recently used record.
                return weigh(key, value);
            }

            protected int weigh(String key, TemplateRecord value) {
                return 1;
            }
        };

        this.cachedKeys = Collections.synchronizedSet(new HashSet<String>());

    }

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the in-memory entry; the database row is deleted separately by the caller.
     */
    private void removeCached(String templateKey) {

        if (TextUtils.isEmpty(templateKey)) {
            return;
        }
        // An empty cache has nothing to remove, so the lock is not taken.
        if (cache == null || cache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            cache.remove(templateKey);
        }
    }

    /**
     * 查询与给定值匹配的记录，返回其中一列的值集合
     * @param templateName
     * @return  值的集合(set)，如果没有记录或查询出错，返回null
     */
    public Set<String> queryNames(String templateName){
        if (TextUtils.isEmpty(templateName)){
            return null;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        Set<String> set = null;
        // The name is the only selection argument; one column is read from each matching row into
        // a set, so repeated values collapse into one entry.
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(StringDecoder.decode("", ""), null, StringDecoder.decode("", ""), new String[]{templateName}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    set = new HashSet<>();
                    do {
                        String tname = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        set.add(tname);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
               Log.e(StringDecoder.decode("", ""), "",e);
               // Drops rows gathered before the failure, so callers see null rather than a partial
               // set.
               set = null;
            }finally {
                // Runs on both the success and the failure path, so the cursor is always released.
                cursor.close();
            }
            return set;

        }else{
            return null;
        }

    }

    /**
     * Joins twenty decoded fragments in order into one SQL string; it reads no instance state and
     * needs no database, so it can run before the singleton exists.
     */
    public static String buildTableSql() {
        StringBuilder append = new StringBuilder()
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""));
        return append.toString();
    }

    /**
     * Memory is consulted first; on a miss every matching row is loaded and cached, and the last
     * one read is returned.
     */
    public TemplateRecord getTemplate(String templateId) {

        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        // Checked before the cache, so even a cached record is not returned while the database is
        // absent.
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        TemplateRecord record = null;
        synchronized (lock) {
            record = cache.get(String.valueOf(templateId));
        }
        if (record != null) {
            return record;
        }

        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(StringDecoder.decode("", ""), null, StringDecoder.decode("", ""), new String[]{templateId}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String tname = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String tid = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String turl = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String tconfig = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String tmd5 = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String t_version = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        Long t_timestamp = cursor.getLong(
                                cursor.getColumnIndex(StringDecoder.decode("", "")));
                        record = new TemplateRecord()
                                .setTemplateName(tname)
                                .setId(tid)
                                .setHostUrl(turl)
                                .setConfigUrl(tconfig)
                                .setMd5(tmd5)
                                .setVersion(t_version)
                                .setTimestamp(t_timestamp);
                        synchronized (lock) {
                            // Keyed by the id read from the row, not by the argument, so a later
                            // lookup only hits when the two are equal.
                            cache.put(tid, record);
                        }
                        cachedKeys.add(tid);
                    } while (cursor.moveToNext());


                    // With several matching rows, each is cached but only the last one is
                    // returned.
                    return record;

                }
            } catch (Throwable e) {
                // Rows cached before the failure stay cached; the method then falls through to
                // return null.
                Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns null only when there is no database; a null cursor or an empty table yields an empty
     * list.
     */
    public List<TemplateRecord> getAllTemplates() {
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        List<TemplateRecord> records = new ArrayList<>();
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(StringDecoder.decode("", ""), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                // A fresh cursor sits before the first row, so moveToNext alone visits every row,
                // the first included.
                while (cursor.moveToNext()) {
                    String tname = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String tid = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String turl = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String tconfig = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String tmd5 = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String t_version = cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    Long t_timestamp = cursor.getLong(
                            cursor.getColumnIndex(StringDecoder.decode("", "")));
                    records.add(new TemplateRecord()
                            .setTemplateName(tname)
                            .setId(tid)
                            .setHostUrl(turl)
                            .setConfigUrl(tconfig)
                            .setMd5(tmd5)
                            .setVersion(t_version)
                            .setTimestamp(t_timestamp)
                    );
                    synchronized (lock) {
                        // Caches the record appended just above, reusing the same object that ends
                        // up in the returned list.
                        cache.put(tid, records.get(records.size() - 1));
                    }
                    cachedKeys.add(tid);
                }
            } catch (Throwable e) {
                // Stops reading on failure; the list still holds every row converted before it.
                Logger2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } finally {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Records without an id are ignored because the id is both the database lookup key and the
     * cache key.
     */
    public void saveTemplate(TemplateRecord record) {
        if (record == null) {
            return;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return;
        }
        if (TextUtils.isEmpty(record.getId())) {
            return;
        }
        // 检查是否存在
        boolean exists = false;
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(StringDecoder.decode("", ""), null, StringDecoder.decode("", ""), new String[]{record.getId()}, null, null, null);
        if (cursor != null) {
            // The count is read before closing; only whether it is above zero matters.
            exists = cursor.getCount() > 0;
            try {
                cursor.close();
            } catch (Throwable e) {
            }
        }

        // All seven fields are written on both the update and the insert path, so an update
        // replaces every stored column.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), record.getTemplateName());
        values.put(StringDecoder.decode("", ""), record.getId());
        values.put(StringDecoder.decode("", ""), record.getHostUrl());
        values.put(StringDecoder.decode("", ""), record.getConfigUrl());
        values.put(StringDecoder.decode("", ""), record.getMd5());
        values.put(StringDecoder.decode("", ""), record.getVersion());
        values.put(StringDecoder.decode("", ""), record.getTimestamp());

        if (exists) {
            // Updates every row whose id matches, keeping the existing row rather than adding a
            // duplicate.
            AdExpressManager.getInstance().getDatabase().update(StringDecoder.decode("", ""),
                    values,
                    StringDecoder.decode("", ""),
                    new String[]{record.getId()}
            );
        } else {
            AdExpressManager.getInstance().getDatabase().insert(
                    StringDecoder.decode("", ""), null,
                    values
            );
        }
        // The cache is refreshed whatever the database call returned.
        synchronized (lock) {
            cache.put(record.getId(), record);
        }
        cachedKeys.add(record.getId());

    }

    /**
     * Each value is used both as a cache key and as the selection argument for a delete, one
     * statement per value.
     */
    public void removeTemplates(Set<String> templateNames) {
        if (templateNames == null) {
            return;
        }
        if (templateNames.isEmpty()) {
            return;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return;
        }
        String[] deleteArray = templateNames.toArray(new String[templateNames.size()]);

        if (deleteArray.length > 0) {

            for (int i = 0; i < deleteArray.length; i++) {
                removeCached(deleteArray[i]);
                AdExpressManager.getInstance().getDatabase().delete(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        new String[]{deleteArray[i]}
                );
            }
        }
    }

}
