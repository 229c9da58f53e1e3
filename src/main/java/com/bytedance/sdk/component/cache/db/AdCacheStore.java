/*
 * Stores cached event rows in a database table and reads them back as JSON-backed entries. Reads
 * go through loadEvents, which decodes each row and stamps it with this store's two type bytes.
 * Rows with empty content are gathered in failedIds, and deleteByIds removes them once the cursor
 * is closed. Removals build a chunked id clause, pass it to DbUtils.removeByUri, then call the
 * parent's removeEvents with the same ids. Every public data method synchronizes on the instance.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache3.DbUtils;
import com.bytedance.sdk.component.dispatch2.ResourceGate;
import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.core.log.CountReporter;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.core.log.ReportHelper;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;
import com.bytedance.sdk.component.core.model.policy.RetryPolicy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * 缓存事件存储
 */
public class AdCacheStore extends BufferedEventStore {
    /**
     * Ids of rows whose content came out empty during the current loadEvents pass. The list is
     * cleared before each pass and again after deleteByIds has removed those rows.
     */
    public List<String> failedIds;
    private RetryPolicy config;

    public AdCacheStore(Context context, RetryPolicy config) {
        super(context);
        this.failedIds = new ArrayList<>();
        this.config = config;
        // A null policy is replaced by the default here, so in this class the field is only ever
        // set non-null.
        if (this.config == null) {
            this.config = RetryPolicy.defaultPolicy();
        }
    }

    /**
     * Assembles the table creation statement from decoded fragments placed around the provider's
     * table name, the same name getTableName returns.
     */
    public static String createTableSql() {
        return StringDecoder.decode("", "") + SdkManager.getInstance().getDbProvider().getTableName()
                + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "")
                + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "")
                + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "")
                + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "");
    }

    /**
     * Stamped as the secondary type of every entry that loadEvents builds.
     */
    public byte getStorageType() {
        return 2;
    }

    @Override
    public String getTableName() {
        return SdkManager.getInstance().getDbProvider().getTableName();
    }

    /**
     * Stamped as the primary type of every entry that loadEvents builds.
     */
    public byte scheduleFlush() {
        return 1;
    }

    /**
     * Collects each entry's key and logs the entry. It then passes a statement built from those
     * keys to DbUtils.removeByUri and calls removeEvents with the same keys. Null or empty input
     * returns at once.
     */
    public synchronized void insertAll(List<CacheEntry> events) {
        if (events == null || events.size() == 0) {
            return;
        }
        List<String> ids = new LinkedList<>();
        for (CacheEntry event : events) {
            ids.add(event.getEntryKey());
            ReportHelper.logEntry(event);
        }

        String deleteEventsSql = StringDecoder.decode("", "") + getTableName() +
                StringDecoder.decode("", "") +
                buildInClause(StringDecoder.decode("", ""), ids, 1000, true);
        DbUtils.removeByUri(getContext(), deleteEventsSql);
        removeEvents(ids);
    }

    public synchronized void deleteByIds(List<String> ids) {
        // ids must not be null, since its size is read first. loadEvents calls this while its
        // thread already holds the monitor, which works because synchronized is reentrant.
        Logger2.debug(StringDecoder.decode("", "") + ids.size());

        String deleteEventsSql = StringDecoder.decode("", "") + getTableName() + StringDecoder.decode("", "") +
                buildInClause(StringDecoder.decode("", ""), ids, 1000, true);
        DbUtils.removeByUri(getContext(), deleteEventsSql);
        // Adds the number of removed ids to the eviction counter taken from
        // TaskDispatcher.taskStats.
        CountReporter.record(TaskDispatcher.taskStats.getEvictCount(), ids.size());
        removeEvents(ids);
    }

    public synchronized List<CacheEntry> loadEvents(int limit, String where) {
        // ResourceGate may lower the requested limit for the current context. A positive limit is
        // appended to a non-empty where string. Otherwise where becomes null, so a given where is
        // dropped when the limit is zero or below.
        long realLimt = ResourceGate.computeLimit(limit, getContext());
        if (realLimt > 0 && !TextUtils.isEmpty(where)) {
            where = where + StringDecoder.decode("", "") + realLimt;
        } else {
            where = null;
        }
        List<CacheEntry> events = new LinkedList<>();
        // Cleared first so that ids from an earlier pass are not deleted again.
        failedIds.clear();
        Cursor cursor = DbUtils.query(getContext(), getTableName(), new String[]{
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")},
                null, null, null, null, where);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // A failure on a row, such as malformed JSON, skips only that row. Such rows
                    // are not added to failedIds and stay in the table.
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                        String content = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                        int isGzip = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                        // When the flag is 1, the stored content goes through the configured
                        // decrypt before parsing.
                        if (isGzip == 1) {
                            content = SdkManager.getInstance().getConfig().decrypt(content);
                        }
                        // Rows whose content is empty, before or after decrypting, are queued for
                        // deletion instead of being returned.
                        if (TextUtils.isEmpty(content)) {
                            failedIds.add(id);
                            continue;
                        }
                        JSONObject json = new JSONObject(content);
                        JsonCacheEntry cacheEntry = new JsonCacheEntry(id, json);
                        cacheEntry.setSecondaryType(getStorageType());
                        cacheEntry.setPrimaryType(scheduleFlush());
                        events.add(cacheEntry);
                    } catch (Throwable e) {
                        //do nothing
                    }
                }
            } finally {
                // The cursor is closed before deleteByIds runs. Failures here are swallowed, so
                // the events already read are still returned.
                try {
                    cursor.close();
                    //删除脏数据
                    if (!failedIds.isEmpty()) {
                        deleteByIds(failedIds);
                        failedIds.clear();
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        return events;
    }

    /**
     * Uses the policy's maximum count as the requested limit.
     */
    public synchronized List<CacheEntry> loadEvents(String where) {
        if (config == null) {
            // 异常
            return new ArrayList<>();
        }
        return loadEvents(config.getMaxCount(), where);
    }

    /**
     * Reads the first column of the first row as an int. A null cursor or any throwable yields 0,
     * and an opened cursor is closed on every path.
     */
    public synchronized int count() {
        Cursor cursor = null;
        try {
            cursor = DbUtils.query(getContext(), getTableName(), new String[]{
                    StringDecoder.decode("", "")}, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (Throwable e) {
            //do nothing
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        return 0;
    }

    /**
     * The argument is not read. The method returns true once count() reaches config.getMinCount();
     * for example, a minimum of 10 with 12 rows gives true.
     */
    public synchronized boolean hasCapacity(int minCount) {
        if (config == null) {
            return false;
        }
        return count() >= config.getMinCount();
    }

    // 按每组最多 1000 个 id 拼接条件，多组之间用分隔符连接
    private static String buildInClause(String column, List<?> ids, int chunkSize, boolean quoted) {
        String quote = quoted ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        String unionSeparator = quoted ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        // A chunk never exceeds 1000 ids, whatever chunkSize is passed.
        int safeChunkSize = Math.min(chunkSize, 1000);
        int totalCount = ids.size();
        // Ceiling division: 2500 ids at 1000 per chunk give 2 full chunks plus 1 for the remaining
        // 500. That makes 3 chunks covering [0,1000), [1000,2000) and [2000,2500).
        int chunkCount = (totalCount % safeChunkSize) == 0
                ? (totalCount / safeChunkSize)
                : ((totalCount / safeChunkSize) + 1);
        StringBuilder chunkBuilder = new StringBuilder();
        for (int index = 0; index < chunkCount; index++) {
            int start = index * safeChunkSize;
            int end = Math.min(start + safeChunkSize, totalCount);
            String joinedIds = orDefault(
                    TextUtils.join(StringDecoder.decode("", ""), ids.subList(start, end)), ""
            );

            // Each chunk after the first is preceded by the separator, which depends on quoted.
            if (index != 0) {
                chunkBuilder.append(unionSeparator);
            }
            chunkBuilder.append(column)
                    .append(quote)
                    .append(StringDecoder.decode("", ""))
                    .append(joinedIds)
                    .append(StringDecoder.decode("", ""));
        }
        // An empty id list yields no chunks, so the result comes from the fallback built from
        // column and quote.
        return orDefault(chunkBuilder.toString(),
                s_2.b("", "", new StringBuilder().append(column).append(quote)));
    }

    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
