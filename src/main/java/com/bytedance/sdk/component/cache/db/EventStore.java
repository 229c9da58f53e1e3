/*
 * Stores cache entries in the primary table and reads, counts and deletes them there, on top of
 * the buffered writer. Reads apply a row limit, decrypt rows flagged as encrypted and tag each
 * entry with this store's priority and storage type; rows that decode to nothing are deleted after
 * the read. Every delete also removes the same keys from the in-memory buffer, so a later flush
 * cannot write them back. Subclasses change only the table and the tags.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.cache2.AppConfig;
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

import ic.StringCipher;

public class EventStore extends BufferedEventStore {

    private final Context context;
    /**
     * Never null after construction, because a null policy is replaced by the default one.
     */
    private RetryPolicy config;
    /**
     * Keys of rows found empty by the last read; queryEvents fills this list and then clears it.
     */
    public List<String> pendingKeys = new ArrayList<>();

    public EventStore(Context context, RetryPolicy config) {
        super(context);
        this.context = context;
        this.config = config;
        if (config == null) {
            this.config = RetryPolicy.defaultPolicy();
        }
    }

    /**
     * Concatenates the primary table name from the app config between fixed fragments into a
     * statement string.
     */
    public static String createTableSql() {
        return StringCipher.decode("", "")
                + SdkManager.getInstance().getAppConfig().getPrimaryTableName()
                + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "")
                + StringCipher.decode("", "") + StringCipher.decode("", "");
    }

    @Override
    public String getTableName() {
        AppConfig appConfig = SdkManager.getInstance().getAppConfig();
        if (appConfig != null) {
            return appConfig.getPrimaryTableName();
        }

        // Null when the SDK has no app config yet.
        return null;
    }

    /**
     * The storage and priority values are stamped on each entry read by queryEvents; subclasses
     * return other storage values.
     */
    public byte getStorageType() {
        return 2;
    }

    public byte getPriority() {
        return 0;
    }

    public synchronized int count() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = DbUtils.query(getContext(), getTableName(),
                    new String[]{StringCipher.decode("", "")},
                    null, null, null, null, null);
            if (cursor != null) {
                // The query reads one column of one row. With no row, getInt fails and the catch
                // leaves the count at 0, as it does for any query error.
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            // a failed query counts as 0
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return count;
    }

    /**
     * Despite the name, this removes rows: each entry is logged and its key collected, then all
     * rows with those keys are deleted from the table and then from the buffer. A null or empty
     * list does nothing.
     */
    public synchronized void insertEvents(List<CacheEntry> list) {
        if (list == null || list.size() == 0) return;

        List<String> keys = new LinkedList<>();
        for (CacheEntry cacheEntry : list) {
            keys.add(cacheEntry.getEntryKey());
            ReportHelper.logEntry(cacheEntry);
        }

        String deleteWhere = StringCipher.decode("", "")
                + getTableName() +
                StringCipher.decode("", "") + buildInClause(
                StringCipher.decode("", "")
                , keys, 1000, true);
        // The keys are split into IN conditions of at most 1000 values each.
        DbUtils.removeByUri(getContext(), deleteWhere);

        //event内存缓存删除
        removeEvents(keys);
    }

    public synchronized List<CacheEntry> queryEvents(int count, String order) {
        // Row cap for this read, computed from the requested count. It limits the query only when
        // it is positive and an order is given; otherwise the limit argument stays null.
        long maxSize = ResourceGate.computeLimit(
                count, getContext());
        Logger2.warn(getTableName() + StringCipher.decode("", "") + maxSize + StringCipher.decode("", "") + count);

        String mLimit = null;
        if (maxSize > 0 && !TextUtils.isEmpty(order)) {
            mLimit = order + StringCipher.decode("", "") + maxSize;
        }

        List<CacheEntry> result = new LinkedList<>();
        // The list is a shared field, so leftovers from an earlier call are cleared first.
        pendingKeys.clear();
        Cursor cursor = DbUtils.query(getContext(), getTableName(), new String[]{StringCipher.decode("", ""),
                        StringCipher.decode("", ""), StringCipher.decode("", "")},
                null, null, null, null, mLimit);

        try {
            if (null != cursor) {
                ComponentConfig config = SdkManager.getInstance().getConfig();
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(StringCipher.decode("", "")));
                        String json = cursor.getString(cursor.getColumnIndex(StringCipher.decode("", "")));
                        int encrypt = cursor.getInt(cursor.getColumnIndex(StringCipher.decode("", "")));
                        String json2 = json;
                        // Rows flagged 1 hold ciphertext and go through the SDK config's decrypt;
                        // other rows are used as stored.
                        if (encrypt == 1) {
                            // decrypt
                            json2 = config.decrypt(json);
                        }

                        // A row that is empty after decryption cannot be parsed, so its key is
                        // kept for deletion instead of being returned.
                        if (TextUtils.isEmpty(json2)) {
                            Logger2.debug(StringCipher.decode("", ""));
                            pendingKeys.add(key);
                            continue;
                        }

                        JSONObject jsonObject = new JSONObject(json2);

                        JsonCacheEntry cacheEntry = new JsonCacheEntry(key, jsonObject);
                        cacheEntry.setPrimaryType(getPriority());
                        cacheEntry.setSecondaryType(getStorageType());

                        ReportHelper.logCacheInfo(jsonObject, cacheEntry);

                        result.add(cacheEntry);
                    } catch (Throwable e) {
                        Logger2.error(e.getMessage());
                    }
                }
            }
        } finally {
            try {
                if (null != cursor) {
                    cursor.close();
                }
                // Deletion runs after the cursor is closed. Any error here is swallowed, so the
                // rows collected so far are still returned.
                if (!pendingKeys.isEmpty()) {
                    deleteEvents(pendingKeys);
                    pendingKeys.clear();
                }
            } catch (Exception e) {
            }
        }

        Logger2.warn(getTableName() + StringCipher.decode("", "") + result.size());
        return result;
    }

    /**
     * Reads up to the policy's max count in the given order; a missing policy gives an empty list.
     */
    public synchronized List<CacheEntry> queryEventsByName(String order) {
        if (this.config == null) {
            return new ArrayList<>();
        }

        return queryEvents(this.config.getMaxCount(), order);
    }

    /**
     * Deletes rows by key, records the number of keys as evictions, then clears the same keys from
     * the buffer.
     */
    public synchronized void deleteEvents(List<String> keys) {
        Logger2.debug(StringCipher.decode("", "") + keys.size());
        String deleteWhere = StringCipher.decode("", "")
                + getTableName() + StringCipher.decode("", "")
                + buildInClause(
                StringCipher.decode("", "")
                , keys, 1000, true);

        DbUtils.removeByUri(getContext(), deleteWhere);

        CountReporter.record(TaskDispatcher.taskStats.getEvictCount(), keys.size());

        //event内存缓存删除
        removeEvents(keys);
    }

    /**
     * True when the table holds at least the policy's minimum count. When any reporting is enabled
     * and from is 1 or 2, a single row is enough: with 3 rows and a minimum of 10, from 1 gives
     * true under reporting and false otherwise.
     */
    public synchronized boolean isOverLimit(int from) {
        if (this.config == null) {
            return false;
        }

        int count = count();
        int minCount = this.config.getMinCount();

        Logger2.warn(getTableName() + StringCipher.decode("", "") + count + StringCipher.decode("", "") + minCount
                + StringCipher.decode("", "") + from);
        if (ReportHelper.isEnabledAny()) {
            if (from == 1 || from == 2) {
                return count >= 1;
            }
        }

        return count >= minCount;
    }

    // Builds one condition per batch of at most 1000 values; batches are joined by a separator.
    private static String buildInClause(String argName, List<?> argValue,
            int batchSize, boolean isBind) {
        // isBind picks the operator prefix and the separator; both callers here pass true.
        String prefix
                = isBind ? StringCipher.decode("", "") : StringCipher.decode("", "");
        String seperator
                = isBind ? StringCipher.decode("", "") : StringCipher.decode("", "");

        // The batch size is capped at 1000, and the number of conditions is the ceiling of the
        // list size over it: 2500 keys give 3 conditions of 1000, 1000 and 500.
        int limit = Math.min(batchSize, 1000);
        int clauseCount = argValue.size() / limit + (
                argValue.size() % limit == 0 ? 0 : 1);
        StringBuilder in = new StringBuilder();
        for (int i = 0; i < clauseCount; i++) {
            String values = firstNonEmpty(TextUtils.join(StringCipher.decode("", ""),
                    argValue.subList(i * limit, Math.min((i + 1) * limit, argValue.size()))
            ), "");
            if (i != 0) {
                in.append(seperator);
            }
            in.append(argName).append(prefix)
                    .append(StringCipher.decode("", ""))
                    .append(values)
                    .append(StringCipher.decode("", ""));
        }
        // An empty key list yields no conditions, so a fallback built from the column name and
        // prefix is returned instead.
        String result = firstNonEmpty(in.toString(),
                s_2.b("", "", new StringBuilder().append(argName).append(prefix)));

        return result;
    }

    private static String firstNonEmpty(String target, String defaultValue) {
        return TextUtils.isEmpty(target) ? defaultValue : target;
    }
}
