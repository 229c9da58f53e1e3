/*
 * Turns one batch of event bundles and event parameters for a single app into per-bundle filter
 * results, stores them, and returns them. buildUploadBatches sets the instance fields that
 * getOrCreateBundle and isIdTracked read, so those helpers only work during or after that call.
 * The run goes in order: it may zero a stored column and clear listed filter bits, then seeds a
 * FilterStateBuilder for each stored bundle. Next it evaluates event rules with RuleEvaluator and
 * parameter rules with NumericEventValue, marking bundles as skipped on the first failure. Finally
 * it builds one ConfigMessage3 for each bundle that is not skipped, writes its primary config back
 * to the database and returns the list.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.expr.AbstractMessage;
import app.expr.ConfigMessage3;
import app.expr.DefaultOptions;
import app.expr.DefaultSettings2;
import app.expr.EventBuilder;
import app.expr.EventBundleData;
import app.expr.EventParams;
import app.expr.LazyConfig;
import app.expr.ProtoConfigBuilder;
import app.expr.ProtoList;
import app.expr.RepeatedMessage;
import app.expr.RuleRequest;
import app.expr.SettingsMessage;
import app.expr.SingletonSupplier;
import ic.StringDecoder;
import androidx.collection.ArrayMap;
import app.base.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UploadBatchBuilder extends TrackedHelper {
    /**
     * Replaced at the start of every buildUploadBatches call, and used as the selection argument
     * of every query and passed to every builder and evaluator.
     */
    public String appId;
    /**
     * Holds bundle ids that failed a rule or had an unusable filter id. Once an id is here, later
     * rules for it are not evaluated, and it is removed from bundles before output.
     */
    public HashSet skippedIds;
    /**
     * Maps each Integer bundle id to its FilterStateBuilder. It is seeded from stored results and
     * grown by getOrCreateBundle, and its remaining key set decides which results are returned.
     */
    public ArrayMap bundles;
    /**
     * Batch lower bound in milliseconds, may be null. It is divided by 1000 before use as a kept
     * timestamp, and a null value turns off the timestamp replacement for every bundle.
     */
    public Long startTimestamp;
    /**
     * Batch upper bound in milliseconds, may be null, handled like startTimestamp.
     */
    public Long endTimestamp;

    public UploadBatchBuilder(EventProcessor dbContext) {
        super(dbContext);
    }

    /**
     * Requires a non-empty appId and non-null lists, while the timestamps may be null. The result
     * is in the key order of bundles after skipped ids are removed. If both lists are empty and
     * nothing is stored, it returns an empty list and writes no results.
     */
    public final List<ConfigMessage3> buildUploadBatches(String appId, List<EventBundleData> eventBundles, List<EventParams> eventParams, Long startTimestamp, Long endTimestamp) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(eventBundles);
        Preconditions.checkNotNull(eventParams);
        // All per-call state is replaced here so that builders or skipped ids from an earlier call
        // do not carry into this batch.
        this.appId = appId;
        this.skippedIds = new HashSet();
        this.bundles = new ArrayMap();
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;

        // Stops at the first bundle whose name equals the decoded constant. The flag then turns on
        // both the column update below and the clearing of listed filter bits from stored results.
        boolean hasResetEvent = false;
        for (EventBundleData eventBundleData : eventBundles) {
            if (StringDecoder.decode("", "").equals(eventBundleData.getName())) {
                hasResetEvent = true;
                break;
            }
        }
        // LazyConfig.init() runs before each flag read. Both flags are read per app, and only when
        // both are true are timestamp-keeping rules loaded and kept timestamps replaced.
        LazyConfig.init();
        boolean rulesEnabled = this.context.measurementHelper.getBooleanFlag(this.appId, ConfigRegistry.DYNAMIC_FILTER_RULES);
        LazyConfig.init();
        boolean timestampsEnabled = this.context.measurementHelper.getBooleanFlag(this.appId, ConfigRegistry.DYNAMIC_FILTER_TIMESTAMPS);
        if (hasResetEvent) {
            // Resets a stored column to 0 for this app's rows.
            AppDataStore database = this.host.database;
            // A failed update is only logged, and the method goes on to build results either way.
            String resetAppId = this.appId;
            database.checkThread();
            database.checkInitialized();
            Preconditions.checkNotEmpty(resetAppId);
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));

            try {
                SQLiteDatabase writableDb = database.getDatabase();
                String[] strArr = {resetAppId};
                writableDb.update(StringDecoder.decode("", ""), contentValues, StringDecoder.decode("", ""), strArr);
            } catch (SQLiteException e) {
                database.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(resetAppId), e);
            }
        }
        // Stays empty unless both flags are on and the query yields parsed rules, so the lookup
        // for each bundle later returns null and no timestamps are replaced.
        Map emptyMap = Collections.emptyMap();
        if (timestampsEnabled && rulesEnabled) {
            AppDataStore ruleDatabase = this.host.database;
            String ruleAppId = this.appId;
            Preconditions.checkNotEmpty(ruleAppId);
            ArrayMap arrayMap = new ArrayMap();
            SQLiteDatabase writableDb = ruleDatabase.getDatabase();
            Cursor cursor = null;
            try {
                String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                String[] selectionArgs = {ruleAppId};
                cursor = writableDb.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), selectionArgs, null, null, null);
                // An empty cursor leaves no rules, and the map stays empty.
                if (!cursor.moveToFirst()) {
                    emptyMap = Collections.emptyMap();
                } else {
                    do {
                        // Column 1 holds a serialized RuleRequest and column 0 the integer key of
                        // the bundle it belongs to.
                        byte[] blob = cursor.getBlob(1);
                        RuleRequest ruleRequest;
                        try {
                            ruleRequest = (RuleRequest) ((EventBuilder) ProtoParser.parseFrom(RuleRequest.newBuilder(), blob)).build();
                        } catch (IOException e) {
                            ruleDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(ruleAppId), e);
                            // The unparseable row is logged and dropped; because this is a
                            // do-while, continue jumps to the moveToNext() condition, so the scan
                            // still advances.
                            continue;
                        }
                        // Only rules that keep a timestamp are grouped here, in cursor order per
                        // key; for example rows (3,A), (3,B), (5,C) give {3:[A,B], 5:[C]}.
                        if (ruleRequest.keepsTimestamp()) {
                            Integer filterKey = cursor.getInt(0);
                            List list = (List) arrayMap.get(filterKey);
                            if (list == null) {
                                list = new ArrayList();
                                arrayMap.put(filterKey, list);
                            }
                            list.add(ruleRequest);
                        }
                    } while (cursor.moveToNext());
                    emptyMap = arrayMap;
                }
            } catch (SQLiteException e) {
                ruleDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(ruleAppId), e);
                emptyMap = Collections.emptyMap();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Loads every stored result for the app as bundle id to ProtoList. These stored results
        // decide which bundles get a seeded builder before any rule runs.
        AppDataStore resultsDatabase = this.host.database;
        String resultsAppId = this.appId;
        resultsDatabase.checkThread();
        resultsDatabase.checkInitialized();
        Preconditions.checkNotEmpty(resultsAppId);
        SQLiteDatabase resultsDb = resultsDatabase.getDatabase();
        Map storedResults;
        Cursor resultsCursor = null;
        try {
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String[] selectionArgs = {resultsAppId};
            resultsCursor = resultsDb.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), selectionArgs, null, null, null);
            if (!resultsCursor.moveToFirst()) {
                storedResults = Collections.emptyMap();
            } else {
                ArrayMap arrayMap2 = new ArrayMap();
                storedResults = arrayMap2;
                do {
                    int resultId = resultsCursor.getInt(0);
                    byte[] blob2 = resultsCursor.getBlob(1);
                    ProtoList protoList;
                    try {
                        protoList = (ProtoList) ((ProtoConfigBuilder) ProtoParser.parseFrom(ProtoList.newBuilder(), blob2)).build();
                    } catch (IOException e) {
                        // A blob that fails to parse is logged with its id and skipped, so that
                        // bundle gets no seeded state.
                        resultsDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(resultsAppId), resultId, e);
                        continue;
                    }
                    // If two rows share an id, the later row overwrites the earlier one.
                    arrayMap2.put(resultId, protoList);
                } while (resultsCursor.moveToNext());
            }
        } catch (SQLiteException e) {
            resultsDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(resultsAppId), e);
            // A query failure means no bundle is seeded from storage, and every builder is then
            // created fresh by getOrCreateBundle.
            storedResults = Collections.emptyMap();
        } finally {
            if (resultsCursor != null) {
                resultsCursor.close();
            }
        }
        if (!storedResults.isEmpty()) {
            // Copies the stored ids before any clearing, so the seeding loop below visits every
            // stored id even when the cleared map no longer holds it.
            HashSet<Integer> hashSet = new HashSet<>(storedResults.keySet());
            Map currentResults;
            // currentResults is a cleared copy when the flag is set, and otherwise the stored map
            // itself.
            if (hasResetEvent) {
                String checkedAppId = this.appId;
                AppDataStore filterDatabase = this.host.database;
                String filterAppId = this.appId;
                filterDatabase.checkThread();
                filterDatabase.checkInitialized();
                Preconditions.checkNotEmpty(filterAppId);
                ArrayMap arrayMap3 = new ArrayMap();
                Map filtersToClear = arrayMap3;
                SQLiteDatabase filterDb = filterDatabase.getDatabase();
                Cursor filterCursor = null;
                try {
                    // The raw query binds the app id twice. Each row gives a bundle key (column 0)
                    // and a filter id (column 1), grouped so that rows (2,7), (2,9) give
                    // {2:[7,9]}.
                    String[] selectionArgs = {filterAppId, filterAppId};
                    filterCursor = filterDb.rawQuery(StringDecoder.decode("", ""), selectionArgs);
                    if (filterCursor.moveToFirst()) {
                        do {
                            Integer filterKey = filterCursor.getInt(0);
                            List list2 = (List) arrayMap3.get(filterKey);
                            if (list2 == null) {
                                list2 = new ArrayList();
                                arrayMap3.put(filterKey, list2);
                            }
                            list2.add(Integer.valueOf(filterCursor.getInt(1)));
                        } while (filterCursor.moveToNext());
                    } else {
                        // No rows means nothing is cleared, and every stored bundle is copied
                        // unchanged below.
                        filtersToClear = Collections.emptyMap();
                    }
                } catch (SQLiteException e) {
                    filterDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(filterAppId), e);
                    filtersToClear = Collections.emptyMap();
                } finally {
                    if (filterCursor != null) {
                        filterCursor.close();
                    }
                }
                Preconditions.checkNotEmpty(checkedAppId);
                ArrayMap arrayMap4 = new ArrayMap();
                if (!storedResults.isEmpty()) {
                    for (Integer key : (Set<Integer>) storedResults.keySet()) {
                        int bundleId = key;
                        ProtoList protoList2 = (ProtoList) storedResults.get(Integer.valueOf(bundleId));
                        List list4 = (List) filtersToClear.get(Integer.valueOf(bundleId));
                        // Bundles with no listed filters are copied as stored; the others get
                        // those filter ids' bits cleared by settings.removeBits.
                        if (list4 != null && !list4.isEmpty()) {
                            // Drop the bits of the filters listed for this bundle.
                            List clearedResults = this.host.settings.removeBits(protoList2.getPrimaryTypesList(), list4);
                            // When clearing leaves the primary word list empty, the bundle is not
                            // put in arrayMap4, so its later lookup is null and it is seeded with
                            // empty bit sets and maps.
                            if (!clearedResults.isEmpty()) {
                                ProtoConfigBuilder builder = (ProtoConfigBuilder) protoList2.toBuilder();
                                builder.clearPrimaryTypes();
                                builder.addAllPrimaryTypes(clearedResults);
                                // The secondary words are cleared with the same filter list, so a
                                // filter cleared from one list is cleared from both.
                                List clearedChecked = this.host.settings.removeBits(protoList2.getSecondaryTypesList(), list4);
                                builder.clearSecondaryTypes();
                                builder.addAllSecondaryTypes(clearedChecked);
                                SingletonSupplier.initialize();
                                // The flag is read with a null app id, not this app's. When it is
                                // on, the item and entry lists are rebuilt, keeping only elements
                                // whose version or value is not in list4.
                                if (this.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.FILTER_LIST_REBUILD)) {
                                    ArrayList arrayList = new ArrayList();
                                    for (SettingsMessage settingsMessage : (List<SettingsMessage>) protoList2.getItemsList()) {
                                        if (!list4.contains(settingsMessage.getVersion())) {
                                            arrayList.add(settingsMessage);
                                        }
                                    }
                                    builder.clearItems();
                                    builder.addAllItems(arrayList);
                                    ArrayList arrayList2 = new ArrayList();
                                    for (RepeatedMessage repeatedMessage : (List<RepeatedMessage>) protoList2.getEntriesList()) {
                                        if (!list4.contains(repeatedMessage.getValue())) {
                                            arrayList2.add(repeatedMessage);
                                        }
                                    }
                                    builder.clearEntries();
                                    builder.addAllEntries(arrayList2);
                                } else {
                                    // Without the flag, matching elements are removed from the
                                    // builder by the position they have in protoList2.
                                    for (int i3 = 0; i3 < protoList2.getItemsCount(); i3++) {
                                        if (list4.contains(protoList2.getItem(i3).getVersion())) {
                                            builder.removeItem(i3);
                                        }
                                    }
                                    for (int i4 = 0; i4 < protoList2.getEntriesCount(); i4++) {
                                        if (list4.contains(protoList2.getEntry(i4).getValue())) {
                                            builder.removeEntry(i4);
                                        }
                                    }
                                }
                                arrayMap4.put(bundleId, (ProtoList) builder.build());
                            }
                        } else {
                            arrayMap4.put(Integer.valueOf(bundleId), protoList2);
                        }
                    }
                }
                currentResults = arrayMap4;
            } else {
                currentResults = storedResults;
            }
            // Builds the starting state for each stored bundle. bitSet takes primary bits, bitSet2
            // takes secondary bits, arrayMap5 maps filter id to timestamp from items, and
            // arrayMap6 maps filter id to the last element of an entry.
            for (Integer key : hashSet) {
                int bundleId = key;
                ProtoList protoList3 = (ProtoList) currentResults.get(bundleId);
                BitSet bitSet = new BitSet();
                BitSet bitSet2 = new BitSet();
                ArrayMap arrayMap5 = new ArrayMap();
                if (protoList3 != null && protoList3.getItemsCount() != 0) {
                    for (SettingsMessage settingsMessage2 : (List<SettingsMessage>) protoList3.getItemsList()) {
                        // Items without a version are ignored. Items without a timestamp still add
                        // a key with a null value, which matters for the containsKey check during
                        // timestamp replacement.
                        if (settingsMessage2.hasVersion()) {
                            arrayMap5.put(settingsMessage2.getVersion(), settingsMessage2.hasTimestamp() ? Long.valueOf(settingsMessage2.getTimestamp()) : null);
                        }
                    }
                }
                ArrayMap arrayMap6 = new ArrayMap();
                if (protoList3 != null && protoList3.getEntriesCount() != 0) {
                    for (RepeatedMessage repeatedMessage2 : (List<RepeatedMessage>) protoList3.getEntriesList()) {
                        // Only entries with at least one element count, and the last one is kept;
                        // elements [10, 20, 30] map that value to 30.
                        if (repeatedMessage2.hasValue() && repeatedMessage2.getElementCount() > 0) {
                            arrayMap6.put(repeatedMessage2.getValue(), repeatedMessage2.getElement(repeatedMessage2.getElementCount() - 1));
                        }
                    }
                }
                if (protoList3 != null) {
                    // Each stored word holds 64 bits.
                    for (int bitIndex = 0; bitIndex < protoList3.getSecondaryTypesList().size() * 64; bitIndex++) {
                        // A set secondary bit goes into bitSet2, and the primary bit then decides
                        // bitSet. The timestamp in arrayMap5 survives only where both bits are
                        // set, while arrayMap6 is not pruned here.
                        if (ProtoParser.getBit(protoList3.getSecondaryTypesList(), bitIndex)) {
                            this.context.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), Integer.valueOf(bundleId), Integer.valueOf(bitIndex));
                            bitSet2.set(bitIndex);
                            if (ProtoParser.getBit(protoList3.getPrimaryTypesList(), bitIndex)) {
                                bitSet.set(bitIndex);
                            } else {
                                arrayMap5.remove(Integer.valueOf(bitIndex));
                            }
                        } else {
                            arrayMap5.remove(Integer.valueOf(bitIndex));
                        }
                    }
                }
                // The builder gets the stored ProtoList as loaded, even when its bits were cleared
                // above.
                ProtoList protoList4 = (ProtoList) storedResults.get(Integer.valueOf(bundleId));
                if (timestampsEnabled && rulesEnabled) {
                    List list5 = (List) emptyMap.get(Integer.valueOf(bundleId));
                    // Replacement needs both flags, rules for this bundle id, and both bounds
                    // non-null.
                    if (list5 != null && this.endTimestamp != null && this.startTimestamp != null) {
                        // Replace the kept timestamps of these filters with the batch bounds, in seconds.
                        for (RuleRequest ruleRequest : (List<RuleRequest>) list5) {
                            int filterId = ruleRequest.getFilterId();
                            // Seconds are whole: 5500 ms gives 5. keepsLatest() uses the start
                            // bound instead of the end bound.
                            long longValue = this.endTimestamp.longValue() / 1000;
                            if (ruleRequest.keepsLatest()) {
                                longValue = this.startTimestamp.longValue() / 1000;
                            }
                            // Only filter ids already present in a map are updated; a rule never
                            // adds a new key.
                            if (arrayMap5.containsKey(Integer.valueOf(filterId))) {
                                arrayMap5.put(Integer.valueOf(filterId), Long.valueOf(longValue));
                            }
                            if (arrayMap6.containsKey(Integer.valueOf(filterId))) {
                                arrayMap6.put(Integer.valueOf(filterId), Long.valueOf(longValue));
                            }
                        }
                    }
                }
                // These seeded builders are the ones getOrCreateBundle returns during rule
                // evaluation, so stored state carries into the new results.
                this.bundles.put(bundleId, new FilterStateBuilder(this, this.appId, protoList4, bitSet, bitSet2, arrayMap5, arrayMap6));
            }
        }
        if (!eventBundles.isEmpty()) {
            // A null from loadRecord skips the bundle entirely, with no metadata write and no rule
            // evaluation.
            RowCache rowCache = new RowCache(this);
            Map arrayMap7 = new ArrayMap();
            for (EventBundleData eventBundleData2 : eventBundles) {
                EventBundleData loadRecord = rowCache.loadRecord(this.appId, eventBundleData2);
                if (loadRecord != null) {
                    AppDataStore eventDatabase = this.host.database;
                    String eventAppId = this.appId;
                    String recordName = loadRecord.getName();
                    // Metadata is looked up by the incoming bundle's name, while the warning below
                    // formats the loaded record's name.
                    EventRecord2 eventMetadata = eventDatabase.getEventMetadata(eventAppId, eventBundleData2.getName());
                    EventRecord2 eventMetadataRecord;
                    if (eventMetadata == null) {
                        eventDatabase.getLogger().getWarnLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(eventAppId), eventDatabase.manager.uploader.formatClassName(recordName));
                        // With no stored metadata, a fresh record with counters of 1 and the
                        // bundle's timestamp is used and saved.
                        eventMetadataRecord = new EventRecord2(eventAppId, eventBundleData2.getName(), 1L, 1L, 1L, eventBundleData2.getTimestamp(), 0L, null, null, null, null);
                    } else {
                        // Otherwise the stored record's fields are passed on with firstTimestamp,
                        // lastTimestamp and createdTimestamp each increased by one.
                        eventMetadataRecord = new EventRecord2(eventMetadata.name, eventMetadata.origin, eventMetadata.firstTimestamp + 1, eventMetadata.lastTimestamp + 1, eventMetadata.createdTimestamp + 1, eventMetadata.count, eventMetadata.timeoutValue, eventMetadata.startValue, eventMetadata.endValue, eventMetadata.triggerValue, eventMetadata.enabled);
                    }
                    // Saved before rules run, and the new firstTimestamp is what each
                    // RuleEvaluator receives.
                    this.host.database.saveEventMetadata(eventMetadataRecord);
                    long firstTimestamp = eventMetadataRecord.firstTimestamp;
                    String eventName = loadRecord.getName();
                    // arrayMap7 caches the rule map per event name for this batch, so each
                    // distinct name is queried once. An empty or failed result is also cached.
                    Map eventFilters = (Map) arrayMap7.get(eventName);
                    if (eventFilters == null) {
                        AppDataStore rulesDatabase = this.host.database;
                        String rulesAppId = this.appId;
                        rulesDatabase.checkThread();
                        rulesDatabase.checkInitialized();
                        Preconditions.checkNotEmpty(rulesAppId);
                        Preconditions.checkNotEmpty(eventName);
                        ArrayMap eventRules = new ArrayMap();
                        SQLiteDatabase rulesDb = rulesDatabase.getDatabase();
                        Cursor rulesCursor = null;
                        try {
                            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                            String[] selectionArgs = {rulesAppId, eventName};
                            // Keyed by app id and event name. Unlike the earlier rule load, every
                            // parsed rule is kept here, not only those that keep a timestamp.
                            rulesCursor = rulesDb.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), selectionArgs, null, null, null);
                            if (!rulesCursor.moveToFirst()) {
                                eventFilters = Collections.emptyMap();
                            } else {
                                do {
                                    byte[] blob = rulesCursor.getBlob(1);
                                    RuleRequest ruleRequest;
                                    try {
                                        ruleRequest = (RuleRequest) ((EventBuilder) ProtoParser.parseFrom(RuleRequest.newBuilder(), blob)).build();
                                    } catch (IOException e) {
                                        rulesDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(rulesAppId), e);
                                        continue;
                                    }
                                    Integer ruleKey = rulesCursor.getInt(0);
                                    List list = (List) eventRules.get(ruleKey);
                                    if (list == null) {
                                        list = new ArrayList();
                                        eventRules.put(ruleKey, list);
                                    }
                                    list.add(ruleRequest);
                                } while (rulesCursor.moveToNext());
                                eventFilters = eventRules;
                            }
                        } catch (SQLiteException e) {
                            rulesDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(rulesAppId), e);
                            eventFilters = Collections.emptyMap();
                        } finally {
                            if (rulesCursor != null) {
                                rulesCursor.close();
                            }
                        }
                        arrayMap7.put(eventName, eventFilters);
                    }
                    for (Integer key : (Set<Integer>) eventFilters.keySet()) {
                        int bundleId = key;
                        // A skipped id is ignored for the rest of the batch, including the
                        // parameter phase.
                        if (this.skippedIds.contains(Integer.valueOf(bundleId))) {
                            this.context.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), Integer.valueOf(bundleId));
                            continue;
                        }
                        // Rules run in list order, and the first failure marks the bundle skipped
                        // and stops. Each passing rule's result is applied to the bundle's
                        // builder, which getOrCreateBundle creates if needed.
                        boolean passed = true;
                        for (RuleRequest ruleRequest2 : (List<RuleRequest>) eventFilters.get(Integer.valueOf(bundleId))) {
                            // Asked before evaluation, so it reflects bits set by stored state or
                            // by earlier rules in this batch.
                            boolean isIdTracked = isIdTracked(bundleId, ruleRequest2.getFilterId());
                            RuleEvaluator ruleEvaluator = new RuleEvaluator(this, this.appId, bundleId, ruleRequest2);
                            passed = ruleEvaluator.evaluate(this.startTimestamp, this.endTimestamp, loadRecord, firstTimestamp, eventMetadataRecord, isIdTracked);
                            if (!passed) {
                                this.skippedIds.add(bundleId);
                                break;
                            }
                            getOrCreateBundle(bundleId).applyResult(ruleEvaluator);
                        }
                        if (!passed) {
                            this.skippedIds.add(bundleId);
                        }
                    }
                }
            }
        }
        // Mirrors the event phase for parameters, with DefaultOptions rules and NumericEventValue
        // evaluation, and arrayMap8 caching the rules for each parameter name.
        if (!eventParams.isEmpty()) {
            Map arrayMap8 = new ArrayMap();
            for (EventParams eventParams2 : eventParams) {
                String paramName = eventParams2.getName();
                Map propertyFilters = (Map) arrayMap8.get(paramName);
                if (propertyFilters == null) {
                    AppDataStore propertyDatabase = this.host.database;
                    String propertyAppId = this.appId;
                    propertyDatabase.checkThread();
                    propertyDatabase.checkInitialized();
                    Preconditions.checkNotEmpty(propertyAppId);
                    Preconditions.checkNotEmpty(paramName);
                    ArrayMap propertyRules = new ArrayMap();
                    SQLiteDatabase propertyDb = propertyDatabase.getDatabase();
                    Cursor propertyCursor = null;
                    try {
                        String[] columns = new String[2];
                        columns[0] = StringDecoder.decode("", "");
                        columns[1] = StringDecoder.decode("", "");
                        String[] selectionArgs = new String[2];
                        selectionArgs[0] = propertyAppId;
                        selectionArgs[1] = paramName;
                        propertyCursor = propertyDb.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), selectionArgs, null, null, null);
                        if (!propertyCursor.moveToFirst()) {
                            propertyFilters = Collections.emptyMap();
                        } else {
                            do {
                                byte[] blob = propertyCursor.getBlob(1);
                                DefaultOptions options;
                                try {
                                    options = (DefaultOptions) ((DefaultSettings2) ProtoParser.parseFrom(DefaultOptions.newBuilder(), blob)).build();
                                } catch (IOException e) {
                                    propertyDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(propertyAppId), e);
                                    continue;
                                }
                                // Rows are grouped by the bundle key in column 0, like the event
                                // rules.
                                Integer ruleKey = propertyCursor.getInt(0);
                                List list = (List) propertyRules.get(ruleKey);
                                if (list == null) {
                                    list = new ArrayList();
                                    propertyRules.put(ruleKey, list);
                                }
                                list.add(options);
                            } while (propertyCursor.moveToNext());
                            propertyFilters = propertyRules;
                        }
                    } catch (SQLiteException e) {
                        propertyDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(propertyAppId), e);
                        propertyFilters = Collections.emptyMap();
                    } finally {
                        if (propertyCursor != null) {
                            propertyCursor.close();
                        }
                    }
                    arrayMap8.put(paramName, propertyFilters);
                }
                for (Integer key : (Set<Integer>) propertyFilters.keySet()) {
                    int bundleId = key;
                    if (this.skippedIds.contains(Integer.valueOf(bundleId))) {
                        this.context.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), Integer.valueOf(bundleId));
                        continue;
                    }
                    boolean passed = true;
                    for (DefaultOptions options : (List<DefaultOptions>) propertyFilters.get(Integer.valueOf(bundleId))) {
                        // Level 2 is Log.VERBOSE, so these messages are formatted only when
                        // verbose logging is on for the tag.
                        if (Log.isLoggable(this.context.getLogger().getLogTag(), 2)) {
                            this.context.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), Integer.valueOf(bundleId), options.hasFilterId() ? Integer.valueOf(options.getFilterId()) : null, this.context.uploader.formatFieldName(options.getName()));
                            this.context.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), this.host.settings.formatEvent(options));
                        }
                        // A missing filter id or one above 256 skips the bundle with a warning;
                        // 256 itself passes and 257 does not.
                        if (!options.hasFilterId() || options.getFilterId() > 256) {
                            this.context.getLogger().getWarnLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(this.appId), String.valueOf(options.hasFilterId() ? Integer.valueOf(options.getFilterId()) : null));
                            this.skippedIds.add(bundleId);
                            break;
                        }
                        NumericEventValue numericEventValue = new NumericEventValue(this, this.appId, bundleId, options);
                        // A false result skips the bundle, and any results applied from earlier
                        // rules for it are dropped with it at output.
                        passed = numericEventValue.updateEventValue(this.startTimestamp, this.endTimestamp, eventParams2, isIdTracked(bundleId, options.getFilterId()));
                        if (!passed) {
                            this.skippedIds.add(bundleId);
                            break;
                        }
                        getOrCreateBundle(bundleId).applyResult(numericEventValue);
                    }
                    if (!passed) {
                        this.skippedIds.add(bundleId);
                    }
                }
            }
        }
        ArrayList<ConfigMessage3> arrayList3 = new ArrayList<>();
        Set keySet = this.bundles.keySet();
        HashSet hashSet2 = this.skippedIds;
        // Removes the skipped bundles from the map itself.
        keySet.removeAll(hashSet2);
        // Each remaining builder is checked non-null, built, added to the result, and then stored.
        for (Integer key : (Set<Integer>) keySet) {
            int bundleId = key;
            FilterStateBuilder filterStateBuilder = (FilterStateBuilder) this.bundles.get(Integer.valueOf(bundleId));
            Preconditions.checkNotNull(filterStateBuilder);
            ConfigMessage3 filterResult = filterStateBuilder.buildFilterProto(bundleId);
            arrayList3.add(filterResult);
            AppDataStore outputDatabase = this.host.database;
            String outputAppId = this.appId;
            // Only the primary config is serialized and stored, under the app id and the bundle
            // id.
            AbstractMessage results = filterResult.getPrimaryConfig();
            outputDatabase.checkThread();
            outputDatabase.checkInitialized();
            Preconditions.checkNotEmpty(outputAppId);
            Preconditions.checkNotNull(results);
            byte[] data = results.toByteArray();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(StringDecoder.decode("", ""), outputAppId);
            contentValues2.put(StringDecoder.decode("", ""), Integer.valueOf(bundleId));
            contentValues2.put(StringDecoder.decode("", ""), data);
            try {
                // A -1 return means the row was not written. That is logged, but the result stays
                // in the returned list and the loop goes on.
                if (outputDatabase.getDatabase().insertWithOnConflict(StringDecoder.decode("", ""), null, contentValues2, 5) == -1L) { // Replaces stored rows.
                    outputDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(outputAppId));
                }
            } catch (SQLiteException e) {
                outputDatabase.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(outputAppId), e);
            }
        }
        return arrayList3;
    }

    /**
     * Needs bundles to have been set by buildUploadBatches. An existing builder, seeded or created
     * earlier, is returned as is, so results build up in it.
     */
    public final FilterStateBuilder getOrCreateBundle(Integer num) {
        if (!this.bundles.containsKey(num)) {
            FilterStateBuilder filterStateBuilder = new FilterStateBuilder(this, this.appId);
            this.bundles.put(num, filterStateBuilder);
            return filterStateBuilder;
        }
        return (FilterStateBuilder) this.bundles.getOrDefault(num, null);
    }

    /**
     * Returns true only when bundle i already has a builder and bit i2 of that builder's setFlags
     * is set, and false when there is no builder.
     */
    public final boolean isIdTracked(int i, int i2) {
        FilterStateBuilder filterStateBuilder = (FilterStateBuilder) this.bundles.getOrDefault(Integer.valueOf(i), null);
        return filterStateBuilder == null ? false : filterStateBuilder.setFlags.get(i2);
    }

    @Override // app.measurement.DatabaseHolder
    public final void onInitialize() {
    }
}
