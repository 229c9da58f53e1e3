/*
 * Rebuilds an event bundle, merging in parameters from a stored record by means of a one-record
 * cache and the app data store. A bundle without the Long id parameter passes through unchanged. A
 * bundle with an id under any other name becomes the cached record, and is stored when its count
 * is positive. A bundle under one fixed name takes its real name from a string parameter, loads
 * the record, counts it down, and gains the record's params it lacks.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.ItemListBuilder;
import app.strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RowCache {

    /**
     * The remaining count of the cached record. Each fixed-name call lowers it by one, and the new
     * value is then saved or ends the record.
     */
    public long refCount;
    public EventBundleData cachedRecord;
    public Long cachedId;

    public final UploadBatchBuilder owner;

    public RowCache(UploadBatchBuilder owner) {
        this.owner = owner;
    }

    /**
     * Returns a rebuilt copy of bundle, or null when the record it refers to cannot be resolved.
     * State persists across calls, so call order matters.
     */
    public final EventBundleData loadRecord(String name, EventBundleData bundle) {
        List<EventParam> params;
        String bundleName = bundle.getName();
        List<EventParam> inputParams = bundle.getParamsList();
        owner.host.requireReady();
        // A null id means the bundle takes no part in caching and is only rebuilt.
        Long timestamp = (Long) ProtoParser.getValue(bundle, StringDecoder.decode("", ""));
        if (timestamp != null) {
            if (bundleName.equals(StringDecoder.decode("", ""))) {
                owner.host.requireReady();
                bundleName = (String) ProtoParser.getValue(bundle, StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(bundleName)) {
                    owner.context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), timestamp);
                    return null;
                }
                // A cache hit is decided by id alone. On a miss, the record blob and its count are
                // queried by name and id.
                if (cachedRecord == null || cachedId == null || timestamp.longValue() != cachedId.longValue()) {
                    AppDataStore store = owner.host.database;
                    EventProcessor.requireInitialized(store);
                    store.checkOnWorkerThread();
                    store.checkInitialized();
                    Cursor cursor = null;
                    Pair<EventBundleData, Long> pair;
                    try {
                        SQLiteDatabase database = store.getDatabase();
                        String[] args = {name, timestamp.toString()};
                        cursor = database.rawQuery(StringDecoder.decode("", ""), args);
                        if (!cursor.moveToFirst()) {
                            store.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                            pair = null;
                        } else {
                            byte[] blob = cursor.getBlob(0);
                            Long count = cursor.getLong(1);
                            EventBundleData parsed;
                            try {
                                // A blob that fails to parse is logged and treated the same as a
                                // missing row.
                                ItemListBuilder rawBuilder = (ItemListBuilder) ProtoParser.parseFrom(EventBundleData.newBuilder(), blob);
                                parsed = (EventBundleData) rawBuilder.buildPartial();
                                pair = Pair.create(parsed, count);
                            } catch (IOException ex) {
                                store.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(name), timestamp, ex);
                                pair = null;
                            }
                        }
                    } catch (SQLiteException e) {
                        store.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                        pair = null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Query, parse and SQL failures all end here, so an unresolvable record drops
                    // the event rather than throwing.
                    if (pair == null) {
                        owner.context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), bundleName, timestamp);
                        return null;
                    }
                    if (pair.first == null) {
                        owner.context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), bundleName, timestamp);
                        return null;
                    }
                    cachedRecord = (EventBundleData) pair.first;
                    refCount = (Long) pair.second;
                    owner.host.requireReady();
                    // cachedId is re-read from the loaded record, so later hits match what the
                    // record itself holds.
                    cachedId = (Long) ProtoParser.getValue(cachedRecord, StringDecoder.decode("", ""));
                }
                // Example: a stored count of 3 becomes 2 and the record is saved with 2. A count
                // of 1 becomes 0 and the record is not saved again.
                refCount += -1L;
                if (refCount <= 0L) {
                    // At zero or below, a single SQL statement bound only to name runs instead of
                    // a save. SQL errors here are logged, not thrown.
                    AppDataStore store3 = owner.host.database;
                    EventProcessor.requireInitialized(store3);
                    store3.checkOnWorkerThread();
                    store3.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""), name);
                    try {
                        SQLiteDatabase database2 = store3.getDatabase();
                        String[] args2 = {name};
                        database2.execSQL(StringDecoder.decode("", ""), args2);
                    } catch (SQLiteException e2) {
                        store3.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), e2);
                    }
                } else {
                    AppDataStore store4 = owner.host.database;
                    EventProcessor.requireInitialized(store4);
                    store4.saveEventBundle(name, timestamp, refCount, cachedRecord);
                }
                // The cached params whose names the bundle lacks come first, followed by all of
                // the bundle's params, so the bundle wins on a clash. Example: cached {a, b} and
                // bundle {b, c} give [a, b, c], with b taken from the bundle.
                List<EventParam> updatedParams = new ArrayList<>();
                for (EventParam existingParam : cachedRecord.getParamsList()) {
                    owner.host.requireReady();
                    EventParam existingInput = ProtoParser.findEntry(bundle, existingParam.getName());
                    if (existingInput == null) {
                        updatedParams.add(existingParam);
                    }
                }
                // If no cached param survives, this is logged and the bundle's own params are used
                // as they are.
                if (!updatedParams.isEmpty()) {
                    updatedParams.addAll(inputParams);
                    params = updatedParams;
                } else {
                    owner.context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), bundleName);
                    params = inputParams;
                }
            } else {
                // Any id-carrying bundle under another name replaces the cache, even when its
                // count is zero or missing.
                cachedId = timestamp;
                cachedRecord = bundle;
                owner.host.requireReady();
                Long count = (Long) ProtoParser.getValue(bundle, StringDecoder.decode("", ""));
                // A missing count parameter counts as zero.
                if (count == null) {
                    count = 0L;
                }
                this.refCount = count.longValue();
                // A non-positive count is only logged; the record stays cached in memory but is
                // not stored.
                if (this.refCount <= 0) {
                    owner.context.getLogger().errorLoggerThrottled.log(StringDecoder.decode("", ""), bundleName);
                    params = inputParams;
                } else {
                    AppDataStore store5 = owner.host.database;
                    EventProcessor.requireInitialized(store5);
                    store5.saveEventBundle(name, timestamp, refCount, bundle);
                    params = inputParams;
                }
            }
        } else {
            params = inputParams;
        }
        // The rebuild starts from the input's builder, so all other fields are kept. copyOnWrite
        // runs before each direct change to builder.instance, so the input bundle itself stays
        // unchanged.
        ItemListBuilder builder = (ItemListBuilder) bundle.toBuilder();
        builder.setName(bundleName);
        builder.copyOnWrite();
        EventBundleData.clearParams((EventBundleData) builder.instance);
        builder.copyOnWrite();
        EventBundleData.addAllParams((EventBundleData) builder.instance, params);
        EventBundleData event2 = (EventBundleData) builder.buildPartial();
        return event2;
    }
    
}
