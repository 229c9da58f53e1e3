/*
 * Stores and reads each app's measurement data in one SQLite database: per-app rows, daily
 * counters, per-name records with a typed value, property rows that carry serialized parcels, and
 * queued bundles of events kept as serialized blobs. Every database access goes through
 * getDatabase, which checks for the worker thread and rethrows open failures, so each method's
 * catch block handles them like query errors. Most readers log SQLite failures and return null, an
 * empty list or a default, while queryLong and queryLongOrDefault rethrow them to their callers.
 * Values are written by putValue and read back by readValue as the same three Java types. Callers
 * group several writes with beginTransaction, setTransactionSuccessful and endTransaction, and
 * nextCounterValue runs a transaction of its own.
 */
package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import app.base.Preconditions;
import app.time.DefaultClock;
import app.remote2.SetProviderFactory;
import app.expr.DataflowGate;
import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.EventProto;
import app.expr.ItemListBuilder;
import app.expr.RecordBuilder;
import app.expr.SharedSource;
import app.text.StringDecoder;
import builder.StringBuilderHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AppDataStore extends TrackedHelper {
    /**
     * Opens the database; getDatabase asks it for the writable handle on every call rather than
     * keeping one, so each method works against whatever handle the helper returns at that moment.
     */
    public final DatabaseHelper2 dbHelper;
    public final SessionDao sessionTable;

    /**
     * Builds sessionTable from the manager's clock and dbHelper from the manager's context. No
     * database is opened here; the first real access happens through getDatabase.
     */
    public AppDataStore(EventProcessor dbContext) {
        super(dbContext);
        DefaultClock clock = manager.clock;
        sessionTable = new SessionDao(clock);
        Objects.requireNonNull(manager);
        Context context = manager.context;
        StringDecoder.decode("", "");
        dbHelper = new DatabaseHelper2(this, context);
    }

    /**
     * Every query in this class passes through here, so the worker-thread check guards them all,
     * including queryLong, queryLongOrDefault and queryFirstAppId, which do no check of their own.
     * An open failure is logged as a warning and rethrown unchanged, so it reaches the calling
     * method's catch block like any other SQLiteException. Where a caller fetches the database
     * outside its try, as queryLong and queryFirstAppId do, an open failure propagates to that
     * caller's caller.
     */
    public final SQLiteDatabase getDatabase() {
        checkOnWorkerThread();
        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), ex);
            throw ex;
        }
        return db;
    }

    public static final String[] metadataColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};

    /**
     * Loads one stored blob by name and turns its item list into a Bundle. It returns null when no
     * row matches, when the blob does not parse, or on a SQLite failure, and callers cannot tell
     * these cases apart. Only the first row of the result is read.
     */
    public final Bundle readParamsBundle(String name) {
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] args = {name};
            cursor = db.rawQuery(StringDecoder.decode("", ""), args);
            Bundle eventMetadata = null;
            // A missing row is not treated as an error: it logs at verbose level and falls through
            // to return the still-null result.
            if (!cursor.moveToFirst()) {
                getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            } else {
                byte[] blob = cursor.getBlob(0);
                EventBundleData metadata = null;
                try {
                    // A parse failure returns null from inside the outer try, so the finally block
                    // still closes the cursor.
                    metadata = (EventBundleData) ((ItemListBuilder) ProtoParser.parseFrom(EventBundleData.newBuilder(), blob)).build();
                } catch (IOException ex) {
                    getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(name), ex);
                    return null;
                }

                host.requireReady();
                List<EventParam> list = metadata.getItemList();
                Bundle bundle = new Bundle();
                // Each item goes into the bundle under its name with the first value kind it has,
                // checked in the order double, float, string, int. An item that carries both a
                // double and a string keeps only the double, and an item with none of the four is
                // dropped. Int values are stored with putLong. A later item with the same name
                // overwrites an earlier one, because Bundle keys are unique.
                for (EventParam param : list) {
                    String paramName = param.getName();
                    if (param.hasDoubleValue()) {
                        bundle.putDouble(paramName, param.getDoubleValue());
                    } else if (param.hasFloatValue()) {
                        bundle.putFloat(paramName, param.getFloatValue());
                    } else if (param.hasStringValue()) {
                        bundle.putString(paramName, param.getStringValue());
                    } else if (param.hasIntValue()) {
                        bundle.putLong(paramName, param.getIntValue());
                    }
                }
                eventMetadata = bundle;
            }

            return eventMetadata;
        } catch (SQLiteException ex) {
            getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), ex);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static final String[] pendingTableNames = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    /**
     * Reads the row for appId and copies its columns, by position, into a new AppSessionRecord.
     * The getter indices follow the order of the projection array, so adding or moving a name in
     * the projection shifts every later index. It returns null when no row matches or on a SQLite
     * failure.
     */
    public final AppSessionRecord getSessionRecord(String appId) {
        Preconditions.checkNotEmpty(appId);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] projection = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String[] selectionArgs = {appId};
            cursor = db.query(StringDecoder.decode("", ""),
                            projection,
                            StringDecoder.decode("", ""), selectionArgs, null, null, null);

            AppSessionRecord session = null;
            // No matching row gives null, not an empty record.
            if (!cursor.moveToFirst()) {
                return null;
            }

            session = new AppSessionRecord(host.appContext, appId);
            session.setAppVersion(cursor.getString(0));
            session.setInstanceId(cursor.getString(1));
            session.setInstallerPackage(cursor.getString(2));
            session.setEventCount(cursor.getLong(3));
            session.setSessionCount(cursor.getLong(4));
            session.setFirstInstallTime(cursor.getLong(5));
            session.setGaAppId(cursor.getString(6));
            session.setDeviceId(cursor.getString(7));
            session.setUtcOffset(cursor.getLong(8));
            session.setSessionStart(cursor.getLong(9));
            // A NULL in column 10 counts as enabled; only a stored zero turns the flag off.
            // Example: NULL gives true, 0 gives false, and 1 or 2 give true.
            session.setAdsEnabled(cursor.isNull(10) || cursor.getInt(10) != 0);
            long firstVisitTime = cursor.getLong(11);
            session.context.getTaskExecutor().checkOnWorkerThread();
            // Fields without setters are written directly, and each one follows the same steps:
            // check the worker thread, keep dirty if it is already set or set it when the column
            // value differs from the field, then assign. Example: dirty is false, uploadCount is 0
            // and the column holds 5, so dirty becomes true and uploadCount becomes 5.
            boolean dirty = session.dirty || (session.uploadCount != firstVisitTime);
            session.dirty = dirty;
            session.uploadCount = firstVisitTime;
            long lastReportTime = cursor.getLong(12);
            session.context.getTaskExecutor().checkOnWorkerThread();
            boolean dirty2 = session.dirty || (session.lastUploadTime != lastReportTime);
            session.dirty = dirty2;
            session.lastUploadTime = lastReportTime;
            long installReferrerTime = cursor.getLong(13);
            session.context.getTaskExecutor().checkOnWorkerThread();

            boolean dirty3 = session.dirty || (session.lastRetryTime != installReferrerTime);
            session.dirty = dirty3;
            session.lastRetryTime = installReferrerTime;
            long uptime = cursor.getLong(14);
            session.context.getTaskExecutor().checkOnWorkerThread();
            boolean dirty4 = session.dirty || (session.failureCount != uptime);
            session.dirty = dirty4;
            session.failureCount = uptime;
            session.setLastEventTime(cursor.getLong(15));
            session.setSessionEnd(cursor.getLong(16));
            // NULL in column 17 maps to Integer.MIN_VALUE (-2147483648) as a long. A stored value
            // is read with getInt and widened, so it can never be confused with the NULL marker
            // unless that exact int was stored.
            session.setLastActivityTime(cursor.isNull(17) ? -2147483648 : (long) cursor.getInt(17));
            session.setAppName(cursor.getString(18));
            long retryCount = cursor.getLong(19);
            session.context.getTaskExecutor().checkOnWorkerThread();
            boolean dirty5 = session.dirty || (session.retryCount != retryCount);

            session.dirty = dirty5;
            session.retryCount = retryCount;

            long firstOpenTime = cursor.getLong(20);
            session.context.getTaskExecutor().checkOnWorkerThread();

            boolean dirty6 = session.dirty || (session.firstOpenTime != firstOpenTime);
            session.dirty = dirty6;

            session.firstOpenTime = firstOpenTime;

            session.setPendingToken(cursor.getString(21));
            // As with column 10, NULL in column 23 means enabled and only zero disables.
            session.setMeasurementEnabled(cursor.isNull(23) || cursor.getInt(23) != 0);
            session.setUserId(cursor.getString(24));
            // NULL in column 25 becomes 0 rather than a marker value.
            session.setLastSessionTime(cursor.isNull(25) ? 0 : cursor.getLong(25));
            if (!cursor.isNull(26)) {
                String listData = cursor.getString(26);
                // The split limit of -1 keeps trailing empty strings, so a stored value that ends
                // in the separator yields an empty last element instead of losing it. A NULL
                // column leaves the filters unset rather than setting an empty list. The list
                // comes from Arrays.asList, so it is fixed-size.
                session.setEventFilters(Arrays.asList(listData.split(StringDecoder.decode("", ""), -1)));
            }
            SharedSource.flushAll();
            // Column 28 is copied only when the global polling flag and the per-app offline flag
            // are both on; otherwise the record keeps the referrer it was constructed with.
            if (manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.pollingFlag)) {
                if (manager.measurementHelper.getBooleanFlag(appId, ConfigRegistry.offlineFlag)) {
                    String referrer = cursor.getString(28);
                    session.setReferrer(referrer);
                }
            }

            session.context.getTaskExecutor().checkOnWorkerThread();
            // The setters and direct writes above may have marked the record dirty; clearing the
            // flag last makes a freshly loaded record start out unchanged relative to the
            // database.
            session.dirty = false;

            // More than one row for an app id is logged as an error, but the record built from the
            // first row is still returned.
            if (cursor.moveToNext()) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
            }

            return session;
        } catch (SQLiteException ex) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), ex);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the single row keyed by appId and name and rebuilds a ConditionalPropertyParcel from
     * it. Three blob columns (5, 7 and 10) are turned back into RequestRecord objects through
     * host.settings.parseParcelable, with a readiness check before each. It returns null when no
     * row matches or on a SQLite failure. A value column holding NULL or a blob comes back from
     * readValue as null and is passed on as it is.
     */
    public final ConditionalPropertyParcel getConditionalProperty(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        checkOnWorkerThread();
        checkInitialized();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String[] selectionArgs = {appId, name};
            cursor = db.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""),
                            selectionArgs, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            String scope;
            String scopeString = cursor.getString(0);
            // A NULL scope becomes the empty string, so the UserAttribute and the parcel receive a
            // non-null origin.
            if (scopeString != null) {
                scope = scopeString;
            } else {
                scope = "";
            }
            Object value = readValue(cursor, 1);
            boolean active = cursor.getInt(2) != 0;
            String triggerName = cursor.getString(3);
            long timeoutMillis = cursor.getLong(4);

            ProtoParser dataHelper = host.settings;
            EventProcessor.requireInitialized(dataHelper);
            byte[] triggerArgData = cursor.getBlob(5);
            Parcelable.Creator<RequestRecord> creator = RequestRecord.CREATOR;
            RequestRecord triggerArgs = (RequestRecord) dataHelper.parseParcelable(triggerArgData, creator);

            long timeToLive = cursor.getLong(6);
            ProtoParser dataHelper2 = host.settings;
            EventProcessor.requireInitialized(dataHelper2);

            byte[] expiredArgData = cursor.getBlob(7);

            RequestRecord expiredArgs = (RequestRecord) dataHelper2.parseParcelable(expiredArgData, creator);
            long creationTimestampMillis = cursor.getLong(8);
            long triggerTimeoutMillis = cursor.getLong(9);
            ProtoParser dataHelper3 = host.settings;

            EventProcessor.requireInitialized(dataHelper3);
            byte[] timedOutArgData = cursor.getBlob(10);
            RequestRecord timedOutArgs = (RequestRecord) dataHelper3.parseParcelable(timedOutArgData, creator);

            UserAttribute appEvent = new UserAttribute(name, creationTimestampMillis, value, scope);

            // The argument order differs from the column order: the time-to-live from column 6
            // comes before the active flag, and the timeout from column 4 follows the trigger
            // arguments. Column 8 goes into the UserAttribute as its timestamp, not into the
            // parcel.
            ConditionalPropertyParcel prop = new ConditionalPropertyParcel(appId, scope, appEvent, timeToLive, active, triggerName, triggerArgs, timeoutMillis, expiredArgs, triggerTimeoutMillis, timedOutArgs);
            // A second matching row is logged as an error, but the parcel built from the first row
            // is returned.
            if (cursor.moveToNext()) {
                getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatFieldName(name));
            }

            return prop;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatFieldName(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Performs a read-modify-write on the per-app counter row for a given day. It loads the row,
     * adds increment to each counter whose flag is set, writes the day and all five counters back,
     * and returns the new values. If no row exists for appId, nothing is written and the new
     * BitReader is returned as constructed. On a SQLite failure the BitReader is returned in
     * whatever state it had reached. The read and the update are separate statements, with no
     * transaction of their own.
     */
    public final BitReader updateDailyCounts(long day, String appId, long increment, boolean countEvents, boolean countPublicEvents, boolean countConversions, boolean countErrors, boolean countRealtime) {
        Preconditions.checkNotEmpty(appId);
        checkOnWorkerThread();
        checkInitialized();
        String[] whereArgs = {appId};
        BitReader result = new BitReader();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            String[] selectionArgs = {appId};
            cursor = db.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), selectionArgs, null, null, null);

            if (!cursor.moveToFirst()) {
                getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                return result;
            }

            // counts stored for another day start again from zero
            if (cursor.getLong(0) == day) {
                result.events = cursor.getLong(1);
                result.publicEvents = cursor.getLong(2);
                result.conversions = cursor.getLong(3);
                result.errors = cursor.getLong(4);
                result.realtimeEvents = cursor.getLong(5);
            }

            // Example: the stored day equals day and events is 3. With increment 1 and countEvents
            // true, events becomes 4 and is written back, while the other four counters are
            // written back unchanged.
            if (countEvents) {
                result.events += increment;
            }
            if (countPublicEvents) {
                result.publicEvents += increment;
            }
            if (countConversions) {
                result.conversions += increment;
            }
            if (countErrors) {
                result.errors += increment;
            }
            if (countRealtime) {
                result.realtimeEvents += increment;
            }

            // The day column is always rewritten, so the first update on a new day moves the row
            // to that day along with the reset counters.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), Long.valueOf(day));
            values.put(StringDecoder.decode("", ""), Long.valueOf(result.publicEvents));
            values.put(StringDecoder.decode("", ""), Long.valueOf(result.events));
            values.put(StringDecoder.decode("", ""), Long.valueOf(result.conversions));
            values.put(StringDecoder.decode("", ""), Long.valueOf(result.errors));
            values.put(StringDecoder.decode("", ""), Long.valueOf(result.realtimeEvents));

            // The number of updated rows is not checked here; the returned BitReader reflects the
            // values that were sent.
            db.update(StringDecoder.decode("", ""), values, StringDecoder.decode("", ""), whereArgs);
            return result;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the single row for appId and eventName into an EventRecord2. Columns 0 to 2 are read
     * with getLong directly. Columns 3 and 8 fall back to 0 when NULL, and columns 4 to 7 become
     * null when NULL, so the record can tell an absent value from zero. It returns null when no
     * row matches or on a SQLite failure.
     */
    public final EventRecord2 getEventMetadata(String appId, String eventName) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(eventName);
        checkOnWorkerThread();
        checkInitialized();
        List<String> columnsList = Arrays.asList(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        ArrayList<String> columnsList2 = new ArrayList<>(columnsList);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] columnsArray = (String[]) columnsList2.toArray(new String[0]);
            String[] selectionArgs = {appId, eventName};
            cursor = db.query(StringDecoder.decode("", ""), columnsArray, StringDecoder.decode("", ""), selectionArgs, null, null, null);
            EventRecord2 event = null;

            if (!cursor.moveToFirst()) {
                return null;
            }
            long appId2 = cursor.getLong(0);
            long eventCount = cursor.getLong(1);
            long eventId = cursor.getLong(2);
            long eventValue = cursor.isNull(3) ? 0 : cursor.getLong(3);
            Long eventType = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
            Long eventDuration = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
            Long eventTime = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
            // Only a stored 1 reads as true; any other number, such as 0 or 2, reads as false, and
            // NULL reads as null.
            Boolean eventIsSynced = cursor.isNull(7) ? null : cursor.getLong(7) == 1;

            long eventCount2;
            if (!cursor.isNull(8)) {
                eventCount2 = cursor.getLong(8);

            } else {
                eventCount2 = 0;
            }
            // Column 8 is passed before column 2 in the constructor, so the argument order does
            // not follow the column order.
            event = new EventRecord2(appId, eventName, appId2, eventCount, eventCount2, eventId, eventValue, eventType, eventDuration, eventTime, eventIsSynced);
            if (cursor.moveToNext()) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
            }
            return event;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatClassName(eventName), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up one value row by appId and key. A row whose value column is NULL or a blob counts
     * as missing and returns null, just like no row at all. saveConditionalProperty and
     * saveEventRecord use this null to decide whether a new row must pass their count limit.
     */
    public final EventRecord getEventRecord(String appId, String key) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(key);
        checkOnWorkerThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String[] selectionArgs = {appId, key};

            cursor = db.query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""),
                    selectionArgs, null, null, null);
            EventRecord appEvent = null;
            if (!cursor.moveToFirst()) {
                return null;
            }

            Object value = null;
            long creationTimestampMillis = cursor.getLong(0);
            value = readValue(cursor, 1);
            if (value == null) {
                return null;
            }
            String eventName = cursor.getString(2);
            // Column 2 fills the record's second field, while the key argument, not a column,
            // fills the third.
            appEvent = new EventRecord(appId, eventName, key, creationTimestampMillis, value);

            if (cursor.moveToNext()) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
            }
            return appEvent;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatFieldName(key), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Maps the storage class of one cursor column to a boxed Java value using the Android Cursor
     * type codes: 0 NULL, 1 integer as Long, 2 float as Double, 3 text as String, 4 blob. NULL and
     * blob both log an error and give null, as does an unknown code, so callers treat null as
     * unreadable. The three non-null result types match what putValue accepts, so a value written
     * there reads back with the same type.
     */
    public final Object readValue(Cursor cursor, int columnIndex) {
        int type = cursor.getType(columnIndex);
        switch (type) {
            case 0:
                getLogger().errorLogger.log(StringDecoder.decode("", ""));
                return null;
            case 1:
                long longValue = cursor.getLong(columnIndex);
                return longValue;
            case 2:
                double doubleValue = cursor.getDouble(columnIndex);
                return doubleValue;
            case 3:
                String stringValue = cursor.getString(columnIndex);
                return stringValue;
            case 4:
                getLogger().errorLogger.log(StringDecoder.decode("", ""));
                return null;
            default:
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), type);
                return null;
        }
    }

    /**
     * Runs a fixed query with no arguments and returns the first column of its first row, or null
     * when there is no row or the query fails. The worker-thread check comes from getDatabase.
     * Because the database is fetched before the try, an open failure is not caught here.
     */
    public final String queryFirstAppId() {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            String appId = null;
            cursor = db.rawQuery(StringDecoder.decode("", ""), null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            appId = cursor.getString(0);
            return appId;
        } catch (SQLiteException ex) {
            getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), ex);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static final String[] eventColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] sessionTableNames = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] userColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] appColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] eventQueryColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    public static final String[] sessionQueryColumns = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    /**
     * Builds a WHERE clause that always filters on appId and adds a scope filter and a key filter
     * only for non-empty arguments, then hands off to queryConditionalProperties. Arguments are
     * added in the same order as their clauses, which keeps the placeholders aligned. The key is
     * bound with a fixed suffix appended. Example: an empty scope and the key "a" give two
     * arguments, appId and "a" plus the suffix. The list starts with room for three, the most that
     * can be added.
     */
    public final List getConditionalProperties(String appId, String scope, String key) {
        Preconditions.checkNotEmpty(appId);
        checkOnWorkerThread();
        checkInitialized();
        ArrayList<String> args = new ArrayList<>(3);
        args.add(appId);
        StringBuilder sbFilter = new StringBuilder(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(scope)) {
            args.add(scope);
            sbFilter.append(StringDecoder.decode("", ""));
        }
        if (!TextUtils.isEmpty(key)) {
            args.add(String.valueOf(key).concat(StringDecoder.decode("", "")));
            sbFilter.append(StringDecoder.decode("", ""));
        }
        String[] selectionArgs = (String[]) args.toArray(new String[args.size()]);
        return queryConditionalProperties(sbFilter.toString(), selectionArgs);
    }

    /**
     * Runs the given selection against the property table, with a fixed sort order and row limit,
     * and converts each row with the same steps as getConditionalProperty. The columns are
     * shifted, because the app id is read from column 0 here.
     */
    public final List queryConditionalProperties(String selection, String[] selectionArgs) {
        checkOnWorkerThread();
        checkInitialized();
        List<ConditionalPropertyParcel> result = new ArrayList<>();
        String limit = StringDecoder.decode("", "");

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String table = StringDecoder.decode("", "");
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String orderBy = StringDecoder.decode("", "");
            Objects.requireNonNull(manager);
            cursor = db.query(table, columns,
                            selection, selectionArgs, null, null, orderBy, limit);

            if (cursor.moveToFirst()) {
                do {
                    int size = result.size();
                    Objects.requireNonNull(manager);
                    // The size check runs before each add, so the list holds at most 1000 entries.
                    // Reaching that size logs an error and stops reading, even if the cursor has
                    // more rows.
                    if (size >= 1000) {
                        getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), 1000);
                        break;
                    }

                    String appId = cursor.getString(0);
                    String origin = cursor.getString(1);
                    String name = cursor.getString(2);
                    Object value = readValue(cursor, 3);
                    boolean active = cursor.getInt(4) != 0;
                    String triggerEventName = cursor.getString(5);
                    long triggerTimeout = cursor.getLong(6);
                    ProtoParser dataHelper = host.settings;
                    EventProcessor.requireInitialized(dataHelper);
                    byte[] triggerArg = cursor.getBlob(7);
                    Parcelable.Creator<RequestRecord> creator = RequestRecord.CREATOR;
                    RequestRecord triggerArgs = (RequestRecord) dataHelper.parseParcelable(triggerArg, creator);

                    long timeToLive = cursor.getLong(8);
                    ProtoParser dataHelper2 = host.settings;
                    EventProcessor.requireInitialized(dataHelper2);

                    byte[] expiredEventArg = cursor.getBlob(9);

                    RequestRecord expiredEventArgs = (RequestRecord) dataHelper2.parseParcelable(expiredEventArg, creator);

                    long creationTimestampMillis = cursor.getLong(10);
                    long triggerEventTimeout = cursor.getLong(11);
                    ProtoParser dataHelper3 = host.settings;

                    EventProcessor.requireInitialized(dataHelper3);
                    byte[] timedOutEventArg = cursor.getBlob(12);
                    RequestRecord timedOutEventArgs = (RequestRecord) dataHelper3.parseParcelable(timedOutEventArg, creator);

                    // Column 10 becomes the attribute's timestamp and column 1 its origin. The
                    // parcel receives column 8 as its time-to-live before the active flag, and
                    // column 6 after the trigger arguments.
                    UserAttribute appEvent = new UserAttribute(name, creationTimestampMillis, value, origin);
                    result.add(new ConditionalPropertyParcel(appId, origin, appEvent, timeToLive, active, triggerEventName, triggerArgs, triggerTimeout, expiredEventArgs, triggerEventTimeout, timedOutEventArgs));
                }

                while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            // On a SQLite failure, the rows collected so far are discarded and an immutable empty
            // list is returned, so callers must not add to the result in the error case.
            result = Collections.emptyList();
            return result;

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Lists the readable value rows for appId, using a fixed sort order and row limit. Rows whose
     * value column is NULL or a blob are logged and skipped without ending the loop. A NULL origin
     * becomes the empty string. The size of the result is bounded by the query's limit rather than
     * by a 1000-entry check. A SQLite failure yields an immutable empty list.
     */
    public final List getEventRecords(String appId) {
        Preconditions.checkNotEmpty(appId);
        checkOnWorkerThread();
        checkInitialized();
        List<EventRecord> events = new ArrayList<>();
        String limit = StringDecoder.decode("", "");
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String table = StringDecoder.decode("", "");
            String[] projection = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String selection = StringDecoder.decode("", "");
            String[] selectionArgs = {appId};
            String orderBy = StringDecoder.decode("", "");
            Objects.requireNonNull(manager);
            cursor = db.query(table, projection, selection, selectionArgs, null, null, orderBy, limit);

            if (cursor.moveToFirst()) {
                do {
                    String scope = cursor.getString(0);
                    String origin = cursor.getString(1);
                    if (origin == null) {
                        origin = "";
                    }
                    long creationTimestamp = cursor.getLong(2);
                    Object value = readValue(cursor, 3);
                    if (value == null) {
                        getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                    } else {
                        events.add(new EventRecord(appId, origin, scope, creationTimestamp, value));
                    }
                    // The loop ends through this break once the cursor has no next row.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                } while (true);
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
            events = Collections.emptyList();
            return events;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return events;
    }

    /**
     * Builds its filter the same way as getConditionalProperties: appId always, and origin and
     * eventName only when they are non-empty, with eventName bound after a fixed suffix is
     * appended. Rows are capped at 1000 as in queryConditionalProperties, and unreadable values
     * are logged and skipped. On a SQLite failure the result is an immutable empty list. The log
     * then names the origin of the last row read, or the origin argument if no row was read.
     */
    public final List queryEventRecords(String appId, String origin, String eventName) {
        Preconditions.checkNotEmpty(appId);
        checkOnWorkerThread();
        checkInitialized();
        List<EventRecord> events = new ArrayList<>();
        String limit = StringDecoder.decode("", "");
        Cursor cursor = null;
        // origin of the row read last, used in the log messages
        String rowOrigin = origin;
        try {
            ArrayList<String> args = new ArrayList<>(3);
            args.add(appId);
            StringBuilder selectionBuilder = new StringBuilder(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(origin)) {
                args.add(origin);
                selectionBuilder.append(StringDecoder.decode("", ""));
            }
            if (!TextUtils.isEmpty(eventName)) {
                args.add(eventName + StringDecoder.decode("", ""));
                selectionBuilder.append(StringDecoder.decode("", ""));
            }
            String[] selectionArgs = (String[]) args.toArray(new String[args.size()]);
            SQLiteDatabase db = getDatabase();
            String table = StringDecoder.decode("", "");
            String[] columns = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            String selection = selectionBuilder.toString();
            String orderBy = StringDecoder.decode("", "");
            Objects.requireNonNull(manager);
            cursor = db.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
            // An empty result returns the mutable list created above, not Collections.emptyList.
            if (!cursor.moveToFirst()) {
                return events;
            }

            do {
                int size = events.size();
                Objects.requireNonNull(manager);
                if (size >= 1000) {
                    getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), 1000);
                    break;
                }

                String scope = cursor.getString(0);
                long creationTimestamp = cursor.getLong(1);
                Object value = readValue(cursor, 2);
                rowOrigin = cursor.getString(3);
                if (value == null) {
                    getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), rowOrigin, eventName);
                } else {
                    // The record takes the origin stored in column 3, not the origin filter,
                    // because a call without an origin filter can return rows of several origins.
                    EventRecord event = new EventRecord(appId, rowOrigin, scope, creationTimestamp, value);
                    events.add(event);
                }

            } while (cursor.moveToNext());

            return events;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), rowOrigin, e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Together with setTransactionSuccessful and endTransaction, this wraps the Android
     * SQLiteDatabase transaction calls. The order is: begin, mark the transaction successful, then
     * end it in a finally block. Ending without the mark rolls back every write made since begin.
     * Each of the three fetches the handle through getDatabase, so all of them must run on the
     * worker thread.
     */
    public final void beginTransaction() {
        checkInitialized();
        getDatabase().beginTransaction();

    }

    /**
     * Commits only if setTransactionSuccessful was called after the matching begin; otherwise the
     * writes are rolled back.
     */
    public final void endTransaction() {
        checkInitialized();
        getDatabase().endTransaction();
    }

    /**
     * Joins the ids with a fixed separator and wraps the joined text into one clause, which is
     * used twice: first in a count query, then in the delete statement. An empty list is rejected
     * with IllegalArgumentException before any database work. If the database file is absent, the
     * call does nothing. A positive count only adds a warning, and the delete runs regardless. A
     * failure in the count query propagates out of queryLong, while a failure of the delete is
     * logged and swallowed.
     */
    public final void deleteByIds(List list) {
        checkOnWorkerThread();
        checkInitialized();
        if (list.size() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (databaseExists()) {
            String joinedIds = TextUtils.join(StringDecoder.decode("", ""), list);
            String idsClause = StringBuilderHelper.compose("", "", new StringBuilder(), joinedIds, "", "");
            String whereClause = StringDecoder.decode("", "") + idsClause + StringDecoder.decode("", "");
            long deletedCount = queryLong(whereClause, null);
            if (deletedCount > 0) {
                getLogger().warnLogger.log(StringDecoder.decode("", ""));
            }
            try {
                SQLiteDatabase db = getDatabase();
                String statement = StringDecoder.decode("", "") + idsClause + StringDecoder.decode("", "");
                db.execSQL(statement);
            } catch (SQLiteException e) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
            }
        }
    }

    /**
     * Deletes expired rows, throttled by a stored elapsed-realtime stamp so the delete runs only
     * after the configured interval has passed. Math.abs makes a stamp from before a reboot, when
     * elapsedRealtime restarts near zero, count as a large gap rather than a negative one.
     * Example: a stored stamp of 5,000,000 and a current value of 1,000 give 4,999,000. The stamp
     * is saved before the delete runs, so a delete that throws still waits a full interval before
     * the next attempt.
     */
    public final void pruneExpired() {
        checkOnWorkerThread();
        checkInitialized();
        if (databaseExists() == false) {
            return;
        }

        long timeSinceLastPrune = host.preferences.lastCleanupTime.getValue();
        Objects.requireNonNull(manager.clock);
        long now = SystemClock.elapsedRealtime();
        long timeSinceLastPrune2 = Math.abs(now - timeSinceLastPrune);
        Objects.requireNonNull(manager);
        if (timeSinceLastPrune2 > (Long) ConfigRegistry.dailyExpiryMs.resolve(null)) {
            host.preferences.lastCleanupTime.setValue(now);
            checkOnWorkerThread();
            checkInitialized();
            // The thread, initialization and file checks are repeated here just before the
            // database is opened for the delete.
            if (databaseExists()) {
                SQLiteDatabase db = getDatabase();
                Objects.requireNonNull(manager.clock);
                // The delete binds wall-clock time and the configured minimum interval, unlike the
                // throttle stamp above, which is measured in elapsed realtime.
                String currentTimeStr = String.valueOf(System.currentTimeMillis());
                Objects.requireNonNull(manager);
                String maxAgeStr = String.valueOf(MeasurementConfig.getMinimumInterval());
                String[] whereArgs = {currentTimeStr, maxAgeStr};
                String table = StringDecoder.decode("", "");
                String whereClause = StringDecoder.decode("", "");
                // The number of deleted rows is logged only when it is positive.
                int deletedRows = db.delete(table, whereClause, whereArgs);
                if (deletedRows > 0) {
                    getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), deletedRows);
                }
            }
        }
    }

    /**
     * Deletes the rows that match appId and eventName. A failure is logged, and the caller gets no
     * signal, not even a row count.
     */
    public final void deleteRecord(String appId, String eventName) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(eventName);
        checkOnWorkerThread();
        checkInitialized();
        try {
            SQLiteDatabase db = getDatabase();
            String[] whereArgs = {appId, eventName};
            String table = StringDecoder.decode("", "");
            String whereClause = StringDecoder.decode("", "");
            db.delete(table, whereClause, whereArgs);
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatFieldName(eventName), e);
        }
    }

    public final void setTransactionSuccessful() {
        checkInitialized();
        getDatabase().setTransactionSuccessful();
    }

    /**
     * Writes every field of the record into one ContentValues and upserts it. It first runs an
     * update keyed by app id, then, when the update touched no row, an insert with conflict
     * algorithm 5, which is SQLiteDatabase.CONFLICT_REPLACE. Updating first matters because
     * REPLACE deletes the conflicting row before inserting, which would reset any column missing
     * from the values; the update changes only the columns present. Failures are logged, not
     * thrown.
     */
    public final void saveSessionRecord(AppSessionRecord session) {
        checkOnWorkerThread();
        checkInitialized();
        String appId = session.getPackageName();
        Preconditions.checkNotNull(appId);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), appId);
        values.put(StringDecoder.decode("", ""), session.getAppVersion());
        values.put(StringDecoder.decode("", ""), session.getInstanceId());
        String installerKey = StringDecoder.decode("", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        values.put(installerKey, session.installerPackage);
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getEventCount()));
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getSessionCount()));
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getFirstInstallTime()));
        values.put(StringDecoder.decode("", ""), session.getGaAppId());
        values.put(StringDecoder.decode("", ""), session.getDeviceId());
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getUtcOffset()));
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getSessionStart()));
        // A Boolean is stored as integer 1 or 0, which getSessionRecord reads back with getInt and
        // a test for non-zero.
        values.put(StringDecoder.decode("", ""), Boolean.valueOf(session.isAdsEnabled()));
        // each helper call stores the long under the given key and returns the next key
        String firstVisitKey = StringDecoder.decode("", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        // Each returned key names the column for the next value, so reordering these calls pairs
        // values with the wrong columns.
        String lastReportKey = SetProviderFactory.putLongAndBuildKey(session.uploadCount, values, firstVisitKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String installReferrerKey = SetProviderFactory.putLongAndBuildKey(session.lastUploadTime, values, lastReportKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String uptimeKey = SetProviderFactory.putLongAndBuildKey(session.lastRetryTime, values, installReferrerKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String lastEventKey = SetProviderFactory.putLongAndBuildKey(session.failureCount, values, uptimeKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String sessionEndKey = SetProviderFactory.putLongAndBuildKey(session.lastEventTime, values, lastEventKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        // The key returned after storing sessionEnd receives the last-activity time, which
        // getSessionRecord reads back as an int.
        values.put(SetProviderFactory.putLongAndBuildKey(session.sessionEnd, values, sessionEndKey, "", ""), Long.valueOf(session.getLastActivityTime()));
        values.put(StringDecoder.decode("", ""), session.getAppName());
        String retryKey = StringDecoder.decode("", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String firstOpenKey = SetProviderFactory.putLongAndBuildKey(session.retryCount, values, retryKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        String pendingTokenKey = SetProviderFactory.putLongAndBuildKey(session.firstOpenTime, values, firstOpenKey, "", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        values.put(pendingTokenKey, session.pendingToken);
        session.assertOnWorker();
        // A constant 0 is stored under the decoded key, and the measurement-enabled flag goes
        // under the key the helper returns.
        values.put(SetProviderFactory.putLongAndBuildKey(0L, values, StringDecoder.decode("", ""), "", ""), Boolean.valueOf(session.isMeasurementEnabled()));
        values.put(StringDecoder.decode("", ""), session.getUserId());
        values.put(StringDecoder.decode("", ""), Long.valueOf(session.getLastSessionTime()));
        String referrerKey = StringDecoder.decode("", "");
        session.context.getTaskExecutor().checkOnWorkerThread();
        values.put(referrerKey, session.referrer);

        // A null filter list leaves the column out of the values, so an update keeps the stored
        // list. An empty list is logged and likewise left out, so it cannot clear a stored list
        // either.
        List eventList = session.getEventFilters();
        if (eventList != null) {
            if (eventList.isEmpty()) {
                getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), appId);
            } else {
                String eventsString = TextUtils.join(StringDecoder.decode("", ""), eventList);
                values.put(StringDecoder.decode("", ""), eventsString);
            }
        }

        DataflowGate.ensureLoaded();
        // With the tracing flag on and the checked key absent from the values, an explicit NULL is
        // put, so the update writes NULL instead of leaving that column as it was stored.
        if (manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.tracingFlag) && !values.containsKey(StringDecoder.decode("", ""))) {
            values.put(StringDecoder.decode("", ""), (String) null);
        }

        try {
            SQLiteDatabase db = getDatabase();
            String[] whereArgs = {appId};
            long rowsUpdated = db.update(StringDecoder.decode("", ""), values, StringDecoder.decode("", ""), whereArgs);
            if (rowsUpdated == 0) {
                // Reached only when the update matched no row; a -1 result from the insert is
                // logged as a failure.
                long rowId = db.insertWithOnConflict(StringDecoder.decode("", ""), null, values, 5);
                if (rowId == -1) {
                    getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                }
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
        }

    }

    /**
     * Writes one row with insert-or-replace, so an existing row with the same key is replaced as a
     * whole, and columns missing from the values take their defaults. It uses the same key chain
     * as saveSessionRecord. Failures are logged, and the caller gets no result.
     */
    public final void saveEventMetadata(EventRecord2 eventMetadata) {
        Preconditions.checkNotNull(eventMetadata);
        checkOnWorkerThread();
        checkInitialized();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), eventMetadata.name);
        values.put(StringDecoder.decode("", ""), eventMetadata.origin);
        String lifetimeKey = StringDecoder.decode("", "");
        String bundleCountKey = SetProviderFactory.putLongAndBuildKey(eventMetadata.firstTimestamp, values, lifetimeKey, "", "");
        String lastFireKey = SetProviderFactory.putLongAndBuildKey(eventMetadata.lastTimestamp, values, bundleCountKey, "", "");
        String lastBundledKey = SetProviderFactory.putLongAndBuildKey(eventMetadata.count, values, lastFireKey, "", "");
        values.put(SetProviderFactory.putLongAndBuildKey(eventMetadata.timeoutValue, values, lastBundledKey, "", ""), eventMetadata.startValue);
        values.put(StringDecoder.decode("", ""), eventMetadata.endValue);
        values.put(StringDecoder.decode("", ""), eventMetadata.triggerValue);
        values.put(StringDecoder.decode("", ""), Long.valueOf(eventMetadata.createdTimestamp));
        Boolean exempt = eventMetadata.enabled;
        // Only true is stored, as 1; false and null both become SQL NULL, so after a reload the
        // two cannot be told apart.
        Long valueToStore = exempt != null && exempt.booleanValue() ? Long.valueOf(1L) : null;
        values.put(StringDecoder.decode("", ""), valueToStore);

        try {
            SQLiteDatabase db = getDatabase();
            long insertResult = db.insertWithOnConflict(StringDecoder.decode("", ""), null, values, 5);
            if (insertResult == -1) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(eventMetadata.name));
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(eventMetadata.name), e);
        }
    }

    /**
     * Checks for the database file on disk by name through Context.getDatabasePath, without
     * opening it. deleteByIds and pruneExpired use the result to skip their work when the file is
     * absent.
     */
    public final boolean databaseExists() {
        MeasurementManager ctx = manager;
        Context context = ctx.context;
        Objects.requireNonNull(ctx);

        String dbName = StringDecoder.decode("", "");
        return context.getDatabasePath(dbName).exists();
    }

    /**
     * Serializes the data to bytes and inserts them with CONFLICT_REPLACE, together with appId,
     * eventId and eventCount. A null eventId is stored as NULL. It returns false when the insert
     * yields -1 or throws a SQLite error, and true otherwise. The verbose log records the
     * serialized size.
     */
    public final boolean saveEventBundle(String appId, Long eventId, long eventCount, EventBundleData event) {
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(appId);
        byte[] bytes = event.toByteArray();
        getLogger().verboseLogger.logWithTwoArgs(StringDecoder.decode("", ""), manager.uploader.formatClassName(appId), bytes.length);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), appId);
        values.put(StringDecoder.decode("", ""), eventId);
        values.put(StringDecoder.decode("", ""), Long.valueOf(eventCount));
        values.put(StringDecoder.decode("", ""), bytes);
        try {
            SQLiteDatabase db = getDatabase();
            long rowResult = db.insertWithOnConflict(StringDecoder.decode("", ""), null, values, 5);
            if (rowResult == -1) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                return false;
            }
        } catch (SQLiteException ex) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), ex);
            return false;
        }
        return true;
    }

    /**
     * Stores one property row keyed by prop.name and the trigger event's name. A new key is
     * refused with false once 1000 rows exist for that app id, while a key that already has a
     * readable row is replaced without the count check. Once the check passes, the method returns
     * true even if the insert fails, since that failure is only logged.
     */
    public final boolean saveConditionalProperty(ConditionalPropertyParcel prop) {
        checkOnWorkerThread();
        checkInitialized();
        String appId = prop.name;
        Preconditions.checkNotNull(appId);
        // getEventRecord also returns null for a stored NULL or blob value, so such a row goes
        // through the count check as if it were new.
        EventRecord existing = getEventRecord(appId, prop.triggerEvent.name);
        if (existing == null) {
            long userAttributeCount = queryLong(StringDecoder.decode("", ""), new String[]{appId});
            Objects.requireNonNull(manager);
            // Example: with 1000 rows already stored, a new key is refused; with 999 rows it is
            // written, making 1000.
            if (userAttributeCount >= 1000) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), appId);
        values.put(StringDecoder.decode("", ""), prop.origin);
        values.put(StringDecoder.decode("", ""), prop.triggerEvent.name);
        StringDecoder.decode("", "");
        Object rawValue = prop.triggerEvent.getValue();
        Preconditions.checkNotNull(rawValue);
        // putValue accepts only String, Long and Double, so an Integer or Boolean value throws
        // IllegalArgumentException out of this method.
        putValue(values, rawValue);
        values.put(StringDecoder.decode("", ""), Boolean.valueOf(prop.active));
        values.put(StringDecoder.decode("", ""), prop.triggerEventName);
        String triggerTimeoutKey = StringDecoder.decode("", "");
        // Each of these steps stores one long with the chain helper, then puts a serialized parcel
        // under the key it returns. The pairs are: trigger timeout then timedOutEvent; creation
        // timestamp then expiredEvent; and trigger timestamp, then time-to-live, then
        // timedOutEventPayload.
        values.put(SetProviderFactory.putLongAndBuildKey(prop.triggerTimeout, values, triggerTimeoutKey, "", ""), manager.getUtils().parcelToBytes(prop.timedOutEvent));
        String creationKey = StringDecoder.decode("", "");
        values.put(SetProviderFactory.putLongAndBuildKey(prop.creationTimestamp, values, creationKey, "", ""), manager.getUtils().parcelToBytes(prop.expiredEvent));
        String triggeredTimeKey = StringDecoder.decode("", "");
        String timeToLiveKey = SetProviderFactory.putLongAndBuildKey(prop.triggerEvent.timestamp, values, triggeredTimeKey, "", "");
        values.put(SetProviderFactory.putLongAndBuildKey(prop.timeToLive, values, timeToLiveKey, "", ""), manager.getUtils().parcelToBytes(prop.timedOutEventPayload));

        try {
            SQLiteDatabase db = getDatabase();
            long rowCheck = db.insertWithOnConflict(StringDecoder.decode("", ""), null, values, 5);
            if (rowCheck == -1) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
        }
        return true;
    }

    /**
     * Inserts or replaces one value row for user.eventName and user.key, applying per-kind limits
     * to new keys. The lookup passes user.eventName as the app id argument of getEventRecord. It
     * returns false only when a limit blocks a new key; otherwise it returns true, even when the
     * insert fails and is only logged.
     */
    public final boolean saveEventRecord(EventRecord user) {
        checkOnWorkerThread();
        checkInitialized();
        EventRecord existing = getEventRecord(user.eventName, user.key);
        if (existing == null) {
            // New keys fall into three groups. Keys accepted by isPublicParamName are counted by
            // eventName alone against a limit read through getClampedIntFlag with bounds 25 and
            // 100. Keys equal to one fixed constant skip counting. All other keys are counted per
            // eventName and origin against a fixed 25.
            if (EventParamValidator.isPublicParamName(user.key)) {
                long count = queryLong(StringDecoder.decode("", ""), new String[]{user.eventName});
                int maxCount = manager.measurementHelper.getClampedIntFlag(user.eventName, ConfigRegistry.twentyFiveLimit, 25, 100);
                // Example: with a limit of 25 and 25 rows counted, the new key is refused; with 24
                // rows it is written.
                if (count >= (long) maxCount) {
                    return false;
                }
            } else if (!StringDecoder.decode("", "").equals(user.key)) {
                long count2 = queryLong(StringDecoder.decode("", ""), new String[]{user.eventName, user.origin});
                Objects.requireNonNull(manager);
                if (count2 >= 25) {
                    return false;
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), user.eventName);
        values.put(StringDecoder.decode("", ""), user.origin);
        values.put(StringDecoder.decode("", ""), user.key);
        values.put(StringDecoder.decode("", ""), Long.valueOf(user.timestamp));
        StringDecoder.decode("", "");
        Object value = user.value;
        putValue(values, value);

        try {
            SQLiteDatabase db = getDatabase();
            long rowId = db.insertWithOnConflict(StringDecoder.decode("", ""), null, values, 5);
            if (rowId == -1) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(user.eventName));
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(user.eventName), e);
        }
        return true;
    }

    /**
     * Reads one queued batch in three queries and streams its events to the callback. The first
     * query picks an app id and a bundle id, bounded by maxRowId. The second loads that bundle's
     * blob into callback.bundle. The third walks the bundle's event rows in a fixed order. A rowId
     * of -1 means no extra row filter; any other value adds one to both the first and the third
     * query. Each early return logs and leaves the callback with whatever it has received so far.
     */
    public final void readQueuedEvents(long maxRowId, long rowId, EventBundleCallback eventBundleCallback) {
        checkOnWorkerThread();
        checkInitialized();
        String appId = null;
        String appIdFilter = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            String bundleId;
            if (TextUtils.isEmpty(appIdFilter)) {
                // The argument array and the extra filter text are chosen together, so the number
                // of bound values matches the placeholders: rowId and maxRowId when rowId is set,
                // otherwise maxRowId alone.
                String[] args = rowId != -1L
                        ? new String[]{String.valueOf(rowId), String.valueOf(maxRowId)}
                        : new String[]{String.valueOf(maxRowId)};
                String rowFilter = rowId != -1L ? StringDecoder.decode("", "") : "";
                cursor = db.rawQuery(StringDecoder.decode("", "") + rowFilter + StringDecoder.decode("", ""), args);
                if (!cursor.moveToFirst()) {
                    return;
                }
                appId = cursor.getString(0);
                bundleId = cursor.getString(1);
                // Each cursor is closed before the variable is reused, and the finally block
                // closes the last one.
                cursor.close();
            } else {
                String[] args = rowId != -1L
                        ? new String[]{appIdFilter, String.valueOf(rowId)}
                        : new String[]{appIdFilter};
                String rowFilter = rowId != -1L ? StringDecoder.decode("", "") : "";
                cursor = db.rawQuery(StringDecoder.decode("", "") + rowFilter + StringDecoder.decode("", ""), args);
                if (!cursor.moveToFirst()) {
                    return;
                }
                bundleId = cursor.getString(0);
                cursor.close();
            }

            String[] blobColumns = {StringDecoder.decode("", "")};
            String[] blobArgs = {appId, bundleId};
            // Reads the blob for the chosen app and bundle. Only the first row is parsed, and a
            // second row only logs a warning.
            cursor = db.query(StringDecoder.decode("", ""), blobColumns, StringDecoder.decode("", ""), blobArgs, null, null,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (!cursor.moveToFirst()) {
                getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                return;
            }
            byte[] rawRecord = cursor.getBlob(0);
            EventProto recordFromString;
            try {
                RecordBuilder recordBuilder = (RecordBuilder) ProtoParser.parseFrom(EventProto.newBuilder(), rawRecord);
                recordFromString = (EventProto) recordBuilder.build();
            } catch (IOException e) {
                // If the bundle blob does not parse, the method returns before callback.bundle is
                // set or any event is delivered.
                getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
                return;
            }
            if (cursor.moveToNext()) {
                getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
            }
            cursor.close();
            // The bundle is set before the event query runs, so it is already in place when
            // onEvent is first called.
            eventBundleCallback.bundle = recordFromString;
            String selection;
            String[] bindings;
            if (rowId != -1L) {
                // This selection also binds rowId, matching the extra filter used in the first
                // query.
                selection = StringDecoder.decode("", "");
                bindings = new String[]{appId, bundleId, String.valueOf(rowId)};
            } else {
                selection = StringDecoder.decode("", "");
                bindings = new String[]{appId, bundleId};
            }
            String[] eventFields = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            cursor = db.query(StringDecoder.decode("", ""), eventFields, selection, bindings, null, null,
                    StringDecoder.decode("", ""), null);
            if (!cursor.moveToFirst()) {
                getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                return;
            }
            do {
                long eventRowId = cursor.getLong(0);
                byte[] rawBytes = cursor.getBlob(3);
                ItemListBuilder builder = null;
                try {
                    builder = (ItemListBuilder) ProtoParser.parseFrom(EventBundleData.newBuilder(), rawBytes);
                } catch (IOException e) {
                    getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
                    // In a do-while loop, continue jumps to the moveToNext condition, so an
                    // unparsable row is skipped and the next row is still read.
                    continue;
                }
                String name = cursor.getString(1);
                builder.setName(name);
                long timestamp = cursor.getLong(2);
                // The name goes through the builder's setter, while the timestamp is written into
                // builder.instance directly after copyOnWrite; build then captures both.
                builder.copyOnWrite();
                EventBundleData.setTimestamp((EventBundleData) builder.instance, timestamp);
                EventBundleData record = (EventBundleData) builder.build();
                // A false return from onEvent stops the walk and leaves the remaining rows unread.
                if (!eventBundleCallback.onEvent(eventRowId, record)) {
                    break;
                }
            } while (cursor.moveToNext());
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Puts value under one fixed column key with its exact type. Only String, Long and Double are
     * accepted. Any other type, including Integer, Float or Boolean, throws
     * IllegalArgumentException, and null fails the not-null check first. readValue returns the
     * same three types, which keeps writes and reads symmetric.
     */
    public static final void putValue(ContentValues values, Object value) {
        String key = StringDecoder.decode("", "");
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            values.put(key, (String) value);
            return;
        }
        if (value instanceof Long) {
            values.put(key, (Long) value);
            return;
        }
        if (!(value instanceof Double)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        values.put(key, (Double) value);
    }

    /**
     * Returns the first column of the first row. An empty result is thrown as a SQLiteException,
     * which this method's own catch block logs with the SQL and rethrows. Callers therefore see
     * the same exception type for an empty result and for a query error; queryLongOrDefault is the
     * variant with a fallback.
     */
    public final long queryLong(String sql, String[] selectionArgs) {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                long count = cursor.getLong(0);
                return count;
            }
            throw new SQLiteException(StringDecoder.decode("", ""));
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), sql, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the number of deleted rows. A SQLite failure is logged and also returns 0, so 0 does
     * not prove that no row existed.
     */
    public final int deleteProperty(String appId, String key) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(key);
        checkOnWorkerThread();
        checkInitialized();
        try {
            SQLiteDatabase db = getDatabase();
            String[] whereArgs = {appId, key};
            int count = db.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), whereArgs);
            return count;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), manager.uploader.formatFieldName(key), e);
        }
        return 0;
    }

    /**
     * Works like queryLong, except that an empty result returns defaultValue. Query errors are
     * still logged and rethrown.
     */
    public final long queryLongOrDefault(String sql, String[] selectionArgs, long defaultValue) {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                long value = cursor.getLong(0);
                return value;
            }
            return defaultValue;
        } catch (SQLiteException e) {
            getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), sql, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the current value of one per-app counter column and stores that value plus one,
     * inside a transaction of its own, so consecutive calls give 0, 1, 2 and so on. A missing row
     * is created with two zero columns and counts as 0. Example: a stored 7 returns 7 and leaves
     * 8. A failed insert or an update that matches no row returns -1, a failed read returns 0, and
     * a failed update returns the value read. In all of these cases the transaction is never
     * marked successful, so it is rolled back.
     */
    public final long nextCounterValue(String appId) {
        Preconditions.checkNotEmpty(appId);
        String column = StringDecoder.decode("", "");
        Preconditions.checkNotEmpty(column);
        checkOnWorkerThread();
        checkInitialized();
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            long current;
            try {
                String prefix = StringDecoder.decode("", "");
                String suffix = StringDecoder.decode("", "");
                current = queryLongOrDefault(prefix + column + suffix, new String[]{appId}, -1L);
                // The value -1 doubles as the no-row marker, so a column that actually holds -1 is
                // treated as missing, and the row is re-inserted with zeros through replace.
                if (current == -1L) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecoder.decode("", ""), appId);
                    contentValues.put(StringDecoder.decode("", ""), 0);
                    contentValues.put(StringDecoder.decode("", ""), 0);
                    if (db.insertWithOnConflict(StringDecoder.decode("", ""), null, contentValues, 5) == -1L) {
                        getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), column);
                        return -1L;
                    }
                    current = 0L;
                }
            } catch (SQLiteException ex) {
                getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), column, ex);
                return 0L;
            }
            try {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put(StringDecoder.decode("", ""), appId);
                contentValues2.put(column, Long.valueOf(current + 1));
                String[] whereArgs = {appId};
                if (db.update(StringDecoder.decode("", ""), contentValues2, StringDecoder.decode("", ""), whereArgs) == 0) {
                    getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), column);
                    return -1L;
                }
                // The transaction is marked successful only here, after both the read and the
                // increment have succeeded.
                db.setTransactionSuccessful();
                return current;
            } catch (SQLiteException ex) {
                getLogger().errorLogger.logWithThreeArgs(StringDecoder.decode("", ""), Logger2.wrapKey(appId), column, ex);
                return current;
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs a fixed single-value query for appId. No row gives 0, and SQLite errors propagate from
     * queryLongOrDefault.
     */
    public final long queryCountForApp(String appId) {
        Preconditions.checkNotEmpty(appId);
        return queryLongOrDefault(StringDecoder.decode("", ""), new String[]{appId}, 0);
    }

    /**
     * Adds exactly 1 to the conversion and realtime counters, as selected by the flags, and never
     * increments events, public events or errors. The day rollover in updateDailyCounts still
     * applies to all five counters.
     */
    public final BitReader incrementDailyCounts(long day, String appId, boolean countConversions, boolean countRealtime) {
        return updateDailyCounts(day, appId, 1, false, false, countConversions, false, countRealtime);
    }

    /**
     * No setup is needed at initialization; the database is opened on demand through getDatabase.
     */
    @Override
    public final void onInitialize() {
    }
}
