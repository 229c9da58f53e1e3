/*
 * Drives the measurement pipeline on a single worker thread: incoming events and user-property
 * changes are checked against conditional user properties and written to AppDataStore inside
 * transactions, and queued bundles are later read back, trimmed by consent and per-app flags, and
 * posted through NetworkStatusHelper. A process-wide instance is created lazily. The constructor
 * builds the helpers that need no worker, and start() builds the database-backed ones and sets
 * initialized, which requireReady() checks before most work. Three flags mark work in progress
 * (enabled for a config fetch, dirty for an upload, closed for a queue read), and runDeferredTasks
 * runs parked tasks only when all three are clear. Answers to uploads and config fetches come back
 * through onUploadResult and handleResponse, which clear their flag and then either call
 * scheduleUpload or upload at once.
 */
package app.measurement;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import app.time.DefaultClock;
import app.core2.AdListener;
import core.TaskRunnable;
import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.EventParamBuilder;
import app.expr.EventParams;
import app.expr.EventParamsBuilder;
import app.expr.EventProto;
import app.expr.ItemListBuilder;
import app.expr.JobReflection;
import app.expr.RecordBuilder;
import app.instant.PackageManagerHolder;
import strings.StringDecoder;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import android.net.Uri;
import android.os.Bundle;
import app.base.Preconditions;
import app.collection.ParamMapImpl;
import app.expr.Analytics;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import app.connection2.ConnectionTracker;
import app.expr.FlagsManager;
import android.content.ContentValues;
import app.util2.MiscUtils;
import java.util.Random;
import android.database.Cursor;
import app.base.ObjectHelper;
import app.expr.ConsentFlags;
import app.expr.SharedSource;
import app.time.Clock;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.OverlappingFileLockException;
import java.util.Locale;
import java.util.Set;
import android.util.Pair;
import app.expr.ListBuilder;
import app.expr.ListMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
/**
 * Acts as the AppComponents host for its helpers: the helpers built in the constructor and in
 * start() receive this object, and getClock, getContext, getLogger and getScheduler forward to the
 * MeasurementManager held in appContext.
 */
public final class EventProcessor implements AppComponents {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * processor to threads that read the field without taking the lock.
     */
    public static volatile EventProcessor instance;
    public ArrayList pendingList;
    public PendingState pendingState;
    public String currentName;
    public AppDataStore database;
    public AppChangeReceiver receiver;
    public AlarmScheduler alarmScheduler;
    public NoopStage noopStage;
    public EventCache eventCache;
    public ConsentStore configManager;
    public UploadBatchBuilder uploadHelper;
    public boolean active;
    /**
     * Mark on the SystemClock.elapsedRealtime scale. While it is positive, scheduleUpload holds
     * off until one hour (3,600,000 ms) after it, and uploadQueuedEvents defers to scheduleUpload
     * instead of reading the queue.
     */
    public long lastTimestamp;
    /**
     * Runnables parked until no config fetch, upload or queue read is running. runDeferredTasks
     * runs them in list order and then empties the list; while the list is null, that method does
     * nothing.
     */
    public ArrayList deferredTasks;
    public int primaryCount;
    public int secondaryCount;
    /**
     * Set by fetchRemote once a config request has been posted, and cleared in the outer finally
     * of handleResponse; while it is set, deferred tasks wait.
     */
    public boolean enabled;
    /**
     * Set just before a bundle upload is posted and cleared by onUploadResult; while it is set,
     * deferred tasks wait.
     */
    public boolean dirty;
    /**
     * True for the whole body of uploadQueuedEvents and reset in its finally block, so deferred
     * tasks cannot run partway through a queue read.
     */
    public boolean closed;
    /**
     * Lock and channel opened by acquireLockAndCheckVersion. They are kept in fields so the lock
     * stays held after that method returns, and the channel is reused to read and write the stored
     * version number.
     */
    public FileLock fileLock;
    public FileChannel fileChannel;
    public ArrayList queuedList;
    public boolean started = false;
    /**
     * Callback target handed to sendErrorToCallback when setUserPropertyInternal rejects a name or
     * value or fails to save it.
     */
    public final AdListener listener = new AdListener(this);
    public final MeasurementManager appContext;
    /**
     * Row id read at most once per queue drain by uploadQueuedEvents. -1 means not yet read, and
     * it goes back to -1 whenever the queue is found empty.
     */
    public long lastEventId;
    public final MeasurementHelper appConfig;
    public final ProtoParser settings;
    public final NetworkStatusHelper logFactory;
    public final SqliteConfigStore analyticsContext;
    /**
     * Per-app ConsentSettings keyed by app id. getConsentSettings fills it on a miss and
     * storeConsent overwrites it, so reads after the first one skip the database.
     */
    public final HashMap configCache;
    /**
     * Per-app ElapsedTimer entries. upsertUser stores one built from the property's user id, and
     * applyAppFlags replaces an entry whose start time plus the configured lifetime lies in the
     * past.
     */
    public final HashMap pendingCounts;
    /**
     * Written together with cachedSession by setSessionToken. uploadEvents reuses cachedSession
     * only for events whose app id equals this value.
     */
    public String appId;
    public ResourceInfo cachedSession;
    /**
     * Points at the same ConsentStore as configManager, since start() assigns both. handleResponse
     * records fetch failures and backoff times through this name.
     */
    public ConsentStore preferences;
    public PlayServicesVersionCheck playServicesCheck;
    public ArrayList pendingEvents;
    /**
     * Row ids of the bundles in the upload now in flight. A non-null value stops
     * uploadQueuedEvents from starting another upload. onUploadResult takes the list, nulls the
     * field, and deletes those rows after a success.
     */
    public ArrayList pendingBatches;
    /**
     * Set on the first call of acquireLockAndCheckVersion and not reset anywhere in this class, so
     * the lock and version check run at most once per processor.
     */
    public boolean hasPendingWork;
    /**
     * Set at the end of start(); requireReady throws until then.
     */
    public boolean initialized = false;
    public int activityCount;


    /**
     * Builds the helpers that do not need the worker thread, initializing each one before storing
     * it, then posts a TaskRunnable carrying the AppContext to the worker scheduler. The fields
     * database, configManager, alarmScheduler, receiver and the other worker-side helpers stay
     * null until start() runs.
     */
    public EventProcessor(AppContext appCtx) {
        // Shares the MeasurementManager for the given application context; the two null arguments
        // are passed through as given.
        appContext = MeasurementManager.getInstance(appCtx.appContext, null, null);
        lastEventId = -1L;
        appConfig = new MeasurementHelper(this);
        ProtoParser utils = new ProtoParser(this);
        utils.initialize();
        settings = utils;
        NetworkStatusHelper net = new NetworkStatusHelper(this);
        net.initialize();
        logFactory = net;
        SqliteConfigStore store = new SqliteConfigStore(this);
        store.initialize();
        analyticsContext = store;
        configCache = new HashMap<>();
        pendingCounts = new HashMap<>();
        // Hands follow-up work to the worker scheduler instead of running it on the constructing
        // thread; the integer 2 is passed to TaskRunnable as given.
        getScheduler().post(new TaskRunnable(this, appCtx, 2));
    }

    // Builds the helpers that need the worker thread, then marks the processor ready.
    public final void start() {
        // Must be called on the worker thread. Each helper is initialized before it is stored, so
        // requireInitialized on a field assigned here does not fail for lack of initialization.
        getScheduler().checkOnWorkerThread();
        AppDataStore store = new AppDataStore(this);
        store.initialize();
        database = store;
        ConsentStore consentStore = new ConsentStore(this);
        consentStore.initialize();
        // A single ConsentStore serves as both configManager and preferences, so preferences
        // written by one name are read through the other.
        configManager = consentStore;
        preferences = consentStore;
        AlarmScheduler scheduler = new AlarmScheduler(this);
        scheduler.initialize();
        alarmScheduler = scheduler;
        EventCache cache = new EventCache(this);
        cache.initialize();
        eventCache = cache;
        NoopStage stage = new NoopStage(this);
        stage.initialize();
        noopStage = stage;
        UploadBatchBuilder batchBuilder = new UploadBatchBuilder(this);
        batchBuilder.initialize();
        uploadHelper = batchBuilder;
        playServicesCheck = new PlayServicesVersionCheck(this);
        receiver = new AppChangeReceiver(this);
        // Set last, so requireReady keeps throwing until every helper above has been created and
        // stored.
        initialized = true;
    }

    /**
     * Guards use of a helper. It throws IllegalStateException when the helper is null or its
     * initialized flag is false (the second message appends the helper's class), and otherwise
     * returns the same object. Most callers ignore the return value and keep using the field
     * directly.
     */
    public static final TrackedHelper requireInitialized(TrackedHelper groupHelper) {
        if (groupHelper == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        if (!groupHelper.initialized) {
            throw new IllegalStateException(StringDecoder.decode("", "").concat(String.valueOf(groupHelper.getClass())));
        }
        return groupHelper;
    }

    /**
     * Returns the process-wide processor, creating it under the class lock on first use. The
     * second null check stops two racing threads from both constructing one. The context and its
     * application context are checked before the instance is looked at, so a bad context is
     * rejected even when an instance already exists.
     */
    public static EventProcessor getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (EventProcessor.class) {
                if (instance == null) {
                    AppContext appCtx = new AppContext(context);
                    instance = new EventProcessor(appCtx);
                }
            }
        }
        return instance;
    }

    /**
     * Appends two parameters to the builder's item list: one holding intValue widened to a long
     * and one holding stringValue. It returns without change when any existing item already
     * carries the key tested in the loop, so a repeated call does not add the pair a second time.
     */
    public static final void addEventRecord(ItemListBuilder builder, int intValue, String stringValue) {
        List items = builder.getItemsList();
        for (int i = 0; i < items.size(); i++) {
            if (StringDecoder.decode("", "").equals(((EventParam) items.get(i)).getKey())) {
                return;
            }
        }
        EventParamBuilder param = EventParam.newBuilder();
        param.setKey(StringDecoder.decode("", ""));
        param.setIntValue(Long.valueOf((long) intValue));
        EventParam eventParam = (EventParam) param.buildPartial();
        EventParamBuilder param2 = EventParam.newBuilder();
        param2.setKey(StringDecoder.decode("", ""));
        param2.setStringValue(stringValue);
        EventParam eventParam2 = (EventParam) param2.buildPartial();
        // ensureMutable is called before each direct write to builder.instance, so the underlying
        // message can be edited in place.
        builder.ensureMutable();
        EventBundleData.addEntry((EventBundleData) builder.instance, eventParam);
        builder.ensureMutable();
        EventBundleData.addEntry((EventBundleData) builder.instance, eventParam2);
    }

    /**
     * Removes the first item whose key equals the argument and stops there, so a later duplicate
     * stays in place. An absent key leaves the list unchanged, and an empty list returns at once.
     */
    public static final void removeEventRecord(ItemListBuilder builder, String key) {
        List items = builder.getItemsList();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(((EventParam) items.get(i)).getKey())) {
                builder.removeItem(i);
                return;
            }
        }
    }

    /**
     * Builds a ConditionalUserProperty for appId from its stored session record, attaching the
     * app's consent settings encoded as a code string. It returns null when no record exists, when
     * the record's app version is empty, or when the installed package's version differs from the
     * stored one. A package the package manager cannot find (isVersionMatching gives null) does
     * not stop the build.
     */
    public final ConditionalUserProperty buildUploadConfig(String appId) {
        AppDataStore apdb = database;
        requireInitialized(apdb);
        AppSessionRecord appSessionRecord = apdb.getSessionRecord(appId);
        if (appSessionRecord != null && !TextUtils.isEmpty(appSessionRecord.getAppVersion())) {
            Boolean matches = isVersionMatching(appSessionRecord);
            if (matches != null && !matches) {
                // Version mismatch: logged with the app id wrapped for the logger, and no property
                // is built.
                getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(appId));
                return null;
            }
            Object creator = ConditionalUserProperty.CREATOR;
            String instanceId = appSessionRecord.getInstanceId();
            String appVersion = appSessionRecord.getAppVersion();
            long appVersionCode = appSessionRecord.getLastActivityTime();
            String appInstanceId = appSessionRecord.getDeviceId();
            long utcOffset = appSessionRecord.getUtcOffset();
            long sessionCount = appSessionRecord.getSessionStart();
            boolean adsEnabled = appSessionRecord.isAdsEnabled();
            String appName = appSessionRecord.getAppName();
            appSessionRecord.assertOnWorker();
            boolean isMeasurementEnabled = appSessionRecord.isMeasurementEnabled();
            String userId = appSessionRecord.getUserId();
            appSessionRecord.context.getScheduler().checkOnWorkerThread();
            // The arguments that are not read from the record are fixed values: null, false, 0L,
            // 0, false, an empty string and a trailing null.
            return new ConditionalUserProperty(
                appId,
                instanceId,
                appVersion,
                appVersionCode,
                appInstanceId,
                utcOffset,
                sessionCount,
                null,
                adsEnabled,
                false,
                appName,
                0L,
                0,
                isMeasurementEnabled,
                false,
                userId,
                appSessionRecord.consentStatus,
                appSessionRecord.getLastSessionTime(),
                appSessionRecord.getEventFilters(),
                getConsentSettings(appId).toCodeString(),
                "",
                null);
        }
        getLogger().debugLogger.log(StringDecoder.decode("", ""), appId);
        return null;
    }

    /**
     * Compares the stored version with the installed package. It returns TRUE or FALSE, or null
     * when the package manager does not know the package. A stored code of Integer.MIN_VALUE
     * (-2147483648) means there is no numeric version, so versionName is compared instead.
     * Example: stored code 42 against installed versionCode 42 gives TRUE, and against 43 gives
     * FALSE.
     */
    public final Boolean isVersionMatching(AppSessionRecord appSessionRecord) {
        try {
            if (appSessionRecord.getLastActivityTime() != -2147483648L) {
                int versionCode = PackageManagerHolder.from(appContext.context).getPackageInfo(appSessionRecord.getPackageName(), 0).versionCode;
                if (appSessionRecord.getLastActivityTime() == (long) versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String version = PackageManagerHolder.from(appContext.context).getPackageInfo(appSessionRecord.getPackageName(), 0).versionName;
                String appVersion = appSessionRecord.getAppVersion();
                // A null stored name does not match, even when the installed versionName is also
                // null.
                if (appVersion != null && appVersion.equals(version)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Runs the parked Runnables on the worker once no config fetch (enabled), upload (dirty) or
     * queue read (closed) is in progress; otherwise it logs the three flags and leaves the list
     * alone. handleResponse, onUploadResult and uploadQueuedEvents each call it right after
     * clearing their own flag.
     */
    public final void runDeferredTasks() {
        getScheduler().checkOnWorkerThread();
        if (enabled || dirty || closed) {
            getLogger().verboseLogger.log(StringDecoder.decode("", ""), enabled, dirty, closed);
            return;
        }
        getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        ArrayList tasks = deferredTasks;
        if (tasks == null) {
            return;
        }
        // Tasks run in list order on this thread, and the list is emptied only after the loop has
        // finished.
        for (Runnable r : (ArrayList<Runnable>) tasks) {
            r.run();
        }
        List deferredTasks;
        deferredTasks = this.deferredTasks;
        Preconditions.checkNotNull(deferredTasks);
        deferredTasks.clear();
    }

    /**
     * Adds timeMs to the running total stored under one of two property names, chosen by
     * isEndEvent, for the event's title. It writes the new total into the event as a named
     * parameter and saves it only when timeMs is positive. Example: a stored total of 1,500 with
     * timeMs 300 gives 1,800 both in the event and in storage. With timeMs 0 the parameter is
     * still rewritten with the stored total, but nothing is saved.
     */
    public final void recordEventTimestamp(RecordBuilder event, long timeMs, boolean isEndEvent) {
        String propertyName = true != isEndEvent ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        AppDataStore apdb = database;
        requireInitialized(apdb);
        EventRecord existing = apdb.getEventRecord(event.getTitle(), propertyName);
        EventRecord updated;
        // A record whose value is null is treated like no record, so the total restarts at timeMs.
        // The stored value is cast to Long.
        if (existing != null && existing.value != null) {
            String title = event.getTitle();
            String origin = StringDecoder.decode("", "");
            // The cast requires the clock to be a DefaultClock; the time itself is read from
            // System.currentTimeMillis, here and in the other places that use the same pattern.
            Objects.requireNonNull((DefaultClock) getClock());
            long now = System.currentTimeMillis();
            Long total = (Long) existing.value + timeMs;
            updated = new EventRecord(title, origin, propertyName, now, total);
        } else {
            String title = event.getTitle();
            String origin = StringDecoder.decode("", "");
            Objects.requireNonNull((DefaultClock) getClock());
            long now = System.currentTimeMillis();
            Long total = timeMs;
            updated = new EventRecord(title, origin, propertyName, now, total);
        }
        EventParamsBuilder param = EventParams.newBuilder();
        param.setName(propertyName);
        Objects.requireNonNull((DefaultClock) getClock());
        param.setTimestamp(System.currentTimeMillis());
        param.setDuration((Long) updated.value);
        EventParams eventParams = (EventParams) param.buildPartial();
        // An existing parameter with the same name is replaced in place, otherwise one is
        // appended, so repeated calls overwrite the entry rather than add new ones.
        int eventIndex = ProtoParser.indexOfName(event, propertyName);
        if (eventIndex >= 0) {
            event.ensureMutable();
            EventProto.setEventParam((EventProto) event.instance, eventIndex, eventParams);
        } else {
            event.ensureMutable();
            EventProto.addEventParam((EventProto) event.instance, eventParams);
        }
        if (timeMs > 0) {
            AppDataStore apdb2 = database;
            requireInitialized(apdb2);
            apdb2.saveEventRecord(updated);
            String label = true != isEndEvent ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            getLogger().verboseLogger.log(StringDecoder.decode("", ""), label, updated.value);
        }
    }

    /**
     * Turns the queued raw events older than the cutoff into one upload bundle. The analytics upload service is
     * absent from this build, so no bundle is made and the events stay queued: false, nothing more to process.
     */
    public final boolean uploadBatch(long cutoff) {
        return false;
    }

    /**
     * Uploads one batch of queued bundles for the app returned by queryFirstAppId. When the queue
     * is empty, it instead refreshes the config of an app whose stored data is older than the
     * cutoff. It stops early while the consent manager's availability value is null or true, while
     * the one-hour hold from lastTimestamp is active, while an upload is in flight, or while
     * offline. The hold and offline paths hand over to scheduleUpload.
     */
    public final void uploadQueuedEvents() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        // closed stays true until the finally block at the end, so runDeferredTasks cannot run
        // tasks partway through even when an early return is taken.
        closed = true;
        try {
            // Only Boolean.FALSE lets the upload go ahead: null logs a warning, true logs an
            // error, and both return at once.
            Boolean useService = appContext.getConsentManager().playServicesAvailable;
            if (useService == null) {
                getLogger().getWarnLogger().log(StringDecoder.decode("", ""));
                return;
            }
            if (useService) {
                getLogger().getErrorLogger().log(StringDecoder.decode("", ""));
                return;
            }
            // A positive lastTimestamp means the one-hour hold is in place; scheduleUpload either
            // rearms within it or clears it.
            if (lastTimestamp > 0L) {
                scheduleUpload();
                return;
            }
            getScheduler().checkOnWorkerThread();
            // An upload whose row ids are still in pendingBatches has not been answered yet, so a
            // second one is not started.
            if (pendingBatches != null) {
                getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
                return;
            }
            requireInitialized(logFactory);
            if (!logFactory.isNetworkConnected()) {
                getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
                scheduleUpload();
                return;
            }
            long now = getClock().currentTimeMillis();
            // Number of times uploadBatch may be tried before the queue is read. The loop stops at
            // the first false, so when uploadBatch returns false on its first call it runs once,
            // whatever this count is.
            int cleanupPasses = getConfig().getIntFlag(null, ConfigRegistry.defaultCountLimit);
            getConfig();
            // Bundles stored before now minus the configured minimum interval count as old enough
            // for uploadBatch.
            long cutoff = now - MeasurementConfig.getMinimumInterval();
            for (int i = 0; i < cleanupPasses && uploadBatch(cutoff); i++) {
            }
            // Logged as an absolute distance from now, so a reference time in the future reads the
            // same as one equally far in the past.
            long referenceTime = configManager.referenceTime.getValue();
            if (referenceTime != 0L) {
                getLogger().getDebugLogger().log(StringDecoder.decode("", ""), Math.abs(now - referenceTime));
            }
            requireInitialized(database);
            // The app chosen here drives the limits, the consent checks and the upload below; an
            // empty id means nothing is queued.
            String nextAppId = database.queryFirstAppId();
            if (TextUtils.isEmpty(nextAppId)) {
                // Nothing queued: look for an app whose stored data is older than the cutoff.
                lastEventId = -1L;
                requireInitialized(database);
                getConfig();
                // The query receives this cutoff as its single argument, and the first column of
                // the first row is taken as the app id. No row, or a SQLite error, leaves
                // staleAppId null, and then nothing is fetched.
                long staleCutoff = now - MeasurementConfig.getMinimumInterval();
                database.checkOnWorkerThread();
                database.checkInitialized();
                String staleAppId = null;
                Cursor cursor = null;
                try {
                    SQLiteDatabase sqliteDatabase = database.getDatabase();
                    String[] selectionArgs = {String.valueOf(staleCutoff)};
                    cursor = sqliteDatabase.rawQuery(StringDecoder.decode("", ""), selectionArgs);
                    if (!cursor.moveToFirst()) {
                        getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
                    } else {
                        staleAppId = cursor.getString(0);
                    }
                } catch (SQLiteException e) {
                    getLogger().getErrorLogger().log(StringDecoder.decode("", ""), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!TextUtils.isEmpty(staleAppId)) {
                    requireInitialized(database);
                    AppSessionRecord record = database.getSessionRecord(staleAppId);
                    if (record != null) {
                        // fetchRemote posts a config request for that app; the enabled flag then
                        // stays set until the answer reaches handleResponse.
                        fetchRemote(record);
                    }
                }
                return;
            }

            // Read at most once per queue drain: the value is kept until the empty-queue path
            // above resets it to -1. A missing row or a SQLite error stores -1, so the query runs
            // again on the next call.
            if (lastEventId == -1L) {
                requireInitialized(database);
                long lastRowId = -1L;
                Cursor cursor = null;
                try {
                    cursor = database.getDatabase().rawQuery(StringDecoder.decode("", ""), null);
                    if (cursor.moveToFirst()) {
                        lastRowId = cursor.getLong(0);
                    }
                } catch (SQLiteException e) {
                    getLogger().getErrorLogger().log(StringDecoder.decode("", ""), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                lastEventId = lastRowId;
            }

            // Per-app limits for this batch. maxBytes is clamped at 0, and the checks below reject
            // either limit when it is 0 or less, so a config value of 0 aborts this upload instead
            // of sending an empty batch.
            int maxBundles = getConfig().getIntFlag(nextAppId, ConfigRegistry.smallLimitCount);
            int maxBytes = Math.max(0, getConfig().getIntFlag(nextAppId, ConfigRegistry.bufferSizeBytes));
            requireInitialized(database);
            database.checkOnWorkerThread();
            database.checkInitialized();
            Preconditions.checkArgument(maxBundles > 0);
            Preconditions.checkArgument(maxBytes > 0);
            Preconditions.checkNotEmpty(nextAppId);

            // Read the queued bundles of this app until the row or byte limit is reached.
            List batch;
            Cursor cursor = null;
            try {
                SQLiteDatabase sqliteDatabase = database.getDatabase();
                String[] columns = {StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")};
                String[] selectionArgs = {nextAppId};
                // Reads at most maxBundles rows for the app, in the order set by the query's order
                // clause. By their use below, column 0 is the row id, column 1 the compressed
                // bundle and column 2 the retry count.
                cursor = sqliteDatabase.query(StringDecoder.decode("", ""), columns,
                        StringDecoder.decode("", ""), selectionArgs, null, null,
                        StringDecoder.decode("", ""), String.valueOf(maxBundles));
                if (!cursor.moveToFirst()) {
                    batch = Collections.emptyList();
                } else {
                    ArrayList rows = new ArrayList<>();
                    int totalBytes = 0;
                    do {
                        long rowId = cursor.getLong(0);
                        try {
                            // Each blob is gzip data. It is inflated in 1,024-byte reads until
                            // read returns 0 or less. An inflate failure is logged, rethrown and
                            // caught by the outer handler, which skips only that row.
                            byte[] blob = cursor.getBlob(1);
                            ProtoParser parser = settings;
                            requireInitialized(parser);
                            byte[] data;
                            try {
                                ByteArrayInputStream input = new ByteArrayInputStream(blob);
                                GZIPInputStream gzipInput = new GZIPInputStream(input);
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = gzipInput.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                gzipInput.close();
                                input.close();
                                data = output.toByteArray();
                            } catch (IOException e) {
                                getLogger().getErrorLogger().log(StringDecoder.decode("", ""), e);
                                throw e;
                            }
                            // Byte budget: the first bundle is kept whatever its size, and a later
                            // bundle that would push the total past maxBytes ends the batch.
                            // Example with maxBytes 1,000 and bundles of 600, 300 and 200 bytes:
                            // 600 and 300 are kept (900 in total), and the 200-byte bundle stops
                            // the loop and stays queued.
                            if (!rows.isEmpty() && data.length + totalBytes > maxBytes) {
                                break;
                            }
                            RecordBuilder builder;
                            try {
                                // A bundle that does not parse is logged and skipped. In this
                                // do-while, continue goes straight to the moveToNext check, so the
                                // skipped bundle's bytes are not counted.
                                builder = (RecordBuilder) ProtoParser.parseFrom(EventProto.newBuilder(), data);
                            } catch (IOException e) {
                                getLogger().getErrorLogger().log(StringDecoder.decode("", ""),
                                        Logger2.wrapKey(nextAppId), e);
                                continue;
                            }
                            // The retry count is copied only when the column holds a value.
                            if (!cursor.isNull(2)) {
                                builder.setRetries(cursor.getInt(2));
                            }
                            totalBytes += data.length;
                            // Each entry pairs the built bundle with its row id, which is what
                            // gets deleted after a successful upload.
                            rows.add(Pair.create((EventProto) builder.build(), Long.valueOf(rowId)));
                        } catch (IOException e) {
                            getLogger().getErrorLogger().log(StringDecoder.decode("", ""),
                                    Logger2.wrapKey(nextAppId), e);
                        }
                    } while (cursor.moveToNext() && totalBytes <= maxBytes);
                    batch = rows;
                }
            } catch (SQLiteException e) {
                getLogger().getErrorLogger().log(StringDecoder.decode("", ""),
                        Logger2.wrapKey(nextAppId), e);
                batch = Collections.emptyList();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!batch.isEmpty()) {
                // Only bundles sharing the first non-empty group key go into one upload.
                if (getConsentSettings(nextAppId).isEnabled(ConsentType.AD_STORAGE)) {
                    String groupKey = null;
                    Iterator iterator = batch.iterator();
                    while (iterator.hasNext()) {
                        EventProto event = (EventProto) ((Pair) iterator.next()).first;
                        if (!event.getGroupKey().isEmpty()) {
                            groupKey = event.getGroupKey();
                            break;
                        }
                    }
                    if (groupKey != null) {
                        // The cut happens at the first bundle whose non-empty key differs from the
                        // chosen one; bundles with an empty key do not cause a cut. Example with
                        // keys "", A, A, B, A: the chosen key is A, and the batch keeps its first
                        // three bundles.
                        for (int i = 0; i < batch.size(); i++) {
                            EventProto event = (EventProto) ((Pair) batch.get(i)).first;
                            if (!event.getGroupKey().isEmpty() && !event.getGroupKey().equals(groupKey)) {
                                batch = batch.subList(0, i);
                                break;
                            }
                        }
                    }
                }

                ListBuilder dataBuilder = ListMessage.newBuilder();
                int size = batch.size();
                ArrayList rowIds = new ArrayList<>(batch.size());
                // Consent decides what each bundle keeps: identifier extras only with both the app
                // flag and AD_STORAGE, count and offset only with AD_STORAGE, and the limit field
                // only with ANALYTICS_STORAGE.
                boolean keepIdentifier = getConfig().isAppFlagEnabled(nextAppId)
                        && getConsentSettings(nextAppId).isEnabled(ConsentType.AD_STORAGE);
                boolean adStorageGranted = getConsentSettings(nextAppId).isEnabled(ConsentType.AD_STORAGE);
                boolean analyticsStorageGranted = getConsentSettings(nextAppId).isEnabled(ConsentType.ANALYTICS_STORAGE);
                SharedSource.flushAll();
                // Grouping data stays in the bundles only when both the global flag and the app's
                // flag are on; otherwise clearSize removes it below.
                boolean eventGroupingEnabled = getConfig().getBooleanFlag(null, ConfigRegistry.eventGroupingFlag)
                        && getConfig().getBooleanFlag(nextAppId, ConfigRegistry.appEventGroupingFlag);

                for (int i = 0; i < size; i++) {
                    // rowIds is filled in the same order as the bundles added to dataBuilder, so
                    // the two lists correspond index by index.
                    RecordBuilder builder = (RecordBuilder) ((EventProto) ((Pair) batch.get(i)).first).toBuilder();
                    rowIds.add((Long) ((Pair) batch.get(i)).second);
                    getConfig().requireContext();
                    // The builder's steps below are unnamed in this build: taken in its declaration order.
                    builder.clearSerial();
                    // Every bundle in the request gets the same start time, the now read near the
                    // top of this method.
                    builder.setStart(now);
                    builder.setModelName();
                    if (!keepIdentifier) {
                        builder.clearExtras();
                    }
                    if (!adStorageGranted) {
                        builder.clearCount();
                        builder.clearOffset();
                    }
                    if (!analyticsStorageGranted) {
                        builder.clearLimit();
                    }
                    // The app's key sets may add further flags, a rank, a session name or an owner
                    // taken from the target; see applyAppFlags.
                    applyAppFlags(nextAppId, builder);
                    if (!eventGroupingEnabled) {
                        builder.clearSize();
                    }
                    // The digest is taken over the bundle as built before setEnd, so the stored
                    // value does not cover itself.
                    if (getConfig().getBooleanFlag(nextAppId, ConfigRegistry.bundleHashFlag)) {
                        byte[] bytes = ((EventProto) builder.build()).toByteArray();
                        requireInitialized(settings);
                        builder.setEnd(settings.digestToLong(bytes));
                    }
                    dataBuilder.addItem(builder);
                }

                String debugString;
                // The readable form is built only when verbose logging (level 2, Log.VERBOSE) is
                // enabled for the logger's tag, so the formatting work is skipped otherwise.
                if (Log.isLoggable(getLogger().getLogTag(), 2)) {
                    requireInitialized(settings);
                    debugString = settings.formatRequest((ListMessage) dataBuilder.build());
                } else {
                    debugString = null;
                }
                requireInitialized(settings);
                // payload is the serialized request. Its length is logged, and it is the body
                // handed to the uploader.
                byte[] payload = ((ListMessage) dataBuilder.build()).toByteArray();

                SqliteConfigStore store = analyticsContext;
                requireInitialized(store);
                // With a per-app host prefix, the configured URL is kept but its authority becomes
                // the prefix, a decoded string and the original authority. Without a prefix, the
                // configured URL is used as it is.
                String hostPrefix = store.getUploadHostPrefix(nextAppId);
                String uploadUrl;
                if (!TextUtils.isEmpty(hostPrefix)) {
                    Uri uri = Uri.parse((String) ConfigRegistry.versionSetting.resolve(null));
                    Uri.Builder uriBuilder = uri.buildUpon();
                    String authority = uri.getAuthority();
                    uriBuilder.authority(hostPrefix + StringDecoder.decode("", "") + authority);
                    uploadUrl = uriBuilder.build().toString();
                } else {
                    uploadUrl = (String) ConfigRegistry.versionSetting.resolve(null);
                }

                try {
                    // The URL is parsed before pendingBatches and dirty are touched, so a
                    // MalformedURLException leaves no upload marked as in flight.
                    URL url = new URL(uploadUrl);
                    Preconditions.checkArgument(!rowIds.isEmpty());
                    // If ids are still pending here, the error is logged and the older list is
                    // kept, so these rows are not recorded for deletion.
                    if (pendingBatches != null) {
                        getLogger().getErrorLogger().log(StringDecoder.decode("", ""));
                    } else {
                        pendingBatches = new ArrayList<>(rowIds);
                    }
                    // The attempt time is stored before the request is posted.
                    configManager.uploadAttemptTime.setValue(now);
                    String firstAppId = StringDecoder.decode("", "");
                    // The decoded fallback is replaced by the first bundle's app id whenever the
                    // request holds at least one bundle, which is the case here because the batch
                    // is non-empty.
                    if (size > 0) {
                        firstAppId = dataBuilder.getItem().getAppId();
                    }
                    getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), firstAppId, payload.length, debugString);
                    // dirty stays set until onUploadResult, holding back deferred tasks while the
                    // request is out.
                    dirty = true;
                    requireInitialized(logFactory);
                    UploadResultHandler handler = new UploadResultHandler(this, nextAppId);
                    logFactory.checkOnWorkerThread();
                    logFactory.checkInitialized();
                    // The request is posted as an UploadTask2 with the payload and no extra
                    // headers; the UploadResultHandler built with this app id receives the
                    // outcome.
                    logFactory.host.getScheduler().post(new UploadTask2(logFactory, nextAppId, url, payload, null, handler));
                } catch (MalformedURLException e) {
                    getLogger().getErrorLogger().log(StringDecoder.decode("", ""),
                            Logger2.wrapKey(nextAppId), uploadUrl);
                }
            }
        } finally {
            // Runs on every exit path, including the early returns, so closed does not stay set
            // after this method.
            closed = false;
            runDeferredTasks();
        }
    }

    // The answer to an upload: sent rows leave the queue on success and stay for the next try otherwise.
    public final void onUploadResult(String appId, int statusCode, Throwable error) {
        // Must run on the worker after start(). pendingBatches is taken and nulled before anything
        // else, so the next uploadQueuedEvents call can start a new upload whatever the outcome of
        // this one.
        getScheduler().checkOnWorkerThread();
        requireReady();
        ArrayList sent = pendingBatches;
        pendingBatches = null;
        long now = getClock().currentTimeMillis();
        // Only HTTP 200 or 204 with no error counts as success: lastBatchPref gets the time and
        // the sent rows are deleted. Any other code, or an error, leaves the rows queued and
        // stamps lastRetryPref, which scheduleUpload uses to hold the next attempt back by the
        // minimum retry interval.
        if ((statusCode == 200 || statusCode == 204) && error == null) {
            configManager.lastBatchPref.setValue(now);
            if (sent != null && !sent.isEmpty()) {
                requireInitialized(database);
                database.deleteByIds(sent);
            }
        } else {
            getLogger().getWarnLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(appId), statusCode, error);
            configManager.lastRetryPref.setValue(now);
        }
        // dirty is cleared before the deferred tasks run, because runDeferredTasks refuses to run
        // while it is set; the next upload is then scheduled.
        dirty = false;
        runDeferredTasks();
        scheduleUpload();
    }

    /**
     * Chooses when the next upload should happen and arms the wake-up for it: a JobScheduler job
     * on API 24 and later, an inexact repeating alarm before that, and also an in-process alarm
     * for short delays. When offline it registers the change receiver instead. When nothing is
     * queued or analytics is off, it only unregisters the receiver and calls reschedule.
     */
    public final void scheduleUpload() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        // One-hour hold after lastTimestamp, measured on the elapsedRealtime scale. Example: a
        // mark taken 20 minutes ago leaves 2,400,000 ms, so only the receiver is dropped and
        // reschedule is called. Once the hour has passed, the mark is cleared and normal
        // scheduling follows. Math.abs makes a mark in the future count by the same distance.
        if (lastTimestamp > 0L) {
            Objects.requireNonNull((DefaultClock) getClock());
            long remaining = 3600000L - Math.abs(SystemClock.elapsedRealtime() - lastTimestamp);
            if (remaining > 0L) {
                getLogger().verboseLogger.log(StringDecoder.decode("", ""), remaining);
                getChangeReceiver().unregister();
                AlarmScheduler scheduler = alarmScheduler;
                requireInitialized(scheduler);
                scheduler.reschedule();
                return;
            }
            lastTimestamp = 0L;
        }
        // isDatabaseReady is true when its count query is non-zero or an app id is queued.
        if (appContext.isAnalyticsEnabled() && isDatabaseReady()) {
            Objects.requireNonNull((DefaultClock) getClock());
            long now = System.currentTimeMillis();
            getConfig();
            // Most configured durations here are clamped at 0 as they are read, so a negative
            // setting acts as no delay.
            long baseDelay = Math.max(0L, ((Long) ConfigRegistry.uploadDelayMs.resolve(null)).longValue());
            AppDataStore apdb = database;
            requireInitialized(apdb);
            boolean hasPending;
            // hasPending is true when either count query is non-zero. Pending work selects
            // pendingUploadIntervalMs, or overrideUploadIntervalMs when the system property is
            // non-empty and differs from the decoded value; otherwise uploadIntervalMs applies.
            if (apdb.queryLong(StringDecoder.decode("", ""), null) == 0L) {
                AppDataStore apdb2 = database;
                requireInitialized(apdb2);
                hasPending = apdb2.queryLong(StringDecoder.decode("", ""), null) != 0L;
            } else {
                hasPending = true;
            }
            long interval;
            if (hasPending) {
                MeasurementConfig config = getConfig();
                Objects.requireNonNull(config);
                String property = config.getSystemProperty(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(property) && !StringDecoder.decode("", "").equals(property)) {
                    getConfig();
                    interval = Math.max(0L, ((Long) ConfigRegistry.overrideUploadIntervalMs.resolve(null)).longValue());
                } else {
                    getConfig();
                    interval = Math.max(0L, ((Long) ConfigRegistry.pendingUploadIntervalMs.resolve(null)).longValue());
                }
            } else {
                getConfig();
                interval = Math.max(0L, ((Long) ConfigRegistry.uploadIntervalMs.resolve(null)).longValue());
            }
            long lastCheck = configManager.lastCheckPref.getValue();
            long lastBatch = configManager.lastBatchPref.getValue();
            AppDataStore apdb3 = database;
            requireInitialized(apdb3);
            // latest is the newer of two stored times. When both are 0, no upload time is computed
            // and next ends up as 0.
            long storedTime = apdb3.queryLongOrDefault(StringDecoder.decode("", ""), null, 0L);
            AppDataStore apdb4 = database;
            requireInitialized(apdb4);
            long latest = Math.max(storedTime, apdb4.queryLongOrDefault(StringDecoder.decode("", ""), null, 0L));
            long next;
            computed: {
                backoffExhausted: {
                    if (latest != 0L) {
                        // Times are folded towards the past: now - |t - now| gives the same result
                        // for a time d ms ahead of now as for one d ms behind it. Example with now
                        // at 10,000: latest 9,000 and latest 11,000 both give lastUpload 9,000.
                        long lastUpload = now - Math.abs(latest - now);
                        long sinceCheck = Math.abs(lastCheck - now);
                        long lastFailure = now - Math.abs(lastBatch - now);
                        // lastAttempt is the later of the folded last-check and last-failure
                        // times. The starting point is baseDelay after lastUpload. With pending
                        // work and a known attempt, it becomes the earlier of lastUpload and
                        // lastAttempt, plus the interval. It is then moved to lastAttempt plus the
                        // interval while that interval has not yet elapsed.
                        long lastAttempt = Math.max(now - sinceCheck, lastFailure);
                        next = baseDelay + lastUpload;
                        if (hasPending && lastAttempt > 0L) {
                            next = Math.min(lastUpload, lastAttempt) + interval;
                        }
                        ProtoParser utils = settings;
                        requireInitialized(utils);
                        if (!utils.isIntervalElapsed(lastAttempt, interval)) {
                            next = lastAttempt + interval;
                        }
                        // After a failure newer than the last upload, add growing backoff steps;
                        // nothing is scheduled once the steps run out.
                        if (lastFailure != 0L && lastFailure >= lastUpload) {
                            // Each step adds backoffStepMs times 2^step until next passes
                            // lastFailure, and the cap of 20 steps keeps 1L << step far from
                            // overflow. Example with next 1,000, lastFailure 5,000 and a step of
                            // 100: adding +100, +200, +400, +800 and +1,600 reaches 4,100, then
                            // +3,200 gives 7,300 and the loop stops.
                            int step = 0;
                            while (true) {
                                getConfig();
                                if (step >= Math.min(20, Math.max(0, ((Integer) ConfigRegistry.maxBackoffSteps.resolve(null)).intValue()))) {
                                    break backoffExhausted;
                                }
                                getConfig();
                                next += Math.max(0L, ((Long) ConfigRegistry.backoffStepMs.resolve(null)).longValue()) * (1L << step);
                                if (next > lastFailure) {
                                    break;
                                }
                                step++;
                            }
                        }
                        // Leaving through this label keeps the computed next; falling out of
                        // backoffExhausted instead reaches next = 0L.
                        break computed;
                    }
                }
                next = 0L;
            }
            // next is an absolute wall-clock time, and 0 means no upload is due.
            if (next != 0L) {
                NetworkStatusHelper network = this.logFactory;
                requireInitialized(network);
                if (network.isNetworkConnected()) {
                    long lastRetry = configManager.lastRetryPref.getValue();
                    getConfig();
                    long minRetryInterval = Math.max(0L, ((Long) ConfigRegistry.minRetryIntervalMs.resolve(null)).longValue());
                    ProtoParser utils = this.settings;
                    requireInitialized(utils);
                    // After a failed upload, target is held to at least lastRetry plus the minimum
                    // retry interval, but only while that interval has not yet elapsed.
                    long target = !utils.isIntervalElapsed(lastRetry, minRetryInterval) ? Math.max(next, lastRetry + minRetryInterval) : next;
                    getChangeReceiver().unregister();
                    Objects.requireNonNull((DefaultClock) getClock());
                    long delay = target - System.currentTimeMillis();
                    // A target already in the past is replaced by the configured minimum delay,
                    // and lastCheckPref is stamped so that the next computation counts this as a
                    // check.
                    if (delay <= 0L) {
                        getConfig();
                        delay = Math.max(0L, ((Long) ConfigRegistry.minDelayMs.resolve(null)).longValue());
                        LongPreference checkPref = configManager.lastCheckPref;
                        Objects.requireNonNull((DefaultClock) getClock());
                        checkPref.setValue(System.currentTimeMillis());
                    }
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), delay);
                    AlarmScheduler scheduler = alarmScheduler;
                    requireInitialized(scheduler);
                    scheduler.checkInitialized();
                    Objects.requireNonNull(scheduler.context);
                    Context context = scheduler.context.context;
                    // A disabled receiver or service is only logged at debug level; scheduling
                    // continues either way.
                    if (!EventParamValidator.isReceiverEnabled(context)) {
                        scheduler.context.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    }
                    if (!EventParamValidator.isAnalyticsServiceEnabled(context)) {
                        scheduler.context.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    }
                    scheduler.reschedule();
                    scheduler.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""), delay);
                    Objects.requireNonNull(scheduler.context.clock);
                    // triggerAt is on the elapsedRealtime clock, which the pre-24 alarm below uses
                    // with type 2 (ELAPSED_REALTIME).
                    long triggerAt = SystemClock.elapsedRealtime() + delay;
                    Objects.requireNonNull(scheduler.context);
                    // Short delays also get the in-process alarm listener, but only when it has
                    // nothing scheduled (scheduledTime 0), so a run it already holds is not
                    // replaced.
                    if (delay < Math.max(0L, ((Long) ConfigRegistry.alarmThresholdMs.resolve(null)).longValue())
                            && scheduler.getAlarmListener().scheduledTime == 0L) {
                        scheduler.getAlarmListener().schedule(delay);
                    }
                    Objects.requireNonNull(scheduler.context);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Context schedulerContext = scheduler.context.context;
                        ComponentName name = new ComponentName(schedulerContext, StringDecoder.decode("", ""));
                        int jobId = scheduler.getJobId();
                        PersistableBundle extras = new PersistableBundle();
                        ((BaseBundle) extras).putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        // The job may run from delay onward and must run by twice delay. Example:
                        // a delay of 60,000 ms gives a window from 60 s to 120 s.
                        JobInfo jobInfo = new JobInfo.Builder(jobId, name).setMinimumLatency(delay).setOverrideDeadline(delay + delay)
                                .setExtras(extras).build();
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        Method enqueueMethod = JobReflection.enqueueMethod;
                        JobScheduler jobScheduler = (JobScheduler) schedulerContext.getSystemService(StringDecoder.decode("", ""));
                        Objects.requireNonNull(jobScheduler);
                        // Schedule through the reflective method when present and permitted, else plainly.
                        if (JobReflection.enqueueMethod != null
                                && schedulerContext.checkSelfPermission(StringDecoder.decode("", "")) == 0) {
                            // The user id comes from the reflective user-handle method when it
                            // exists. A null result or an invocation failure falls back to 0, and
                            // a failure is also logged when ERROR (level 6) logging is on.
                            Method userHandleMethod = JobReflection.userHandleMethod;
                            int userId;
                            if (userHandleMethod != null) {
                                try {
                                    Integer result = (Integer) userHandleMethod.invoke(UserHandle.class);
                                    if (result != null) {
                                        userId = result;
                                    } else {
                                        userId = 0;
                                    }
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    if (Log.isLoggable(StringDecoder.decode("", ""), 6)) {
                                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                                    }
                                    userId = 0;
                                }
                            } else {
                                userId = 0;
                            }
                            Method enqueue = JobReflection.enqueueMethod;
                            String callerName = StringDecoder.decode("", "");
                            String tag = StringDecoder.decode("", "");
                            if (enqueue != null) {
                                try {
                                    // A successful reflective enqueue returns straight away; a
                                    // failed one is logged and falls through to the plain schedule
                                    // call.
                                    Integer result = (Integer) enqueue.invoke(jobScheduler, jobInfo, callerName, userId, tag);
                                    if (result != null) {
                                        result.intValue();
                                    }
                                    return;
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    Log.e(tag, StringDecoder.decode("", ""), e);
                                }
                            }
                            jobScheduler.schedule(jobInfo);
                        } else {
                            jobScheduler.schedule(jobInfo);
                        }
                    } else {
                        // Before API 24 the alarm repeats at the larger of the configured repeat
                        // interval and delay; with no AlarmManager, nothing is armed here.
                        AlarmManager alarmManager = scheduler.alarmManager;
                        if (alarmManager != null) {
                            Objects.requireNonNull(scheduler.context);
                            alarmManager.setInexactRepeating(2, triggerAt,
                                    Math.max(((Long) ConfigRegistry.repeatIntervalMs.resolve(null)).longValue(), delay),
                                    scheduler.createAlarmIntent());
                        }
                    }
                    return;
                }
                // Offline with an upload due: the connectivity receiver is registered once,
                // guarded by its registered flag, its connected field is seeded with the current
                // state, and reschedule is called without arming a job.
                getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                AppChangeReceiver changeReceiver = getChangeReceiver();
                changeReceiver.host.requireReady();
                changeReceiver.host.getScheduler().checkOnWorkerThread();
                if (!changeReceiver.registered) {
                    changeReceiver.host.appContext.context.registerReceiver(changeReceiver,
                            new IntentFilter(StringDecoder.decode("", "")));
                    NetworkStatusHelper status = changeReceiver.host.logFactory;
                    requireInitialized(status);
                    changeReceiver.connected = status.isNetworkConnected();
                    changeReceiver.host.getLogger().verboseLogger.log(StringDecoder.decode("", ""), changeReceiver.connected);
                    changeReceiver.registered = true;
                }
                AlarmScheduler scheduler = alarmScheduler;
                requireInitialized(scheduler);
                scheduler.reschedule();
                return;
            }
            // No due time: the receiver is dropped and reschedule is called.
            getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            getChangeReceiver().unregister();
            AlarmScheduler scheduler = alarmScheduler;
            requireInitialized(scheduler);
            scheduler.reschedule();
            return;
        }
        // Analytics is off or nothing is queued.
        getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        getChangeReceiver().unregister();
        AlarmScheduler scheduler = alarmScheduler;
        requireInitialized(scheduler);
        scheduler.reschedule();
    }

    /**
     * Requests the remote config for one app and posts the request to the network helper; the
     * answer reaches LogForwarder. An app with neither an instance id nor a user id skips the
     * network and goes straight to handleResponse with status 204 and no body.
     */
    public final void fetchRemote(AppSessionRecord appSessionRecord) {
        getScheduler().checkOnWorkerThread();

        if (TextUtils.isEmpty(appSessionRecord.getInstanceId()) && TextUtils.isEmpty(appSessionRecord.getUserId())) {
            String packageName = appSessionRecord.getPackageName();
            Preconditions.checkNotNull(packageName);
            handleResponse(packageName, 204, null, null, null);
            return;
        }

        MeasurementHelper helper = this.appConfig;
        Uri.Builder builder = new Uri.Builder();
        String instanceId = appSessionRecord.getInstanceId();
        // The instance id is preferred; the user id is used only when the instance id is empty.
        String fetchedKey = TextUtils.isEmpty(instanceId) ? appSessionRecord.getUserId() : instanceId;
        DeferredValue schemeSetting = ConfigRegistry.tokenSetting;
        Map headers = null;
        // Scheme and authority come from config settings, and the path is a decoded prefix
        // followed by the chosen id.
        Uri.Builder configUri = builder.scheme((String) schemeSetting.resolve(null))
                .encodedAuthority((String) ConfigRegistry.keySetting.resolve(null))
                .path(StringDecoder.decode("", "").concat(String.valueOf(fetchedKey)))
                .appendQueryParameter(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
        getConfig().requireContext();
        // The remaining query parameters are fixed values, including the numeric one passed as
        // given.
        configUri.appendQueryParameter(StringDecoder.decode("", ""), String.valueOf(74029L))
                .appendQueryParameter(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
        String url = builder.build().toString();

        try {
            String packageName = appSessionRecord.getPackageName();
            Preconditions.checkNotNull(packageName);
            // The URL is parsed before enabled is set, so a malformed URL is logged and leaves
            // enabled false.
            URL connection = new URL(url);
            getLogger().verboseLogger.log(StringDecoder.decode("", ""), packageName);

            SqliteConfigStore configStore = this.analyticsContext;
            requireInitialized(configStore);
            app.expr.ConsentSettings storedConfig = configStore.getConfig(packageName);

            SqliteConfigStore etagStore = this.analyticsContext;
            requireInitialized(etagStore);
            etagStore.checkOnWorkerThread();
            // The etag is read from the config store's in-memory map; handleResponse clears it
            // after a failed fetch.
            String etag = (String) etagStore.etags.getOrDefault(packageName, null);

            // Conditional request headers are only sent when a config is already stored
            if (storedConfig != null) {
                ParamMapImpl etagHeaders;
                // Example: a stored config with an etag and syncFlag off sends one header holding
                // that etag. With syncFlag on and a stored fetch time, the time is added to the
                // same map. With no stored config, headers stays null whatever etag exists.
                if (!TextUtils.isEmpty(etag)) {
                    etagHeaders = new ParamMapImpl<>();
                    etagHeaders.put(StringDecoder.decode("", ""), etag);
                } else {
                    etagHeaders = null;
                }
                Analytics.INSTANCE.get().isEnabled();
                if (getConfig().getBooleanFlag(null, ConfigRegistry.syncFlag)) {
                    SqliteConfigStore timeStore = this.analyticsContext;
                    requireInitialized(timeStore);
                    timeStore.checkOnWorkerThread();
                    String fetchTime = (String) timeStore.fetchTimes.getOrDefault(packageName, null);
                    if (!TextUtils.isEmpty(fetchTime)) {
                        headers = etagHeaders == null ? new ParamMapImpl<>() : etagHeaders;
                        headers.put(StringDecoder.decode("", ""), fetchTime);
                    } else {
                        headers = etagHeaders;
                    }
                } else {
                    headers = etagHeaders;
                }
            }

            // Set only once the URL is known to be valid; handleResponse clears it in its outer
            // finally.
            this.enabled = true;

            NetworkStatusHelper network = this.logFactory;
            requireInitialized(network);
            LogForwarder callback = new LogForwarder(this);
            network.checkOnWorkerThread();
            network.checkInitialized();
            network.host.getScheduler().post(new UploadTask2(network, packageName, connection, null, headers, callback));
        } catch (MalformedURLException e) {
            getLogger().errorLogger.log(StringDecoder.decode("", ""),
                    Logger2.wrapKey(appSessionRecord.getPackageName()), url);
        }
    }

    /**
     * Runs one event through conditional user properties inside one database transaction, then
     * processes it. The event is first enriched with the cached session's user property when the
     * cached app id matches, checked for usability, and filtered against the property's event
     * list. Timed-out and expired conditional properties are resolved first. Then properties
     * triggered by this event's name are activated, and finally the event and the events attached
     * to those triggers go to processEvent.
     */
    public final void uploadEvents(RequestRecord eventParamsRaw, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.appId);
        getScheduler().checkOnWorkerThread();
        requireReady();

        // userIdKey is the app id, and eventTimestamp is taken from the raw event before
        // enrichment.
        String userIdKey = conditionalUserProperty.appId;
        long eventTimestamp = eventParamsRaw.timestamp;

        EventParcel eventParams = EventParcel.fromRawEvent(eventParamsRaw);
        getScheduler().checkOnWorkerThread();
        String cachedAppId;
        ResourceInfo session;
        if (cachedSession != null && (cachedAppId = this.appId) != null && cachedAppId.equals(userIdKey)) {
            session = cachedSession;
        } else {
            session = null;
        }
        // With session null the helper receives no cached session; the final false is passed as
        // given.
        EventParamValidator.addUserPropertyToBundle(session, eventParams.params, false);
        RequestRecord event = eventParams.toRawEvent();
        requireInitialized(this.settings);

        // An event the parser rejects for this property is dropped without logging.
        if (!ProtoParser.isUsable(event, conditionalUserProperty)) {
            return;
        }
        // An inactive property only has its app record refreshed; the event is not stored.
        if (!conditionalUserProperty.active) {
            upsertUser(conditionalUserProperty);
            return;
        }

        List eventList = conditionalUserProperty.eventList;
        if (eventList != null) {
            // With an event list set, events named outside it are logged and dropped. Events
            // inside it get a decoded numeric parameter set to 1 before processing.
            if (!eventList.contains(event.name)) {
                getLogger().debugLogger.log(StringDecoder.decode("",
                        ""), userIdKey, event.name, event.label);
                return;
            }
            Bundle bundle = event.detail.getBundle();
            bundle.putLong(StringDecoder.decode("", ""), 1L);
            event = new RequestRecord(event.name, new EventParams2(bundle), event.label, event.timestamp);
        }

        AppDataStore transactionStore = this.database;
        requireInitialized(transactionStore);
        // The three phases and the final processing share one transaction on the store.
        // setTransactionSuccessful is reached only after all of them have returned, and
        // endTransaction runs in the finally in every case.
        transactionStore.beginTransaction();
        try {
            // Conditional properties whose trigger timed out
            AppDataStore timedOutStore = this.database;
            requireInitialized(timedOutStore);
            Preconditions.checkNotEmpty(userIdKey);
            timedOutStore.checkOnWorkerThread();
            timedOutStore.checkInitialized();
            List timedOutList;
            // A negative timestamp skips the query with a warning and yields an empty list; the
            // same guard is repeated for the expired and triggered queries below.
            if (eventTimestamp < 0L) {
                timedOutStore.host.getLogger().warnLogger
                        .log(StringDecoder.decode("",
                        ""), Logger2.wrapKey(userIdKey), eventTimestamp);
                timedOutList = Collections.emptyList();
            } else {
                String[] selectionArgs = {userIdKey, String.valueOf(eventTimestamp)};
                timedOutList = timedOutStore.queryConditionalProperties(StringDecoder.decode("",
                        ""), selectionArgs);
            }
            for (ConditionalPropertyParcel conditionalProperty : (List<ConditionalPropertyParcel>) timedOutList) {
                if (conditionalProperty != null) {
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                            appContext.uploader.formatFieldName(conditionalProperty.triggerEvent.name),
                            conditionalProperty.triggerEvent.getValue());
                    RequestRecord timedOutEvent = conditionalProperty.timedOutEvent;
                    if (timedOutEvent != null) {
                        // The timed-out event is re-stamped with this event's timestamp before it
                        // is processed, and the property is deleted whether or not it carried such
                        // an event.
                        processEvent(new RequestRecord(timedOutEvent, eventTimestamp), conditionalUserProperty);
                    }
                    AppDataStore deleteStore = this.database;
                    requireInitialized(deleteStore);
                    deleteStore.deleteProperty(userIdKey, conditionalProperty.triggerEvent.name);
                }
            }

            // Conditional properties that expired
            AppDataStore expiredStore = this.database;
            requireInitialized(expiredStore);
            Preconditions.checkNotEmpty(userIdKey);
            expiredStore.checkOnWorkerThread();
            expiredStore.checkInitialized();
            List expiredList;
            if (eventTimestamp < 0L) {
                expiredStore.host.getLogger().warnLogger
                        .log(StringDecoder.decode("",
                        ""), Logger2.wrapKey(userIdKey), eventTimestamp);
                expiredList = Collections.emptyList();
            } else {
                String[] selectionArgs = {userIdKey, String.valueOf(eventTimestamp)};
                expiredList = expiredStore.queryConditionalProperties(StringDecoder.decode("",
                        ""), selectionArgs);
            }
            // Expired payloads are collected first and processed after the loop, so each expired
            // property and its record are already deleted when those events run.
            ArrayList conditionalPropertiesToProcess = new ArrayList<>(expiredList.size());
            for (ConditionalPropertyParcel conditionalProperty : (List<ConditionalPropertyParcel>) expiredList) {
                if (conditionalProperty != null) {
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                            appContext.uploader.formatFieldName(conditionalProperty.triggerEvent.name),
                            conditionalProperty.triggerEvent.getValue());
                    AppDataStore propertyStore = this.database;
                    requireInitialized(propertyStore);
                    propertyStore.deleteRecord(userIdKey, conditionalProperty.triggerEvent.name);
                    RequestRecord payload = conditionalProperty.timedOutEventPayload;
                    if (payload != null) {
                        conditionalPropertiesToProcess.add(payload);
                    }
                    AppDataStore deleteStore = this.database;
                    requireInitialized(deleteStore);
                    deleteStore.deleteProperty(userIdKey, conditionalProperty.triggerEvent.name);
                }
            }
            for (RequestRecord item : (ArrayList<RequestRecord>) conditionalPropertiesToProcess) {
                processEvent(new RequestRecord(item, eventTimestamp), conditionalUserProperty);
            }

            // Conditional properties triggered by this event
            AppDataStore triggerStore = this.database;
            requireInitialized(triggerStore);
            String eventName = event.name;
            Preconditions.checkNotEmpty(userIdKey);
            Preconditions.checkNotEmpty(eventName);
            triggerStore.checkOnWorkerThread();
            triggerStore.checkInitialized();
            List triggeredList;
            if (eventTimestamp < 0L) {
                triggerStore.host.getLogger().warnLogger
                        .log(StringDecoder.decode("",
                        ""), Logger2.wrapKey(userIdKey), triggerStore.context.uploader.formatClassName(eventName), eventTimestamp);
                triggeredList = Collections.emptyList();
            } else {
                // Triggered properties are the ones matching this app, this event's name and the
                // timestamp, as selected by the query.
                String[] selectionArgs = {userIdKey, eventName, String.valueOf(eventTimestamp)};
                triggeredList = triggerStore.queryConditionalProperties(StringDecoder.decode("",
                        ""), selectionArgs);
            }
            ArrayList triggeredEvents = new ArrayList<>(triggeredList.size());
            for (ConditionalPropertyParcel conditionalProperty : (List<ConditionalPropertyParcel>) triggeredList) {
                if (conditionalProperty != null) {
                    UserAttribute attribute = conditionalProperty.triggerEvent;
                    String propertyName = conditionalProperty.name;
                    Preconditions.checkNotNull(propertyName);
                    String origin = conditionalProperty.origin;
                    String attributeName = attribute.name;
                    Object propertyValue = attribute.getValue();
                    Preconditions.checkNotNull(propertyValue);
                    // Activating a trigger stores the property's value as a user property record
                    // stamped with this event's timestamp. A failed save is logged, and processing
                    // continues.
                    EventRecord record = new EventRecord(propertyName, origin, attributeName, eventTimestamp, propertyValue);
                    AppDataStore recordStore = this.database;
                    requireInitialized(recordStore);
                    if (recordStore.saveEventRecord(record)) {
                        getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                                appContext.uploader.formatFieldName(record.key), record.value);
                    } else {
                        getLogger().errorLogger.log(StringDecoder.decode("", ""),
                                Logger2.wrapKey(conditionalProperty.name),
                                appContext.uploader.formatFieldName(record.key), record.value);
                    }
                    RequestRecord expiredEvent = conditionalProperty.expiredEvent;
                    if (expiredEvent != null) {
                        triggeredEvents.add(expiredEvent);
                    }
                    // The property is saved back as active, with its trigger event rebuilt from
                    // the stored record.
                    conditionalProperty.triggerEvent = new UserAttribute(record);
                    conditionalProperty.active = true;
                    AppDataStore propertyStore = this.database;
                    requireInitialized(propertyStore);
                    propertyStore.saveConditionalProperty(conditionalProperty);
                }
            }

            // The event itself is processed before the events attached to the triggers, each of
            // which is re-stamped with this event's timestamp.
            processEvent(event, conditionalUserProperty);
            for (RequestRecord item : (ArrayList<RequestRecord>) triggeredEvents) {
                processEvent(new RequestRecord(item, eventTimestamp), conditionalUserProperty);
            }

            AppDataStore successStore = this.database;
            requireInitialized(successStore);
            successStore.setTransactionSuccessful();
        } finally {
            AppDataStore endStore = this.database;
            requireInitialized(endStore);
            endStore.endTransaction();
        }
    }

    /**
     * Rebuilds the property for a stored app and passes the event to processEvent. It requires a
     * stored session with a non-empty gaAppId. A version that cannot be checked because the
     * package is unknown is logged, unless the event has the decoded name, and the event still
     * goes ahead. A known version mismatch drops the event.
     */
    public final void dispatchStored(RequestRecord event_params_raw, String app_id) {
        AppDataStore store = this.database;
        requireInitialized(store);
        AppSessionRecord session = store.getSessionRecord(app_id);

        if (session != null && !TextUtils.isEmpty(session.getGaAppId())) {
            Boolean versionMatches = isVersionMatching(session);
            if (versionMatches == null) {
                if (!StringDecoder.decode("", "").equals(event_params_raw.name)) {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(app_id));
                }
            } else if (!versionMatches) {
                getLogger().errorLogger.log(StringDecoder.decode("",
                        ""), Logger2.wrapKey(app_id));
                return;
            }

            Object creator = ConditionalUserProperty.CREATOR;
            String instanceId = session.getInstanceId();
            String gaAppId = session.getGaAppId();
            long lastActivityTime = session.getLastActivityTime();
            String deviceId = session.getDeviceId();
            long utcOffset = session.getUtcOffset();
            long sessionStart = session.getSessionStart();
            boolean adsEnabled = session.isAdsEnabled();
            String appName = session.getAppName();
            session.assertOnWorker();
            boolean measurementEnabled = session.isMeasurementEnabled();
            String userId = session.getUserId();
            session.context.getScheduler().checkOnWorkerThread();
            Boolean consentStatus = session.consentStatus;
            long lastSessionTime = session.getLastSessionTime();
            List eventFilters = session.getEventFilters();
            String consent = getConsentSettings(app_id).toCodeString();
            // Same field mapping and fixed values as buildUploadConfig, except that getGaAppId
            // supplies the third argument.
            processEvent(event_params_raw, new ConditionalUserProperty(app_id, instanceId, gaAppId, lastActivityTime, deviceId,
                    utcOffset, sessionStart, null, adsEnabled, false, appName, 0L, 0, measurementEnabled, false, userId,
                    consentStatus, lastSessionTime, eventFilters, consent, "", null));
            return;
        }
        getLogger().debugLogger.log(StringDecoder.decode("", ""), app_id);
    }

    /**
     * Prepares an event for the conditional-property pass. Missing parameters are copied from the
     * app's stored default bundle, and the parameters are trimmed to the app's batch limit. One
     * event name, with a matching decoded parameter value, also sets a user property from another
     * parameter when that parameter is non-empty. The prepared event then goes to uploadEvents.
     */
    public final void processEvent(RequestRecord eventParamsRaw, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotEmpty(conditionalUserProperty.appId);
        EventParcel eventParcel = EventParcel.fromRawEvent(eventParamsRaw);
        EventParamValidator validator = getUtils();
        Bundle params = eventParcel.params;
        AppDataStore store = this.database;
        requireInitialized(store);
        validator.copyMissingParams(params, store.readParamsBundle(conditionalUserProperty.appId));
        getUtils().truncateEventParams(eventParcel, getConfig().getEventBatchLimit(conditionalUserProperty.appId));
        RequestRecord event = eventParcel.toRawEvent();

        if (StringDecoder.decode("", "").equals(event.name) && StringDecoder.decode("",
                "").equals(event.detail.getString(StringDecoder.decode("", "")))) {
            String value = event.detail.getString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(value)) {
                setUserPropertyInternal(new UserAttribute(StringDecoder.decode("", ""), event.timestamp, value,
                        StringDecoder.decode("", "")), conditionalUserProperty);
            }
        }

        uploadEvents(event, conditionalUserProperty);
    }

    /**
     * Handles the answer to a config fetch for one app inside a transaction. HTTP 200, 204 or 304
     * with no error counts as success, and 404 also takes the success path. Any other code, or an
     * error, marks the session ended, drops the cached etag, stamps the failure time and
     * reschedules. On the success path the config is stored or kept, the session is stamped, and
     * the queue is uploaded at once when online with work waiting, otherwise scheduled.
     */
    public final void handleResponse(String appIdRef, int statusCode, Throwable error, byte[] body, Map resp) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        Preconditions.checkNotEmpty(appIdRef);
        try {
            // A null body becomes an empty array, so its length can be logged and it can be
            // stored.
            if (body == null) {
                body = new byte[0];
            }
            LogHelper verboseLogger = getLogger().verboseLogger;
            Integer bodyLength = body.length;
            verboseLogger.log(StringDecoder.decode("", ""), bodyLength);

            AppDataStore transactionStore = this.database;
            requireInitialized(transactionStore);
            transactionStore.beginTransaction();
            try {
                AppDataStore sessionStore = this.database;
                requireInitialized(sessionStore);
                AppSessionRecord session = sessionStore.getSessionRecord(appIdRef);

                boolean success = (statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null;

                // An unknown app only logs a warning; the transaction is still committed, with
                // nothing changed.
                if (session == null) {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""),
                            Logger2.wrapKey(appIdRef));
                } else if (!success && statusCode != 404) {
                    Objects.requireNonNull((DefaultClock) getClock());
                    session.setSessionEnd(System.currentTimeMillis());
                    AppDataStore store = this.database;
                    requireInitialized(store);
                    store.saveSessionRecord(session);
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), statusCode, error);

                    SqliteConfigStore configStore = this.analyticsContext;
                    requireInitialized(configStore);
                    configStore.checkOnWorkerThread();
                    configStore.etags.put(appIdRef, null);

                    LongPreference lastFailure = preferences.lastFailedFetch;
                    Objects.requireNonNull((DefaultClock) getClock());
                    lastFailure.setValue(System.currentTimeMillis());
                    // HTTP 503 and 429 also stamp the backoff time, on top of the failure time.
                    if (statusCode == 503 || statusCode == 429) {
                        LongPreference backoff = preferences.lastBackoff;
                        Objects.requireNonNull((DefaultClock) getClock());
                        backoff.setValue(System.currentTimeMillis());
                    }
                    scheduleUpload();
                } else {
                    List etagHeader;
                    if (resp != null) {
                        etagHeader = (List) resp.get(StringDecoder.decode("", ""));
                    } else {
                        etagHeader = null;
                    }
                    // Only the first value of each header is used; a missing or empty header gives
                    // null.
                    String etag = etagHeader != null && !etagHeader.isEmpty() ? (String) etagHeader.get(0) : null;
                    Analytics.INSTANCE.get().isEnabled();
                    String fetchTime;
                    if (getConfig().getBooleanFlag(null, ConfigRegistry.syncFlag)) {
                        List timeHeader;
                        if (resp != null) {
                            timeHeader = (List) resp.get(StringDecoder.decode("", ""));
                        } else {
                            timeHeader = null;
                        }
                        if (timeHeader != null && !timeHeader.isEmpty()) {
                            fetchTime = (String) timeHeader.get(0);
                        } else {
                            fetchTime = null;
                        }
                    } else {
                        fetchTime = null;
                    }

                    // A new body replaces the stored config except on 404 and 304. Those two codes
                    // keep an existing config and, when there is none, store an empty entry with
                    // no etag or time. Example: a 304 for an app with a stored config changes
                    // nothing, while a 404 for an app never fetched stores an empty entry.
                    if (statusCode != 404 && statusCode != 304) {
                        SqliteConfigStore configStore = this.analyticsContext;
                        requireInitialized(configStore);
                        configStore.storeConfig(appIdRef, body, etag, fetchTime);
                    } else {
                        SqliteConfigStore configStore = this.analyticsContext;
                        requireInitialized(configStore);
                        if (configStore.getConfig(appIdRef) == null) {
                            SqliteConfigStore emptyStore = this.analyticsContext;
                            requireInitialized(emptyStore);
                            emptyStore.storeConfig(appIdRef, null, null, null);
                        }
                    }

                    Objects.requireNonNull((DefaultClock) getClock());
                    session.setLastEventTime(System.currentTimeMillis());
                    AppDataStore store = this.database;
                    requireInitialized(store);
                    store.saveSessionRecord(session);
                    if (statusCode == 404) {
                        getLogger().warnLoggerFiltered.log(StringDecoder.decode("",
                                ""), appIdRef);
                    } else {
                        getLogger().verboseLogger.log(StringDecoder.decode("",
                                ""), statusCode, bodyLength);
                    }

                    NetworkStatusHelper network = this.logFactory;
                    requireInitialized(network);
                    // Called before setTransactionSuccessful below, so the queue upload starts
                    // while this transaction is still open.
                    if (network.isNetworkConnected() && isDatabaseReady()) {
                        uploadQueuedEvents();
                    } else {
                        scheduleUpload();
                    }
                }

                AppDataStore successStore = this.database;
                requireInitialized(successStore);
                successStore.setTransactionSuccessful();
            } finally {
                AppDataStore endStore = this.database;
                requireInitialized(endStore);
                endStore.endTransaction();
            }
        } finally {
            // enabled is cleared in the outer finally so that a thrown exception cannot leave the
            // fetch marked as running; deferred tasks then get their chance to run.
            this.enabled = false;
            runDeferredTasks();
        }
    }

    /**
     * Registers or refreshes an app from a ConditionalUserProperty inside one transaction. It
     * reconciles the session-flag user property, wipes the app's stored rows when its identity
     * changed, reports a version change, and upserts the app record. When no metadata is stored
     * yet, it also sets the hourly property and sends an event carrying install details. An app
     * that is already known gets an event only when property.expired is set.
     */
    public final void processAppRecord(ConditionalUserProperty property) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.appId);
        // Without a gmpAppId or parameters value, nothing is done.
        if (!hasIdentifier(property)) {
            return;
        }
        AppDataStore lookupStore = database;
        requireInitialized(lookupStore);
        AppSessionRecord existing = lookupStore.getSessionRecord(property.appId);
        // An existing record without an instance id that is now given one has lastEventTime reset
        // to 0 and its stored config cleared.
        if (existing != null && TextUtils.isEmpty(existing.getInstanceId()) && !TextUtils.isEmpty(property.gmpAppId)) {
            existing.setLastEventTime(0L);
            AppDataStore sessionStore = database;
            requireInitialized(sessionStore);
            sessionStore.saveSessionRecord(existing);
            SqliteConfigStore configStore = this.analyticsContext;
            requireInitialized(configStore);
            configStore.clearConfig(property.appId);
        }
        if (!property.active) {
            upsertUser(property);
            return;
        }
        long timestamp = property.expiredEventTimestamp;
        // A zero timestamp is replaced by the current time.
        if (timestamp == 0L) {
            timestamp = ((DefaultClock) getClock()).currentTimeMillis();
        }
        appContext.getAccountChecker().reset();
        int type = property.eventCount;
        // Only types 0 and 1 are known; any other value is logged and treated as 0. The type picks
        // which metadata key is looked up below and which event is sent.
        if (type != 0 && type != 1) {
            getLogger().getWarnLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(property.appId), type);
            type = 0;
        }
        AppDataStore transactionStore = database;
        requireInitialized(transactionStore);
        transactionStore.beginTransaction();
        try {
            AppDataStore propertyStore = database;
            requireInitialized(propertyStore);
            EventRecord record = propertyStore.getEventRecord(property.appId, StringDecoder.decode("", ""));
            // The stored property is touched only when it is absent or its origin equals the
            // decoded origin. A set sessionFlag writes 1 or 0, skipped when the stored value
            // already matches. A null flag with a stored record clears that record through
            // setUserProperty.
            if (record == null || StringDecoder.decode("", "").equals(record.origin)) {
                if (property.sessionFlag != null) {
                    UserAttribute attribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(true != property.sessionFlag.booleanValue() ? 0L : 1L), StringDecoder.decode("", ""));
                    if (record == null || !record.value.equals(attribute.getValue())) {
                        setUserPropertyInternal(attribute, property);
                    }
                } else if (record != null) {
                    UserAttribute cleared = new UserAttribute(StringDecoder.decode("", ""), timestamp, null, StringDecoder.decode("", ""));
                    setUserProperty(cleared, property);
                }
            }
            AppDataStore appStore = database;
            requireInitialized(appStore);
            String appId = property.appId;
            Preconditions.checkNotNull(appId);
            AppSessionRecord appRecord = appStore.getSessionRecord(appId);
            // A changed identity, as judged by isDifferentValue over the instance and user ids,
            // deletes the app's rows from a series of tables, plus one more table when traceFlag
            // is on. appRecord is then nulled, so no version-change event follows.
            if (appRecord != null && getUtils().isDifferentValue(property.gmpAppId, appRecord.getInstanceId(), property.userId, appRecord.getUserId())) {
                getLogger().getWarnLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(appRecord.getPackageName()));
                AppDataStore deleteStore = database;
                requireInitialized(deleteStore);
                String packageName = appRecord.getPackageName();
                deleteStore.checkInitialized();
                deleteStore.checkOnWorkerThread();
                Preconditions.checkNotEmpty(packageName);
                // Removes every stored row of the app whose identity changed.
                try {
                    SQLiteDatabase writableDatabase = deleteStore.getDatabase();
                    String[] selectionArgs = {packageName};
                    int deleted = writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
                    FlagsManager.refresh();
                    if (deleteStore.manager.getMeasurementHelper().getBooleanFlag(null, ConfigRegistry.traceFlag)) {
                        deleted += writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
                    }
                    if (deleted > 0) {
                        // The deleted count is logged only when positive. A SQLite failure is
                        // logged, and the rest of the method continues.
                        deleteStore.manager.getLogger().getDebugLogger().log(StringDecoder.decode("", ""), packageName, deleted);
                    }
                } catch (SQLiteException e) {
                    deleteStore.manager.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(packageName), e);
                }
                appRecord = null;
            }
            if (appRecord != null) {
                // A version change is either a numeric code that differs from property.createdAt
                // or, when the stored code is Integer.MIN_VALUE, a stored gaAppId that differs
                // from property.appInstanceId. Either case sends an event carrying the previous
                // gaAppId.
                boolean versionChanged = appRecord.getLastActivityTime() != Integer.MIN_VALUE && appRecord.getLastActivityTime() != property.createdAt;
                String gaAppId = appRecord.getGaAppId();
                boolean gaAppIdChanged = appRecord.getLastActivityTime() == Integer.MIN_VALUE && gaAppId != null && !gaAppId.equals(property.appInstanceId);
                if (gaAppIdChanged | versionChanged) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("", ""), gaAppId);
                    EventParams2 params = new EventParams2(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    uploadEvents(new RequestRecord(name, params, origin, timestamp), property);
                }
            }
            // The app record is written after the version check, so that check compares against
            // the values stored before this call.
            upsertUser(property);
            EventRecord2 metadata;
            int metadataType;
            if (type == 0) {
                AppDataStore metadataStore = database;
                requireInitialized(metadataStore);
                metadata = metadataStore.getEventMetadata(property.appId, StringDecoder.decode("", ""));
                metadataType = 0;
            } else {
                AppDataStore metadataStore = database;
                requireInitialized(metadataStore);
                metadata = metadataStore.getEventMetadata(property.appId, StringDecoder.decode("", ""));
                metadataType = 1;
            }
            if (metadata == null) {
                // Start of the next full hour.
                long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                if (metadataType == 0) {
                    // Example: a timestamp of 7,200,001 gives 10,800,000. A timestamp exactly on
                    // the hour, such as 7,200,000, also gives 10,800,000, so the value is the
                    // following hour, not the current one.
                    UserAttribute hourAttribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(nextHour), StringDecoder.decode("", ""));
                    setUserPropertyInternal(hourAttribute, property);
                    getScheduler().checkOnWorkerThread();
                    // A version check then tries to bind a service from one expected package. An
                    // empty app id, an unsupported version, no package manager, no matching
                    // service or a wrong package are only logged, and a RuntimeException from
                    // binding is caught and logged, so none of them stops the event below.
                    PlayServicesVersionCheck versionCheck = this.playServicesCheck;
                    Preconditions.checkNotNull(versionCheck);
                    String targetAppId = property.appId;
                    if (targetAppId == null || targetAppId.isEmpty()) {
                        versionCheck.measurement.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
                    } else {
                        versionCheck.measurement.getScheduler().checkOnWorkerThread();
                        if (!versionCheck.isVersionSupported()) {
                            versionCheck.measurement.getLogger().getInfoLogger().log(StringDecoder.decode("", ""));
                        } else {
                            ServiceConnection2 connection = new ServiceConnection2(versionCheck, targetAppId);
                            versionCheck.measurement.getScheduler().checkOnWorkerThread();
                            Intent intent = new Intent(StringDecoder.decode("", ""));
                            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                            PackageManager packageManager = versionCheck.measurement.getContext().getPackageManager();
                            if (packageManager == null) {
                                versionCheck.measurement.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
                            } else {
                                List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                                if (services == null || services.isEmpty()) {
                                    versionCheck.measurement.getLogger().getInfoLogger().log(StringDecoder.decode("", ""));
                                } else {
                                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                                    if (serviceInfo != null) {
                                        String servicePackage = serviceInfo.packageName;
                                        if (serviceInfo.name == null || !StringDecoder.decode("", "").equals(servicePackage) || !versionCheck.isVersionSupported()) {
                                            versionCheck.measurement.getLogger().getWarnLogger().log(StringDecoder.decode("", ""));
                                        } else {
                                            Intent bindIntent = new Intent(intent);
                                            try {
                                                // Flag 1 is Context.BIND_AUTO_CREATE; the debug log
                                                // records whether binding succeeded.
                                                boolean bound = ConnectionTracker.getInstance().bindService(versionCheck.measurement.getContext(), bindIntent, connection, 1);
                                                LogHelper channel = versionCheck.measurement.getLogger().getDebugLogger();
                                                String message = StringDecoder.decode("", "");
                                                String boundText = StringDecoder.decode("", "");
                                                String notBoundText = StringDecoder.decode("", "");
                                                channel.logWithArg(message, true != bound ? notBoundText : boundText);
                                            } catch (RuntimeException e) {
                                                versionCheck.measurement.getLogger().getErrorLogger().log(StringDecoder.decode("", ""), e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    getScheduler().checkOnWorkerThread();
                    requireReady();
                    // Fixed parameters of the type-0 event: three decoded keys set to 1 and four
                    // set to 0, plus one more set to 1 when secondaryFlag is true.
                    Bundle bundle = new Bundle();
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    if (property.secondaryFlag) {
                        bundle.putLong(StringDecoder.decode("", ""), 1L);
                    }
                    String installAppId = property.appId;
                    Preconditions.checkNotNull(installAppId);
                    AppDataStore counterStore = database;
                    requireInitialized(counterStore);
                    Preconditions.checkNotEmpty(installAppId);
                    counterStore.checkOnWorkerThread();
                    counterStore.checkInitialized();
                    StringDecoder.decode("", "");
                    // Next value of a per-app counter, read before the install checks; it is added
                    // to the event only when it is 0 or more.
                    long counter = counterStore.nextCounterValue(installAppId);
                    if (appContext.getContext().getPackageManager() == null) {
                        getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(installAppId));
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = PackageManagerHolder.of(appContext.getContext()).getPackageInfo(installAppId, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(installAppId), e);
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            long firstInstallTime = packageInfo.firstInstallTime;
                            if (firstInstallTime != 0L) {
                                boolean firstInstall;
                                // An install that was never updated (first install time equal to
                                // last update time) is reported as 1, an updated one as 0. For an
                                // updated app an extra decoded parameter is set to 1, unless
                                // sampleFlagTwo is on and the counter is non-zero. A first install
                                // time of 0 skips this property altogether.
                                if (firstInstallTime != packageInfo.lastUpdateTime) {
                                    if (getConfig().getBooleanFlag(null, ConfigRegistry.sampleFlagTwo)) {
                                        if (counter == 0L) {
                                            bundle.putLong(StringDecoder.decode("", ""), 1L);
                                            firstInstall = false;
                                            counter = 0L;
                                        } else {
                                            firstInstall = false;
                                        }
                                    } else {
                                        bundle.putLong(StringDecoder.decode("", ""), 1L);
                                        firstInstall = false;
                                    }
                                } else {
                                    firstInstall = true;
                                }
                                UserAttribute installAttribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(firstInstall ? 1L : 0L), StringDecoder.decode("", ""));
                                setUserPropertyInternal(installAttribute, property);
                            }
                        }
                        ApplicationInfo applicationInfo;
                        try {
                            applicationInfo = PackageManagerHolder.of(appContext.getContext()).getApplicationInfo(installAppId, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().getErrorLogger().log(StringDecoder.decode("", ""), Logger2.wrapKey(installAppId), e);
                            applicationInfo = null;
                        }
                        if (applicationInfo != null) {
                            // ApplicationInfo flag 1 is FLAG_SYSTEM and 0x80 is
                            // FLAG_UPDATED_SYSTEM_APP; each one sets its own decoded parameter to
                            // 1.
                            if ((applicationInfo.flags & 1) != 0) {
                                bundle.putLong(StringDecoder.decode("", ""), 1L);
                            }
                            if ((applicationInfo.flags & 0x80) != 0) {
                                bundle.putLong(StringDecoder.decode("", ""), 1L);
                            }
                        }
                    }
                    if (counter >= 0L) {
                        bundle.putLong(StringDecoder.decode("", ""), counter);
                    }
                    EventParams2 params = new EventParams2(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    processEvent(new RequestRecord(name, params, origin, timestamp), property);
                } else {
                    // Type-1 path: the same hourly property, then a smaller event with three
                    // parameters set to 1 and a fourth when secondaryFlag is true. No install
                    // details are gathered and no service is bound.
                    UserAttribute hourAttribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(nextHour), StringDecoder.decode("", ""));
                    setUserPropertyInternal(hourAttribute, property);
                    getScheduler().checkOnWorkerThread();
                    requireReady();
                    Bundle bundle = new Bundle();
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    if (property.secondaryFlag) {
                        bundle.putLong(StringDecoder.decode("", ""), 1L);
                    }
                    EventParams2 params = new EventParams2(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    processEvent(new RequestRecord(name, params, origin, timestamp), property);
                }
            } else if (property.expired) {
                Bundle bundle = new Bundle();
                EventParams2 params = new EventParams2(bundle);
                String name = StringDecoder.decode("", "");
                String origin = StringDecoder.decode("", "");
                processEvent(new RequestRecord(name, params, origin, timestamp), property);
            }
            AppDataStore commitStore = database;
            requireInitialized(commitStore);
            commitStore.setTransactionSuccessful();
        } finally {
            AppDataStore endStore = database;
            requireInitialized(endStore);
            endStore.endTransaction();
        }
    }

    /**
     * Removes one conditional property inside a transaction, after refreshing the app record. When
     * the stored copy was active, its user property record is deleted too. A timed-out payload on
     * the argument is rebuilt with the stored property's origin and processed. An unknown property
     * is only logged, and an inactive caller only gets its app record refreshed.
     */
    public final void clearConditionalProperty(ConditionalPropertyParcel cup, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(cup);
        Preconditions.checkNotEmpty(cup.name);
        Preconditions.checkNotNull(cup.triggerEvent);
        Preconditions.checkNotEmpty(cup.triggerEvent.name);
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasIdentifier(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            AppDataStore app = this.database;
            requireInitialized(app);
            app.beginTransaction();
            try {
                upsertUser(conditionalUserProperty);
                String name = cup.name;
                Preconditions.checkNotNull(name);
                AppDataStore app2 = this.database;
                requireInitialized(app2);
                ConditionalPropertyParcel audienceUserProperty = app2.getConditionalProperty(name, cup.triggerEvent.name);
                if (audienceUserProperty != null) {
                    getLogger().debugLogger.log(StringDecoder.decode("", ""), cup.name, this.appContext.uploader.formatFieldName(cup.triggerEvent.name));
                    AppDataStore app3 = this.database;
                    requireInitialized(app3);
                    app3.deleteProperty(name, cup.triggerEvent.name);
                    if (audienceUserProperty.active) {
                        AppDataStore app4 = this.database;
                        requireInitialized(app4);
                        app4.deleteRecord(name, cup.triggerEvent.name);
                    }
                    RequestRecord event = cup.timedOutEventPayload;
                    if (event != null) {
                        EventParams2 detail = event.detail;
                        Bundle bundle = detail != null ? detail.getBundle() : null;
                        EventParamValidator helper = getUtils();
                        RequestRecord event2 = cup.timedOutEventPayload;
                        Preconditions.checkNotNull(event2);
                        // Built from the payload's name, bundle and timestamp under the property's
                        // name; the final true is passed as given.
                        RequestRecord processed = helper.createEventRecord(name, event2.name, bundle, audienceUserProperty.origin, cup.timedOutEventPayload.timestamp, true);
                        Preconditions.checkNotNull(processed);
                        processEvent(processed, conditionalUserProperty);
                    }
                } else {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(cup.name), this.appContext.uploader.formatFieldName(cup.triggerEvent.name));
                }
                AppDataStore app5 = this.database;
                requireInitialized(app5);
                app5.setTransactionSuccessful();
            } finally {
                AppDataStore app6 = this.database;
                requireInitialized(app6);
                app6.endTransaction();
            }
        }
    }

    /**
     * Clears a user property for the app. One decoded name with a set sessionFlag is not cleared
     * but rewritten to 1 or 0 from that flag. Otherwise the record is deleted inside a transaction
     * after refreshing the app record, and for one decoded name a second record is deleted first.
     */
    public final void setUserProperty(UserAttribute userAttribute, ConditionalUserProperty conditionalUserProperty) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasIdentifier(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
            } else if (StringDecoder.decode("", "").equals(userAttribute.name) && conditionalUserProperty.sessionFlag != null) {
                getLogger().debugLogger.logMessage(StringDecoder.decode("", ""));
                Object obj = UserAttribute.CREATOR;
                setUserPropertyInternal(new UserAttribute(StringDecoder.decode("", ""), ((DefaultClock) getClock()).currentTimeMillis(), Long.valueOf(!conditionalUserProperty.sessionFlag.booleanValue() ? 0L : 1L), StringDecoder.decode("", "")), conditionalUserProperty);
            } else {
                getLogger().debugLogger.log(StringDecoder.decode("", ""), this.appContext.uploader.formatFieldName(userAttribute.name));
                AppDataStore app = this.database;
                requireInitialized(app);
                app.beginTransaction();
                try {
                    upsertUser(conditionalUserProperty);
                    if (StringDecoder.decode("", "").equals(userAttribute.name)) {
                        AppDataStore app2 = this.database;
                        requireInitialized(app2);
                        String str = conditionalUserProperty.appId;
                        Preconditions.checkNotNull(str);
                        app2.deleteRecord(str, StringDecoder.decode("", ""));
                    }
                    AppDataStore app3 = this.database;
                    requireInitialized(app3);
                    String str2 = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(str2);
                    app3.deleteRecord(str2, userAttribute.name);
                    AppDataStore app4 = this.database;
                    requireInitialized(app4);
                    app4.setTransactionSuccessful();
                    getLogger().debugLogger.log(StringDecoder.decode("", ""), this.appContext.uploader.formatFieldName(userAttribute.name));
                } finally {
                    AppDataStore app5 = this.database;
                    requireInitialized(app5);
                    app5.endTransaction();
                }
            }
        }
    }

    /**
     * Deletes the app's stored rows from a series of tables. The ids of an upload in flight are
     * first copied into pendingEvents. A SQLite failure is only logged. An active property then
     * rebuilds the app's records through processAppRecord.
     */
    public final void deleteAllUserData(ConditionalUserProperty conditionalUserProperty) {
        if (this.pendingBatches != null) {
            this.pendingEvents = new ArrayList();
            this.pendingEvents.addAll(this.pendingBatches);
        }
        AppDataStore app = this.database;
        requireInitialized(app);
        String str = conditionalUserProperty.appId;
        Preconditions.checkNotNull(str);
        Preconditions.checkNotEmpty(str);
        app.checkOnWorkerThread();
        app.checkInitialized();
        try {
            SQLiteDatabase writableDatabase = app.getDatabase();
            String[] selectionArgs = {str};
            int intValue = writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
            if (intValue > 0) {
                app.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""), str, intValue);
            }
        } catch (SQLiteException e) {
            app.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(str), e);
        }
        if (conditionalUserProperty.active) {
            processAppRecord(conditionalUserProperty);
        }
    }

    /**
     * Example: with cached id "a", a call with "b" and a null token is ignored; "a" with null
     * clears the cached token; "b" with a token replaces both fields.
     */
    public final void setSessionToken(String str, ResourceInfo sessionToken) {
        getScheduler().checkOnWorkerThread();
        String str2 = this.appId;
        // A different id without a token does not replace the cached one.
        if (str2 != null && !str2.equals(str) && sessionToken == null) {
            return;
        }
        this.appId = str;
        this.cachedSession = sessionToken;
    }

    /**
     * Stores a conditional property inside a transaction. A stored active copy keeps its origin,
     * creation time, timeout, trigger event name, expired event and trigger timestamp and origin;
     * only the value is new. A property without a trigger event name becomes active at once,
     * stamped with its creation time, and its expired event is processed. An active property also
     * writes its value as a user property record, and the property is saved in every case.
     */
    public final void setConditionalProperty(ConditionalPropertyParcel cup, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(cup);
        Preconditions.checkNotEmpty(cup.name);
        Preconditions.checkNotNull(cup.origin);
        Preconditions.checkNotNull(cup.triggerEvent);
        Preconditions.checkNotEmpty(cup.triggerEvent.name);
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasIdentifier(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            ConditionalPropertyParcel cup2 = new ConditionalPropertyParcel(cup);
            boolean shouldUpdateImmediately = false;
            cup2.active = false;
            AppDataStore app = this.database;
            requireInitialized(app);
            app.beginTransaction();
            try {
                AppDataStore app2 = this.database;
                requireInitialized(app2);
                String name = cup2.name;
                Preconditions.checkNotNull(name);
                ConditionalPropertyParcel audienceUserProperty = app2.getConditionalProperty(name, cup2.triggerEvent.name);
                // A differing origin is only logged; for an active stored copy, the stored origin
                // wins below.
                if (audienceUserProperty != null && !audienceUserProperty.origin.equals(cup2.origin)) {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""), this.appContext.uploader.formatFieldName(cup2.triggerEvent.name), cup2.origin, audienceUserProperty.origin);
                }
                if (audienceUserProperty != null && audienceUserProperty.active) {
                    cup2.origin = audienceUserProperty.origin;
                    cup2.creationTimestamp = audienceUserProperty.creationTimestamp;
                    cup2.triggerTimeout = audienceUserProperty.triggerTimeout;
                    cup2.triggerEventName = audienceUserProperty.triggerEventName;
                    cup2.expiredEvent = audienceUserProperty.expiredEvent;
                    cup2.active = true;
                    Object obj = UserAttribute.CREATOR;
                    UserAttribute eventMetadata = cup2.triggerEvent;
                    cup2.triggerEvent = new UserAttribute(eventMetadata.name, audienceUserProperty.triggerEvent.timestamp, eventMetadata.getValue(), audienceUserProperty.triggerEvent.origin);
                } else if (TextUtils.isEmpty(cup2.triggerEventName)) {
                    Object obj2 = UserAttribute.CREATOR;
                    UserAttribute eventMetadata2 = cup2.triggerEvent;
                    cup2.triggerEvent = new UserAttribute(eventMetadata2.name, cup2.creationTimestamp, eventMetadata2.getValue(), cup2.triggerEvent.origin);
                    cup2.active = true;
                    shouldUpdateImmediately = true;
                }
                if (cup2.active) {
                    UserAttribute eventMetadata3 = cup2.triggerEvent;
                    String propertyName = cup2.name;
                    Preconditions.checkNotNull(propertyName);
                    Object propertyValue = eventMetadata3.getValue();
                    Preconditions.checkNotNull(propertyValue);
                    EventRecord eventRecord = new EventRecord(propertyName, cup2.origin, eventMetadata3.name, eventMetadata3.timestamp, propertyValue);
                    AppDataStore app3 = this.database;
                    requireInitialized(app3);
                    if (app3.saveEventRecord(eventRecord)) {
                        getLogger().debugLogger.log(StringDecoder.decode("", ""), cup2.name, this.appContext.uploader.formatFieldName(eventRecord.key), eventRecord.value);
                    } else {
                        getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(cup2.name), this.appContext.uploader.formatFieldName(eventRecord.key), eventRecord.value);
                    }
                    if (shouldUpdateImmediately && cup2.expiredEvent != null) {
                        Object obj3 = RequestRecord.CREATOR;
                        processEvent(new RequestRecord(cup2.expiredEvent, cup2.creationTimestamp), conditionalUserProperty);
                    }
                }
                AppDataStore app4 = this.database;
                requireInitialized(app4);
                if (app4.saveConditionalProperty(cup2)) {
                    getLogger().debugLogger.log(StringDecoder.decode("", ""), cup2.name, this.appContext.uploader.formatFieldName(cup2.triggerEvent.name), cup2.triggerEvent.getValue());
                } else {
                    getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(cup2.name), this.appContext.uploader.formatFieldName(cup2.triggerEvent.name), cup2.triggerEvent.getValue());
                }
                AppDataStore app5 = this.database;
                requireInitialized(app5);
                app5.setTransactionSuccessful();
            } finally {
                AppDataStore app6 = this.database;
                requireInitialized(app6);
                app6.endTransaction();
            }
        }
    }

    /**
     * Updates the in-memory cache first, then writes the encoded settings with insert-or-replace.
     * A failed write (-1 or a SQLiteException) is only logged, so the cache can hold a value the
     * database lacks until the next successful write.
     */
    public final void storeConsent(String str, ConsentSettings consentSettings) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        this.configCache.put(str, consentSettings);
        AppDataStore app = this.database;
        requireInitialized(app);
        Preconditions.checkNotNull(str);
        app.checkOnWorkerThread();
        app.checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), str);
        contentValues.put(StringDecoder.decode("", ""), consentSettings.toCodeString());
        try {
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (app.getDatabase().insertWithOnConflict(StringDecoder.decode("", ""), null, contentValues, 5) == -1) {
                app.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(str));
            }
        } catch (SQLiteException e) {
            app.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(str), e);
        }
    }

    /**
     * Validates and stores one user property. A bad name or value is reported to listener with its
     * error code, the name cut to 24 characters and the offending length, which is 0 for non-text
     * values. A null normalized value stores nothing. One decoded name also bumps a counter
     * property by one from its stored long value, falling back to the metadata's firstTimestamp or
     * to 0. Example: a stored 4 becomes 5.
     */
    public final void setUserPropertyInternal(UserAttribute userAttribute, ConditionalUserProperty conditionalUserProperty) {
        String format;
        long longValue;
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasIdentifier(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            int code2 = getUtils().validateOriginName(userAttribute.name);
            if (code2 != 0) {
                EventParamValidator helper = getUtils();
                String str = userAttribute.name;
                getConfig();
                format = helper.truncateString(str, 24, true);
                String name = userAttribute.name;
                int length = name != null ? name.length() : 0;
                getUtils().sendErrorToCallback(this.listener, conditionalUserProperty.appId, code2, StringDecoder.decode("", ""), format, length);
                return;
            }
            int code = getUtils().validateUserPropertyValue(userAttribute.name, userAttribute.getValue());
            if (code != 0) {
                EventParamValidator helper2 = getUtils();
                String str2 = userAttribute.name;
                getConfig();
                format = helper2.truncateString(str2, 24, true);
                Object value = userAttribute.getValue();
                int length2 = (value == null || (!(value instanceof String) && !(value instanceof CharSequence))) ? 0 : value.toString().length();
                getUtils().sendErrorToCallback(this.listener, conditionalUserProperty.appId, code, StringDecoder.decode("", ""), format, length2);
                return;
            }
            Object normalize = getUtils().normalizeEventParam(userAttribute.name, userAttribute.getValue());
            if (normalize != null) {
                if (StringDecoder.decode("", "").equals(userAttribute.name)) {
                    String str3 = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(str3);
                    AppDataStore app = this.database;
                    requireInitialized(app);
                    EventRecord eventRecord = app.getEventRecord(str3, StringDecoder.decode("", ""));
                    if (eventRecord == null || !(eventRecord.value instanceof Long)) {
                        if (eventRecord != null) {
                            getLogger().warnLogger.log(StringDecoder.decode("", ""), eventRecord.value);
                        }
                        AppDataStore app2 = this.database;
                        requireInitialized(app2);
                        EventRecord2 metadata = app2.getEventMetadata(str3, StringDecoder.decode("", ""));
                        if (metadata != null) {
                            longValue = metadata.firstTimestamp;
                            getLogger().verboseLogger.log(StringDecoder.decode("", ""), longValue);
                        } else {
                            longValue = 0;
                        }
                    } else {
                        longValue = ((Long) eventRecord.value).longValue();
                    }
                    setUserPropertyInternal(new UserAttribute(StringDecoder.decode("", ""), userAttribute.timestamp, Long.valueOf(longValue + 1), userAttribute.origin), conditionalUserProperty);
                }
                String str4 = conditionalUserProperty.appId;
                Preconditions.checkNotNull(str4);
                String str5 = userAttribute.origin;
                Preconditions.checkNotNull(str5);
                EventRecord eventRecord2 = new EventRecord(str4, str5, userAttribute.name, userAttribute.timestamp, normalize);
                getLogger().verboseLogger.log(StringDecoder.decode("", ""), this.appContext.uploader.formatFieldName(eventRecord2.key), normalize);
                AppDataStore app3 = this.database;
                requireInitialized(app3);
                app3.beginTransaction();
                try {
                    if (StringDecoder.decode("", "").equals(eventRecord2.key)) {
                        AppDataStore app4 = this.database;
                        requireInitialized(app4);
                        EventRecord eventRecord3 = app4.getEventRecord(conditionalUserProperty.appId, StringDecoder.decode("", ""));
                        // Writing the decoded key with a changed value first deletes another
                        // record tied to it.
                        if (eventRecord3 != null && !eventRecord2.value.equals(eventRecord3.value)) {
                            AppDataStore app5 = this.database;
                            requireInitialized(app5);
                            app5.deleteRecord(conditionalUserProperty.appId, StringDecoder.decode("", ""));
                        }
                    }
                    upsertUser(conditionalUserProperty);
                    AppDataStore app6 = this.database;
                    requireInitialized(app6);
                    boolean storeUserProperty = app6.saveEventRecord(eventRecord2);
                    AppDataStore app7 = this.database;
                    requireInitialized(app7);
                    // The transaction is marked successful even when the save fails; that failure
                    // is reported to listener with code 9 instead.
                    app7.setTransactionSuccessful();
                    if (!storeUserProperty) {
                        getLogger().errorLogger.log(StringDecoder.decode("", ""), this.appContext.uploader.formatFieldName(eventRecord2.key), eventRecord2.value);
                        getUtils().sendErrorToCallback(this.listener, conditionalUserProperty.appId, 9, null, null, 0);
                    }
                } finally {
                    AppDataStore app8 = this.database;
                    requireInitialized(app8);
                    app8.endTransaction();
                }
            }
        }
    }

    // Day number since the epoch, shifted by a persisted random offset of up to one day.
    public final long getOffsetDayNumber() {
        Objects.requireNonNull((DefaultClock) getClock());
        long currentTimeMillis = System.currentTimeMillis();
        ConsentStore consentStore = this.configManager;
        consentStore.checkInitialized();
        consentStore.checkOnWorkerThread();
        long j = consentStore.dayOffset.getValue();
        // An offset of 0 means none exists yet, so a secure random value from 1 to 86,400,000 ms
        // is drawn once and persisted. Example: at 86,000,000 ms with an offset of 1,000,000, the
        // shifted time is 87,000 s, which is day 1, while the unshifted time is still in day 0.
        if (j == 0L) {
            EventParamValidator utils = consentStore.manager.getUtils();
            Random random = utils.getSecureRandom();
            j = random.nextInt(86400000) + 1L;
            consentStore.dayOffset.setValue(j);
        }
        return ((j + currentTimeMillis) / 1000) / 60 / 60 / 24;
    }

    /**
     * True when the property carries a non-empty gmpAppId or parameters value; the property
     * writers above return early without one.
     */
    public static final boolean hasIdentifier(ConditionalUserProperty info) {
        return !TextUtils.isEmpty(info.gmpAppId) || !TextUtils.isEmpty(info.parameters);
    }

    public final AppDataStore getStore() {
        final AppDataStore store = this.database;
        requireInitialized(store);
        return store;
    }

    /**
     * The receiver is created in start(), so this throws IllegalStateException before start() has
     * run.
     */
    public final AppChangeReceiver getChangeReceiver() {
        AppChangeReceiver session = this.receiver;
        if (session != null) {
            return session;
        }
        throw new IllegalStateException(StringDecoder.decode("",
                ""));
    }

    public final NoopStage getStage() {
        NoopStage cfg = this.noopStage;
        requireInitialized(cfg);
        return cfg;
    }

    public final ProtoParser getSettings() {
        ProtoParser eventUtils = this.settings;
        requireInitialized(eventUtils);
        return eventUtils;
    }

    public final EventParamValidator getUtils() {
        MeasurementManager serviceManager = this.appContext;
        Preconditions.checkNotNull(serviceManager);
        return serviceManager.getUtils();
    }

    @Override // app.measurement.AppComponents
    public final MiscUtils getExecutor() {
        throw null;
    }

    @Override // app.measurement.AppComponents
    public final Logger2 getLogger() {
        MeasurementManager serviceManager = this.appContext;
        Preconditions.checkNotNull(serviceManager);
        return serviceManager.getLogger();
    }

    public final void incrementActivityCount() {
        this.activityCount++;
    }

    /**
     * Throws IllegalStateException until start() has finished building the worker-side helpers.
     */
    public final void requireReady() {
        if (!this.initialized) {
            throw new IllegalStateException(StringDecoder.decode("",
                    ""));
        }
    }

    @Override // app.measurement.AppComponents
    public final TaskExecutor getScheduler() {
        final MeasurementManager measurementManager = this.appContext;
        Preconditions.checkNotNull(measurementManager);
        return measurementManager.getTaskExecutor();
    }

    /**
     * True when the first count query is non-zero or, failing that, some app id is queued; false
     * only when both come up empty.
     */
    public final boolean isDatabaseReady() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        requireInitialized(database);
        if (database.queryLong(StringDecoder.decode("", ""), null) == 0L) {
            requireInitialized(database);
            if (TextUtils.isEmpty(database.queryFirstAppId())) {
                return false;
            }
        }
        return true;
    }

    // Adds the count of the first record to the second when both carry the same key value,
    // then resets the first record's count to 1.
    public final boolean mergeCountRecords(ItemListBuilder a, ItemListBuilder b) {
        EventParam ae;
        EventParam be;
        // Both records are looked up by the same decoded keys, and a's name must equal the decoded
        // name or the check rejects the call.
        Preconditions.checkArgument(
                StringDecoder.decode("", "").equals(a.getName()));
        requireInitialized(settings);
        ae = ProtoParser.findEntry((EventBundleData)a.instance, StringDecoder.decode("", ""));
        String av = (ae == null) ? null : ae.getStringValue();

        requireInitialized(settings);
        be = ProtoParser.findEntry((EventBundleData)b.instance, StringDecoder.decode("", ""));
        String bv = (be == null) ? null : be.getStringValue();

        // A null or different value on b returns false and changes nothing; a match returns true
        // whether or not a count was moved.
        if (bv == null || !bv.equals(av)) {
            return false;
        }
        Preconditions.checkArgument(StringDecoder.decode("", "").equals(a.getName()));
        requireInitialized(settings);
        EventParam aEntry = ProtoParser.findEntry((EventBundleData)a.instance, StringDecoder.decode("", ""));
        if (aEntry != null) {
            if (aEntry.hasLongValue()) {
                // Example: with 3 on a and 4 on b, b ends at 7 and a at 1. With b at 0 or missing,
                // b becomes 3. A count of 0 or less on a moves nothing.
                if (aEntry.getLongValue() > 0L) {
                    long v = aEntry.getLongValue();
                    requireInitialized(settings);
                    EventParam bEntry = ProtoParser.findEntry((EventBundleData)b.instance, StringDecoder.decode("", ""));
                    if (bEntry != null && bEntry.getLongValue() > 0L) {
                        v = v + bEntry.getLongValue();
                    }
                    requireInitialized(settings);
                    ProtoParser.putValue(b, StringDecoder.decode("", ""), v);
                    requireInitialized(settings);
                    ProtoParser.putValue(a, StringDecoder.decode("", ""), 1L);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Creates or refreshes the stored session record for the property's app and returns it.
     * Consent is the stored setting narrowed by the property's channel. With ANALYTICS_STORAGE, a
     * name from eventCache becomes the installer value, and with AD_STORAGE a random token fills
     * an empty app version. The remaining fields are copied from the property, and the record is
     * written only when dirty.
     */
    public final AppSessionRecord upsertUser(ConditionalUserProperty property) {
        ConsentSettings consent;
        AppSessionRecord srec;
        String callerSdk;

        getScheduler().checkOnWorkerThread();
        requireReady();
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.appId);
        // A non-empty userId puts a fresh ElapsedTimer built from it in pendingCounts, replacing
        // any earlier one; applyAppFlags reads its name and start time.
        if (!property.userId.isEmpty()) {
            pendingCounts.put(property.appId, new ElapsedTimer(this,
                    property.userId));
        }

        AppDataStore database = this.database;
        requireInitialized(database);
        srec = database.getSessionRecord(property.appId);

        consent = getConsentSettings(property.appId);
        // intersect narrows the stored settings by the ones decoded from property.channel.
        consent = consent.intersect(ConsentSettings.fromString(property.channel));

        callerSdk = consent.isEnabled(ConsentType.ANALYTICS_STORAGE) ?
                eventCache.buildName(property.appId, property.hasSessionTimeout) :
                "";
        if (srec == null) {
            srec = new AppSessionRecord(appContext, property.appId);
            if (consent.isEnabled(ConsentType.AD_STORAGE)) {
                srec.setAppVersion(generateRandomToken(consent));
            }
            if (consent.isEnabled(ConsentType.ANALYTICS_STORAGE)) {
                srec.setInstallerPackage(callerSdk);
            }
        } else {
            // A changed installer value is stored. With hasSessionTimeout, and a lookup whose
            // first element differs from the decoded value, the app version is regenerated; then,
            // when one record exists and a second does not, that second record is created with
            // value 1.
            boolean isMatch = consent.isEnabled(ConsentType.ANALYTICS_STORAGE) && callerSdk != null;
            if (isMatch) {
                srec.context.getScheduler().checkOnWorkerThread();
                if (!callerSdk.equals(srec.installerPackage)) {
                            srec.setInstallerPackage(callerSdk);
                            if (property.hasSessionTimeout){
                                if (!StringDecoder.decode("", "")
                                        .equals(eventCache.lookupName(property.appId, consent).first)) {
                                    srec.setAppVersion(generateRandomToken(consent));
                                    AppDataStore database2 = this.database;
                                    requireInitialized(database2);
                                    if (database2.getEventRecord(property.appId,
                                            StringDecoder.decode("", "")) != null) {
                                        AppDataStore database3 = this.database;
                                        requireInitialized(database3);
                                        if (database3.getEventRecord(property.appId,
                                                StringDecoder.decode("", "")) == null) {
                                            Objects.requireNonNull((DefaultClock) getClock());
                                            long now = System.currentTimeMillis();
                                            EventRecord rename = new EventRecord(property.appId,
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", ""), now, 1L);
                                            AppDataStore db4 = this.database;
                                            requireInitialized(db4);
                                            db4.saveEventRecord(rename);
                                        }
                                    }
                                }
                            }
                }
                else {
                            // An unchanged installer, or no ANALYTICS_STORAGE, only fills an empty
                            // app version, and only under AD_STORAGE.
                            if (TextUtils.isEmpty(srec.getAppVersion())) {
                                if (consent.isEnabled(ConsentType.AD_STORAGE)) {
                                    srec.setAppVersion(generateRandomToken(consent));
                                }
                            }
                }
            } else {
                            if (TextUtils.isEmpty(srec.getAppVersion())) {
                                if (consent.isEnabled(ConsentType.AD_STORAGE)) {
                                    srec.setAppVersion(generateRandomToken(consent));
                                }
                            }
                }
        }
        srec.setInstanceId(property.gmpAppId);
        srec.setUserId(property.parameters);
        if (!TextUtils.isEmpty(property.originName)) {
            srec.setAppName(property.originName);
        }

        if (property.creationTimestamp != 0L) {
            srec.setUtcOffset(property.creationTimestamp);
        }
        if (!TextUtils.isEmpty(property.appInstanceId)) {
            srec.setGaAppId(property.appInstanceId);
        }
        // Copied as given, including zero values, while several fields above are copied only when
        // non-empty or non-zero.
        srec.setLastActivityTime(property.createdAt);
        String id = property.name;
        if (id != null) {
            srec.setDeviceId(id);
        }

        srec.setSessionStart(property.triggerTimestamp);
        srec.setAdsEnabled(property.active);
        if (!TextUtils.isEmpty(property.triggerEventName)) {
            srec.setPendingToken(property.triggerEventName);
        }

        srec.setMeasurementEnabled(property.hasSessionTimeout);
        Boolean micros = property.sessionFlag;
        srec.context.getScheduler().checkOnWorkerThread();
        // Uses null-safe equality, so a change between null and a value also marks the record
        // dirty.
        srec.dirty |= !ObjectHelper.equal(srec.consentStatus, micros);
        srec.consentStatus = micros;

        srec.setLastSessionTime(property.timeoutMillis);

        SharedSource.flushAll();
        if (getConfig().getBooleanFlag(null,
                ConfigRegistry.pollingFlag)
                && getConfig().getBooleanFlag(property.appId,
                ConfigRegistry.offlineFlag)) {
            srec.setReferrer(property.locale);
        }
        ConsentFlags.refresh();
        // With tracingFlag on, the event list is copied. Otherwise reportingFlag clears it to
        // null, and with neither flag on the stored filters stay as they were.
        if (getConfig().getBooleanFlag(null,
                ConfigRegistry.tracingFlag)) {
            srec.setEventFilters(property.eventList);
        } else {
            ConsentFlags.refresh();
            if (getConfig().getBooleanFlag(null,
                    ConfigRegistry.reportingFlag)) {
                srec.setEventFilters(null);
            }
        }

        srec.context.getScheduler().checkOnWorkerThread();
        boolean changed = srec.dirty;
        // Written only when dirty is set; the consent comparison above is one place that sets it.
        if (changed) {
            AppDataStore database5 = this.database;
            requireInitialized(database5);
            database5.saveSessionRecord(srec);
        }

        return srec;
    }

    public final MeasurementConfig getConfig() {
        MeasurementManager appContext = this.appContext;
        Preconditions.checkNotNull(appContext);
        return appContext.measurementHelper;
    }

    /**
     * Returns the app's consent settings from configCache. On a miss it reads the stored code
     * string, or a decoded default when no row exists, decodes it, and caches it through
     * storeConsent, which also writes the row back. A SQLiteException is logged with the query and
     * rethrown.
     */
    public final ConsentSettings getConsentSettings(String appId) {
        ConsentSettings settings = ConsentSettings.DEFAULT;
        getScheduler().checkOnWorkerThread();
        requireReady();
        ConsentSettings cached = (ConsentSettings)this.configCache.get(appId);
        if (cached == null) {
            AppDataStore store = this.database;
            requireInitialized(store);
            Preconditions.checkNotNull(appId);
            store.checkOnWorkerThread();
            store.checkInitialized();
            String[] selectionArgs = {appId};
            SQLiteDatabase dbInst = store.getDatabase();
            String sql = StringDecoder.decode("", "");
            String val;
            Cursor cursor = null;
            try {
                cursor = dbInst.rawQuery(sql, selectionArgs);
                val = cursor.moveToFirst() ? cursor.getString(0)
                        : StringDecoder.decode("", "");
            } catch (SQLiteException e) {
                store.getLogger().errorLogger.log(
                        StringDecoder.decode("", ""),
                        sql, e);
                throw e;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            cached = ConsentSettings.fromString(val);
            this.storeConsent(appId, cached);
        }

        return cached;
    }

    /**
     * 16 secure random bytes, read as a non-negative BigInteger (signum 1), are formatted with a
     * decoded pattern under Locale.US, which keeps the digits independent of the device locale.
     * Without AD_STORAGE the result is null.
     */
    public final String generateRandomToken(ConsentSettings settings) {
        if (settings.isEnabled(ConsentType.AD_STORAGE)) {
            byte[] buf = new byte[16];
            this.getUtils().getSecureRandom().nextBytes(buf);
            Locale locale = Locale.US;
            Object[] args = {new BigInteger(1, buf)};
            return String.format(locale, StringDecoder.decode("", ""),
                    args);
        }
        return null;
    }

    @Override
    public final Clock getClock() {
        MeasurementManager appContext = this.appContext;
        Preconditions.checkNotNull(appContext);
        return appContext.clock;
    }

    // Holds an exclusive lock on a file in the app's files directory and keeps the
    // version number stored in it in step with the current app version.
    public final void acquireLockAndCheckVersion() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        // hasPendingWork is set before anything can fail, so a failed lock or read is not retried
        // by a later call.
        if (!hasPendingWork) {
            hasPendingWork = true;

            getScheduler().checkOnWorkerThread();
            FileLock lock = this.fileLock;
            int ver = 0;
            boolean locked = false;
            // A lock that is still valid is reused; otherwise the file is opened and tryLock is
            // attempted.
            if (lock != null && lock.isValid()) {
                this.getLogger().verboseLogger.log(
                        StringDecoder.decode("", ""));
                locked = true;
            } else {
                Objects.requireNonNull(this.database.manager);
                File filesDir = this.appContext.context.getFilesDir();
                File lockFile = new File(filesDir,
                        StringDecoder.decode("", ""));

                try {
                    FileChannel channel = new RandomAccessFile(lockFile,
                            StringDecoder.decode("", "")).getChannel();
                    this.fileChannel = channel;
                    // tryLock returns null when another process holds the lock, and
                    // OverlappingFileLockException means this process already holds an overlapping
                    // one. Both leave locked false and skip the version check. The channel stays
                    // in fileChannel either way.
                    FileLock acquired = channel.tryLock();
                    this.fileLock = acquired;
                    if (acquired == null) {
                        this.getLogger().errorLogger.log(
                                StringDecoder.decode("", ""));
                    } else {
                        this.getLogger().verboseLogger.log(
                                StringDecoder.decode("", ""));
                        locked = true;
                    }
                } catch (FileNotFoundException e) {
                    this.getLogger().errorLogger.logWithArg(
                            StringDecoder.decode("", ""), e);
                } catch (IOException e) {
                    this.getLogger().errorLogger.logWithArg(
                            StringDecoder.decode("", ""), e);
                } catch (OverlappingFileLockException e) {
                    this.getLogger().warnLogger.logWithArg(
                            StringDecoder.decode("", ""), e);
                }
            }

            if (locked) {
                FileChannel channel = this.fileChannel;
                getScheduler().checkOnWorkerThread();
                if (channel != null && channel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);

                    try {
                        channel.position(0L);
                        int read = channel.read(buffer);
                        // Fewer than 4 bytes leave ver at 0. A read of -1 (empty file) is silent,
                        // and other short reads are warned about. ByteBuffer's default big-endian
                        // order is used for both reading and writing.
                        if (read != 4) {
                            if (read != -1) {
                                this.getLogger().warnLogger.logWithArg(
                                        StringDecoder.decode("", ""), read);
                            }
                        } else {
                            ((Buffer) buffer).flip();
                            ver = buffer.getInt();
                        }
                    } catch (IOException e) {
                        this.getLogger().errorLogger.logWithArg(
                                StringDecoder.decode("", ""), e);
                    }
                } else {
                    this.getLogger().errorLogger.log(
                            StringDecoder.decode("", ""));
                }

                AppInfoCollector systemServices = this.appContext.getSettings();
                systemServices.checkStarted();
                int appVersion = systemServices.appVersionCode;
                getScheduler().checkOnWorkerThread();
                // A stored version above the app's means a downgrade: it is logged and the file is
                // not rewritten.
                if (ver > appVersion) {
                    this.getLogger().errorLogger.log(StringDecoder.decode("", ""),
                            ver, appVersion);
                    return;
                }
                // An older or absent version is replaced: the file is truncated, the 4-byte code
                // is written and forced to disk, and the size is checked. Example: a new file
                // reads 0, the app code 120 is written, and the next run reads 120 and writes
                // nothing.
                if (ver < appVersion) {
                    FileChannel outChannel = this.fileChannel;
                    getScheduler().checkOnWorkerThread();
                    if (outChannel != null && outChannel.isOpen()) {
                        ByteBuffer out = ByteBuffer.allocate(4);
                        out.putInt(appVersion);
                        ((Buffer) out).flip();

                        boolean result = false;

                        try {
                            outChannel.truncate(0L);
                            outChannel.write(out);
                            outChannel.force(true);
                            if (outChannel.size() != 4L) {
                                this.getLogger().errorLogger.logWithArg(
                                        StringDecoder.decode("", ""), outChannel.size());
                            }
                            result = true;
                        } catch (IOException e) {
                            this.getLogger().errorLogger.logWithArg(
                                    StringDecoder.decode("", ""), e);
                        }

                        if (result) {
                            this.getLogger().verboseLogger.log(
                                    StringDecoder.decode("", ""), ver, appVersion);
                            return;
                        }
                    } else {
                        this.getLogger().errorLogger.log(
                                StringDecoder.decode("", ""));
                    }
                    // Reached only when the rewrite failed or the channel was closed.
                    this.getLogger().errorLogger.log(StringDecoder.decode("", ""),
                            ver, appVersion);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        MeasurementManager adapter = this.appContext;
        return adapter.context;
    }

    /**
     * Applies the app's stored key set to one outgoing bundle. Each block reloads the set with
     * ensureLoaded and tests it for decoded keys; a match sets a flag, a rank, an owner cut from
     * the target, or a session name. When the app has no key set, the builder is left unchanged.
     */
    public final void applyAppFlags(String appId, RecordBuilder builder) {
        SqliteConfigStore config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        Set flags = (Set)config.keySets.getOrDefault(appId, null);
        if (flags != null) {
            builder.ensureMutable();
            EventProto.addFlagsFromSet((EventProto) (builder.instance), flags);
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        Object keys = config.keySets.getOrDefault(appId, null);

        // Either of two decoded keys sets the first flag.
        if (keys != null &&
                (((Set)config.keySets.getOrDefault(appId, null)).contains(
                        StringDecoder.decode("", "")) ||
                ((Set)config.keySets.getOrDefault(appId, null)).contains(
                StringDecoder.decode("", "")))) {
            builder.ensureMutable();
            EventProto.setFlagOne((EventProto) (builder.instance));
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        keys = config.keySets.getOrDefault(appId, null);
        if (keys != null &&
                (((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", "")) ||
                ((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", "")))) {
            // With analyticsFlag on, the part of the target before the first occurrence of a
            // decoded string becomes the owner, and a target without it is left alone. With the
            // flag off, the second flag is set instead.
            if (getConfig().getBooleanFlag(appId, ConfigRegistry.analyticsFlag)) {
                String target = ((EventProto) builder.instance).getTarget();
                if (!TextUtils.isEmpty(target)) {
                    int firstDot = target.indexOf(StringDecoder.decode("", ""));
                    if (firstDot != -1) {
                        builder.setOwner(
                                target.substring(0, firstDot));
                    }
                }
            } else {
                builder.ensureMutable();
                EventProto.setFlagTwo((EventProto) (builder.instance));
            }
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        if (!((config.keySets.getOrDefault(appId, null) == null) ||
                !((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", ""))   ) ) {

            // The rank is the index of a named parameter in the bundle; -1, meaning absent, sets
            // nothing.
            int index = ProtoParser.indexOfName(builder, StringDecoder.decode("", ""));
            if (index != -1) {
                builder.ensureMutable();
                EventProto.setRank((EventProto) (builder.instance), index);
            }
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        keys = config.keySets.getOrDefault(appId, null);
        if ((keys == null ||
                !((Set)config.keySets.getOrDefault(appId, null)).contains(
                        StringDecoder.decode("", "")))) {
        } else {
            builder.ensureMutable();
            EventProto.setFlagThree((EventProto) (builder.instance));
        }
        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        if ((config.keySets.getOrDefault(appId, null)) == null ||
                !((Set)config.keySets.getOrDefault(appId, null)).contains(
                        StringDecoder.decode("", ""))) {
        } else {
            builder.ensureMutable();
            EventProto.resetDeadline((EventProto) (builder.instance));
            ElapsedTimer timestamp = (ElapsedTimer) pendingCounts.get(appId);

            // A new session name is generated once the cached one has outlived the configured interval.
            boolean stale = timestamp == null;
            if (!stale) {
                // Example: a startTime of 1,000,000 and a lifetime of 1,800,000 expire at
                // 2,800,000 on the elapsedRealtime scale. At 3,000,000 a new random name replaces
                // the entry.
                long expiry = timestamp.startTime + getConfig().getLongFlag(appId,
                        ConfigRegistry.sessionNameLifetime);
                Objects.requireNonNull((DefaultClock) getClock());
                stale = expiry < SystemClock.elapsedRealtime();
            }
            if (stale) {
                timestamp = new ElapsedTimer(this, getUtils().generateRandomId());
                pendingCounts.put(appId, timestamp);
            }
            String id = timestamp.name;
            builder.ensureMutable();
            EventProto.setSessionName((EventProto) (builder.instance), id);

        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkOnWorkerThread();
        config.ensureLoaded(appId);
        if ((config.keySets.getOrDefault(appId, null)) == null ||
                !((Set)config.keySets.getOrDefault(appId, null)).contains(
                        StringDecoder.decode("", ""))) {
        } else {
            builder.ensureMutable();
            EventProto.setFlagFive((EventProto) (builder.instance));
        }
    }
}
