/*
 * Sends measurement records, events and requests to a remote measurement service, and queues work
 * while that service is not bound. Callers go through runOrQueue: when connected the task runs at
 * once, otherwise it joins pendingTasks, a 60-second delayed runner is armed, and connectToService
 * starts a bind. connectToService picks one of two routes based on checkMeasurementEnabled, which
 * probes platform availability once and caches the answer. sendBatchedEvents drains records
 * persisted in the session database in chunks of 100 and replays each through the service.
 * buildRequestInfo gathers the app metadata sent with every request. Nearly every method must run
 * on the worker thread after the component has started.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import app.common.AvailabilityChecker;
import app.base.Preconditions;
import app.connection2.ConnectionTracker;
import app.core2.ScheduledAction;
import app.expr.ConfigProvider;
import app.expr.SharedSource;
import app.instant.PackageManagerHolder;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelReader;
import app.strings.StringDecoder;
import ads.clicks.TaskRunnable;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Extends LifecycleComponent, whose checkOnWorkerThread and checkStarted guards open most methods
 * here. The helper objects built in the constructor each receive this instance, so they can reach
 * manager and the shared fields below.
 */
public final class AnalyticsServiceClient extends LifecycleComponent {
    /**
     * The live remote binding. isConnected only tests this for null, and both onDisconnect and
     * disconnectService set it back to null.
     */
    public IMeasurementService service;
    /**
     * Cache for checkMeasurementEnabled. It is null until the first call computes it. It is
     * volatile so that getMeasurementEnabled, which has no thread check, sees the latest write.
     */
    public volatile Boolean playServicesAvailable;
    /**
     * Runnables waiting for a connection, kept in arrival order. runOrQueue refuses to add more
     * once 1000 are held, and flushPendingTasks runs them all and then empties the list.
     */
    public final ArrayList pendingTasks = new ArrayList();
    /**
     * scheduleUpload stamps this tracker with target.now() just before it schedules the check job.
     */
    public final SequenceTracker timer;
    /**
     * connectToService locks on this object, and its connected flag keeps two overlapping calls
     * from both starting a bind or client connect.
     */
    public final ServiceConnectionHandler serviceConnection;
    /**
     * scheduleUpload schedules this job with the configured fiveSecondTimeoutMs delay.
     */
    public final CheckJob scheduler;
    /**
     * runOrQueue arms this runner for 60000 ms each time it queues a task, and flushPendingTasks
     * cancels it once the queue has been drained.
     */
    public final ServiceStartTask delayedTaskRunner;

    public AnalyticsServiceClient(MeasurementManager measurementManager) {
        super(measurementManager);
        this.timer = new SequenceTracker(measurementManager.clock);
        this.serviceConnection = new ServiceConnectionHandler(this);
        this.scheduler = new CheckJob(this, measurementManager);
        this.delayedTaskRunner = new ServiceStartTask(this, measurementManager);
    }

    /**
     * Static disconnect callback. It reacts only while service is still set, so a repeated notice
     * for the same loss does nothing. It clears the binding and then reconnects at once, which
     * leaves later runOrQueue calls queueing rather than calling into a dead service.
     */
    public static void onDisconnect(AnalyticsServiceClient analyticsServiceClient, ComponentName componentName) {
        analyticsServiceClient.checkOnWorkerThread();
        if (analyticsServiceClient.service != null) {
            analyticsServiceClient.service = null;
            analyticsServiceClient.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""), componentName);
            analyticsServiceClient.checkOnWorkerThread();
            analyticsServiceClient.connectToService();
        }
    }

    /**
     * Builds request info without the timed entry (false) and hands the caller's AtomicReference
     * to a TaskRunnable in mode 3. That task runs now if connected, or later from the queue, so
     * the reference may not be filled when this method returns.
     */
    public final void fetchAppInstanceId(AtomicReference atomicReference) {
        checkOnWorkerThread();
        checkStarted();
        ConditionalUserProperty buildRequestInfo = buildRequestInfo(false);
        runOrQueue(new TaskRunnable(this, atomicReference, buildRequestInfo, 3));
    }

    /**
     * Replays stored records in rounds of up to 100 rows, for at most 1001 rounds. The loop
     * continues only while the last read returned exactly 100 rows. For example, 250 stored rows
     * give reads of 100, 100 and 50. The third round sets i to 50, which appends
     * abstractSafeParcelable and ends the loop. The passed parcel is therefore sent once, after
     * every stored record.
     */
    public final void sendBatchedEvents(IMeasurementService iMeasurementService, AbstractSafeParcelable abstractSafeParcelable, ConditionalUserProperty conditionalUserProperty) {
        RecordStore recordStore;
        List list;
        checkOnWorkerThread();
        checkStarted();
        checkInitialized();
        Objects.requireNonNull(this.manager);
        // Starts at 100 so that the first round always runs.
        int i = 100;
        for (int batchIndex = 0; batchIndex < 1001 && i == 100; batchIndex++) {
            ArrayList batch = new ArrayList();
            recordStore = this.manager.getSessionManager();
            recordStore.checkOnWorkerThread();
            // A store marked disabled yields null, which later becomes i = 0 and ends the loop
            // after this round.
            if (recordStore.disabled) {
                list = null;
            } else {
                ArrayList records = new ArrayList();
                // With no database file, the empty list gives i = 0, so only the optional extra
                // parcel is sent.
                if (!recordStore.databaseExists()) {
                    list = records;
                } else {
                    // Read and remove stored records, retrying while the database is locked.
                    readRecords:
                    {
                        // The wait grows by 20 ms after each lock, so five locked attempts sleep
                        // 5, 25, 45, 65 and 85 ms, 225 ms in all.
                        int sleepMs = 5;
                        for (int attempt = 0; attempt < 5; attempt++) {
                            Cursor cursor = null;
                            SQLiteDatabase database = null;
                            try {
                                database = recordStore.openDatabase();
                                if (database != null) {
                                    database.beginTransaction();
                                    String queryValue = StringDecoder.decode("", "");
                                    // -1 marks "no row found". When the first query returns
                                    // nothing, the second query runs with no selection at all.
                                    long firstId = -1;
                                    cursor = database.query(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")}, StringDecoder.decode("", ""), new String[]{queryValue}, null, null, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                    try {
                                        if (cursor.moveToFirst()) {
                                            long id = cursor.getLong(0);
                                            // The first cursor is closed here because the variable
                                            // is reused for the second query. Leaving it open
                                            // would leak it.
                                            cursor.close();
                                            firstId = id;
                                        } else {
                                            cursor.close();
                                        }
                                        String[] selectionArgs = null;
                                        String selection = firstId != -1 ? StringDecoder.decode("", "") : null;
                                        if (firstId != -1) {
                                            selectionArgs = new String[]{String.valueOf(firstId)};
                                        }
                                        // The row limit is 100, the same figure the outer loop
                                        // compares i against. A full page therefore signals that
                                        // more rows may remain.
                                        cursor = database.query(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")}, selection, selectionArgs, null, null, StringDecoder.decode("", ""), Integer.toString(100));
                                        // Stays -1 when the page is empty, and that value then
                                        // becomes the delete argument.
                                        long lastId = -1;
                                        while (cursor.moveToNext()) {
                                            lastId = cursor.getLong(0);
                                            int type = cursor.getInt(1);
                                            byte[] blob = cursor.getBlob(2);
                                            // Column 1 holds a record type. Types 0, 1 and 2 are
                                            // rebuilt as RequestRecord, UserAttribute and
                                            // ConditionalPropertyParcel; sendEvent stores its
                                            // parcels as type 2. Type 3 is only warned about, and
                                            // any other type is logged as an error. Rows that are
                                            // skipped or fail to parse still advance lastId, so
                                            // they fall inside the delete below.
                                            if (type == 0) {
                                                Parcel parcel = Parcel.obtain();
                                                RequestRecord requestRecord = null;
                                                try {
                                                    // unmarshall leaves the parcel position at the end
                                                    // of the data. The rewind to 0 lets CREATOR read
                                                    // from the first byte.
                                                    parcel.unmarshall(blob, 0, blob.length);
                                                    parcel.setDataPosition(0);
                                                    requestRecord = RequestRecord.CREATOR.createFromParcel(parcel);
                                                } catch (ParcelReader.ParseException e) {
                                                    recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                                                } finally {
                                                    // Recycling in finally returns the parcel whether
                                                    // parsing succeeded or threw.
                                                    parcel.recycle();
                                                }
                                                if (requestRecord != null) {
                                                    records.add(requestRecord);
                                                }
                                            } else if (type == 1) {
                                                Parcel parcel = Parcel.obtain();
                                                UserAttribute userAttribute = null;
                                                try {
                                                    parcel.unmarshall(blob, 0, blob.length);
                                                    parcel.setDataPosition(0);
                                                    userAttribute = UserAttribute.CREATOR.createFromParcel(parcel);
                                                } catch (ParcelReader.ParseException e) {
                                                    recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                                                } finally {
                                                    parcel.recycle();
                                                }
                                                if (userAttribute != null) {
                                                    records.add(userAttribute);
                                                }
                                            } else if (type == 2) {
                                                Parcel parcel = Parcel.obtain();
                                                ConditionalPropertyParcel conditionalPropertyParcel = null;
                                                try {
                                                    parcel.unmarshall(blob, 0, blob.length);
                                                    parcel.setDataPosition(0);
                                                    conditionalPropertyParcel = ConditionalPropertyParcel.CREATOR.createFromParcel(parcel);
                                                } catch (ParcelReader.ParseException e) {
                                                    recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                                                } finally {
                                                    parcel.recycle();
                                                }
                                                if (conditionalPropertyParcel != null) {
                                                    records.add(conditionalPropertyParcel);
                                                }
                                            } else if (type == 3) {
                                                recordStore.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                                            } else {
                                                recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                                            }
                                        }
                                        // Removes the rows just read, using lastId as the single
                                        // argument. If fewer rows are deleted than records were
                                        // decoded, only an error is logged and the transaction is
                                        // still committed.
                                        String[] deleteArgs = new String[1];
                                        deleteArgs[0] = Long.toString(lastId);
                                        if (database.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), deleteArgs) < records.size()) {
                                            recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                                        }
                                        // Must come before endTransaction. Otherwise
                                        // endTransaction rolls back the delete and the same rows
                                        // would be replayed on the next call.
                                        database.setTransactionSuccessful();
                                        database.endTransaction();
                                        cursor.close();
                                        database.close();
                                        list = records;
                                        // Leaves the retry loop with the decoded list and skips
                                        // the "all attempts failed" warning below.
                                        break readRecords;
                                    } catch (Throwable th) {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                        throw th;
                                    }
                                } else {
                                    // openDatabase returned null. The store is disabled, so later
                                    // calls take the early null path without touching the
                                    // database.
                                    recordStore.disabled = true;
                                    list = null;
                                    break readRecords;
                                }
                            } catch (SQLiteFullException e) {
                                recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                                recordStore.disabled = true;
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (database != null) {
                                    database.close();
                                }
                            } catch (SQLiteDatabaseLockedException e) {
                                // A locked database is the only case that waits and retries
                                // without disabling the store.
                                SystemClock.sleep(sleepMs);
                                sleepMs += 20;
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (database != null) {
                                    database.close();
                                }
                            } catch (SQLiteException e) {
                                // Ends any open transaction before closing. Because it was never
                                // marked successful, this rolls back a partly done delete.
                                if (database != null && database.inTransaction()) {
                                    database.endTransaction();
                                }
                                recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                                recordStore.disabled = true;
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (database != null) {
                                    database.close();
                                }
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (database != null) {
                                    database.close();
                                }
                                throw th;
                            }
                        }
                        // Reached only when all five attempts ended in a caught SQLite exception,
                        // so no list was produced.
                        recordStore.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                        list = null;
                    }
                }
            }
            if (list != null) {
                batch.addAll(list);
                i = list.size();
            } else {
                i = 0;
            }
            // i < 100 holds only in the final round, so the extra parcel is sent once, after the
            // stored records.
            if (abstractSafeParcelable != null && i < 100) {
                batch.add(abstractSafeParcelable);
            }
            int size = batch.size();
            // Dispatches by runtime type. A RemoteException on one item is logged and the loop
            // moves on, so one failed call does not stop the rest of the batch.
            for (int index = 0; index < size; index++) {
                AbstractSafeParcelable item = (AbstractSafeParcelable) batch.get(index);
                if (item instanceof RequestRecord) {
                    try {
                        iMeasurementService.logEvent((RequestRecord) item, conditionalUserProperty);
                    } catch (RemoteException e) {
                        MeasurementManager measurementManager = this.manager;
                        measurementManager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                    }
                } else if (item instanceof UserAttribute) {
                    try {
                        iMeasurementService.setUserAttribute((UserAttribute) item, conditionalUserProperty);
                    } catch (RemoteException e) {
                        MeasurementManager measurementManager = this.manager;
                        measurementManager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                    }
                } else if (item instanceof ConditionalPropertyParcel) {
                    try {
                        iMeasurementService.setConditionalUserProperty((ConditionalPropertyParcel) item, conditionalUserProperty);
                    } catch (RemoteException e) {
                        MeasurementManager measurementManager = this.manager;
                        measurementManager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                    }
                } else {
                    this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                }
            }
        }
    }

    /**
     * Persists the parcel as a type 2 record, then queues delivery through runOrQueue. Serialized
     * data over 131072 bytes (128 KiB) is not stored, and z then stays false. The task learns from
     * z whether a stored copy exists. Request info here includes the timed entry (true).
     */
    public final void sendEvent(ConditionalPropertyParcel conditionalPropertyParcel) {
        checkOnWorkerThread();
        checkStarted();
        Objects.requireNonNull(this.manager);
        RecordStore recordStore = this.manager.getSessionManager();
        boolean z = false;
        byte[] parcelToBytes = recordStore.manager.getUtils().parcelToBytes(conditionalPropertyParcel);
        if (parcelToBytes.length > 131072) {
            recordStore.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
        } else {
            z = recordStore.insertRecord(2, parcelToBytes);
        }
        // The task is given an instance built from the argument rather than the caller's object
        // itself.
        ConditionalPropertyParcel parcelCopy = new ConditionalPropertyParcel(conditionalPropertyParcel);
        ConditionalUserProperty buildRequestInfo = buildRequestInfo(true);
        runOrQueue(new EventDispatchTask3(this, buildRequestInfo, z, parcelCopy));
    }

    /**
     * Builds request info without the timed entry and queues a ScheduledAction in mode 1 carrying
     * the bundle.
     */
    public final void sendBundle(Bundle bundle) {
        checkOnWorkerThread();
        checkStarted();
        ConditionalUserProperty buildRequestInfo = buildRequestInfo(false);
        runOrQueue(new ScheduledAction(this, buildRequestInfo, bundle, 1));
    }

    /**
     * Reports only whether the service field is set. It does not probe the remote side.
     */
    public final boolean isConnected() {
        checkOnWorkerThread();
        checkStarted();
        return this.service != null;
    }

    /**
     * When checkMeasurementEnabled is false this returns true without any version test. Otherwise
     * it compares the app's APK version against the integer resolved from largeTimeoutSetting.
     */
    public final boolean isFeatureSupported() {
        checkOnWorkerThread();
        checkStarted();
        if (!checkMeasurementEnabled()) {
            return true;
        }
        return this.manager.getUtils().getApkVersion() >= ((Integer) ConfigRegistry.largeTimeoutSetting.resolve(null)).intValue();
    }

    /**
     * Computes the answer once per instance and caches it in playServicesAvailable. A stored
     * preference of true returns true without probing. Otherwise an isInstantApp of 1 counts as
     * available, and any other value runs the availability check. Each result code then sets
     * available, and also persist, which decides whether the answer is written back to
     * preferences.
     */
    public final boolean checkMeasurementEnabled() {
        checkOnWorkerThread();
        checkStarted();
        if (this.playServicesAvailable == null) {
            checkOnWorkerThread();
            checkStarted();
            PrefsStore settingsHelper = this.manager.getSettingsHelper();
            settingsHelper.checkOnWorkerThread();
            Boolean bool = null;
            // bool stays null when the key is absent. That lets the code-2 branch below tell
            // "never stored" apart from "stored false".
            if (settingsHelper.getPreferences().contains(StringDecoder.decode("", ""))) {
                bool = Boolean.valueOf(settingsHelper.getPreferences().getBoolean(StringDecoder.decode("", ""), false));
            }
            boolean result = true;
            // Past this test bool can only be null or false, since a stored true skips probing
            // entirely.
            if (bool == null || !bool.booleanValue()) {
                boolean available = false;
                boolean persist = true;
                Objects.requireNonNull(this.manager);
                AppInfoCollector settings = this.manager.getSettings();
                settings.checkStarted();
                if (settings.isInstantApp != 1) {
                    this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    EventParamValidator utils = this.manager.getUtils();
                    Objects.requireNonNull(utils);
                    int checkAvailability = AvailabilityChecker.INSTANCE.checkAvailability(utils.manager.context, 12451000);
                    // Result table: 0 gives available and persisted; 1 gives not available and
                    // persisted; 18 gives available and persisted; 3, 9 and any unlisted code give
                    // not available and not persisted.
                    if (checkAvailability != 0) {
                        if (checkAvailability != 1) {
                            // Code 2 with an APK version of at least 17443 gives available only
                            // when no preference was stored, and the result is never persisted.
                            // Example: key absent, version 20000, so true, but the check runs
                            // again in the next process. Below 17443 it counts as not available
                            // and is persisted.
                            if (checkAvailability == 2) {
                                this.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""));
                                if (this.manager.getUtils().getApkVersion() >= 17443) {
                                    if (bool != null) {
                                        persist = false;
                                    }
                                    available = persist;
                                    persist = false;
                                }
                            } else if (checkAvailability != 3) {
                                if (checkAvailability != 9) {
                                    if (checkAvailability != 18) {
                                        MeasurementManager measurementManager = this.manager;
                                        measurementManager.getLogger().warnLogger.log(StringDecoder.decode("", ""), Integer.valueOf(checkAvailability));
                                        persist = false;
                                    } else {
                                        this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                                        available = true;
                                    }
                                } else {
                                    this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                                    persist = false;
                                }
                            } else {
                                this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                                persist = false;
                            }
                        } else {
                            this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                        }
                    } else {
                        this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                        available = true;
                    }
                } else {
                    available = true;
                }
                // When the result is false but the measurement helper still reports measurement
                // enabled, only an error is logged and nothing is saved. Saving happens only when
                // persist survived the branches above.
                if (!available && this.manager.measurementHelper.isMeasurementEnabled()) {
                    this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                } else if (persist) {
                    PrefsStore settingsHelper2 = this.manager.getSettingsHelper();
                    settingsHelper2.checkOnWorkerThread();
                    SharedPreferences.Editor edit = settingsHelper2.getPreferences().edit();
                    edit.putBoolean(StringDecoder.decode("", ""), available);
                    edit.apply();
                }
                result = available;
            }
            this.playServicesAvailable = Boolean.valueOf(result);
        }
        return this.playServicesAvailable.booleanValue();
    }

    /**
     * Assembles the ConditionalUserProperty sent with each request, reading app fields from
     * AppInfoCollector plus preferences and config flags. Several fields are computed lazily and
     * saved back on settings, so the first call does more work than later ones. The argument only
     * decides whether the throttled timed entry is read.
     */
    public final ConditionalUserProperty buildRequestInfo(boolean z) {
        Objects.requireNonNull(this.manager);
        AppInfoCollector settings = this.manager.getSettings();
        String analyticsInstanceId = null;
        String timedEntry;
        if (z) {
            Logger2 logger = this.manager.getLogger();
            if (logger.manager.getSettingsHelper().throttler != null) {
                RefreshMarker timedValue = logger.manager.getSettingsHelper().throttler;
                timedValue.store.checkOnWorkerThread();
                timedValue.store.checkOnWorkerThread();
                // A stored time of 0 means nothing is recorded. reset() is called and elapsed is
                // taken as 0.
                long storedAt = timedValue.store.getPreferences().getLong(timedValue.keyA, 0L);
                long elapsed;
                if (storedAt == 0L) {
                    timedValue.reset();
                    elapsed = 0L;
                } else {
                    Objects.requireNonNull(timedValue.store.manager.clock);
                    // The absolute difference means a stored time in the future still yields a
                    // positive gap.
                    elapsed = Math.abs(storedAt - System.currentTimeMillis());
                }
                long interval = timedValue.interval;
                Pair pair;
                // Three windows, with interval 1000 as an example. Below 1000 nothing is read.
                // From 1000 to 2000 the stored value and count are read and reset() is called.
                // Above 2000 reset() is called and nothing is reported. So a gap of 1500 reports
                // the entry and a gap of 2500 drops it.
                if (elapsed >= interval) {
                    if (elapsed <= interval + interval) {
                        String value = timedValue.store.getPreferences().getString(timedValue.keyC, null);
                        long count = timedValue.store.getPreferences().getLong(timedValue.keyB, 0L);
                        timedValue.reset();
                        // A missing value or a count of 0 yields the EMPTY_STATE marker instead of
                        // a pair, and the marker is then treated like null.
                        if (value != null && count > 0L) {
                            pair = new Pair<>(value, count);
                        } else {
                            pair = PrefsStore.EMPTY_STATE;
                        }
                    } else {
                        timedValue.reset();
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null && pair != PrefsStore.EMPTY_STATE) {
                    String countText = String.valueOf(pair.second);
                    String value = (String) pair.first;
                    // Combines the count text with the stored value into a single string.
                    timedEntry = text.StringAssembler.assemble("", "", android.support.v4.media.session.c_2.c(countText), value);
                } else {
                    timedEntry = null;
                }
            } else {
                timedEntry = null;
            }
        } else {
            timedEntry = null;
        }
        settings.checkOnWorkerThread();
        Object creator = ConditionalUserProperty.CREATOR;
        String appId = settings.getAppId();
        String gmpAppId = settings.getGmpAppId();
        settings.checkStarted();
        String appVersion = settings.appVersion;
        settings.checkStarted();
        long appVersionCode = settings.appVersionCode;
        settings.checkStarted();
        Preconditions.checkNotNull(settings.appStore);
        String appStore = settings.appStore;
        settings.manager.measurementHelper.requireContext();
        settings.checkStarted();
        settings.checkOnWorkerThread();
        long installTimestamp = settings.installTimestamp;
        // 0 means not yet computed. The outcome is -1 when no digest is available or the package
        // has no signatures; 0 when packageManager is null, isPackageSignedBy returns true, or the
        // package is not found; otherwise the digest of the first signature is converted to a
        // long. The result is stored back, so only a 0 is computed again on the next call.
        if (installTimestamp == 0) {
            EventParamValidator utils = settings.manager.getUtils();
            Context context = settings.manager.context;
            String packageName = context.getPackageName();
            utils.checkOnWorkerThread();
            Preconditions.checkNotEmpty(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest digest = EventParamValidator.getDigest();
            installTimestamp = -1;
            if (digest == null) {
                utils.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            } else {
                try {
                    if (packageManager != null && !utils.isPackageSignedBy(context, packageName)) {
                        Signature[] signatures = PackageManagerHolder.get(context).getPackageInfo(utils.manager.context.getPackageName(), 64).signatures;
                        if (signatures != null && signatures.length > 0) {
                            installTimestamp = EventParamValidator.bytesToLong(digest.digest(signatures[0].toByteArray()));
                        } else {
                            utils.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                        }
                    } else {
                        installTimestamp = 0;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    utils.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                    installTimestamp = 0;
                }
            }
            settings.installTimestamp = installTimestamp;
        }
        // Consent is read twice: once as a field of the result and once below to decide whether
        // the reflective lookup runs.
        boolean isConsentGranted = settings.manager.isConsentGranted();
        boolean notInitialized = !settings.manager.getSettingsHelper().initialized;
        settings.checkOnWorkerThread();
        if (settings.manager.isConsentGranted()) {
            ConfigProvider.instance.get().isReady();
            // When not disabled by flag, the id is fetched reflectively: load a class by name,
            // call a static method taking a Context, then call a no-argument method on the
            // returned object. Any failure along the way leaves analyticsInstanceId null, and a
            // missing class is ignored without logging.
            if (settings.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.instanceLookupDisabled)) {
                settings.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
            } else {
                try {
                    Class<?> loadClass = settings.manager.context.getClassLoader().loadClass(StringDecoder.decode("", ""));
                    if (loadClass != null) {
                        Object instance = null;
                        try {
                            instance = loadClass.getDeclaredMethod(StringDecoder.decode("", ""), Context.class).invoke(null, settings.manager.context);
                        } catch (Exception e) {
                            settings.manager.getLogger().warnLoggerFiltered.log(StringDecoder.decode("", ""));
                        }
                        if (instance != null) {
                            try {
                                analyticsInstanceId = (String) loadClass.getDeclaredMethod(StringDecoder.decode("", "")).invoke(instance);
                            } catch (Exception e) {
                                settings.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                            }
                        }
                    }
                } catch (ClassNotFoundException e) {
                }
            }
        }
        MeasurementManager measurementManager = settings.manager;
        long lastSent = measurementManager.getSettingsHelper().lastSent.getValue();
        // Takes the earlier of the manager's start time and the last-sent value, ignoring the
        // latter when it is 0. Example: start 5000 and lastSent 3000 give 3000; lastSent 0 gives
        // 5000.
        long min = lastSent == 0 ? measurementManager.startTime : Math.min(measurementManager.startTime, lastSent);
        settings.checkStarted();
        int instantApp = settings.isInstantApp;
        boolean defaultEnabled = settings.manager.measurementHelper.isDefaultEnabled();
        PrefsStore settingsHelper = settings.manager.getSettingsHelper();
        settingsHelper.checkOnWorkerThread();
        boolean storedFlag = settingsHelper.getPreferences().getBoolean(StringDecoder.decode("", ""), false);
        settings.checkStarted();
        String extraId = settings.appName;
        Boolean setting = settings.manager.measurementHelper.getMetaBoolean(StringDecoder.decode("", ""));
        // null when the metadata boolean is absent; otherwise its negation.
        Boolean invertedSetting = setting == null ? null : Boolean.valueOf(!setting.booleanValue());
        long startTime = settings.startTime;
        List excludedEvents = settings.excludedEvents;
        String sessionState = settings.manager.getSettingsHelper().getSessionState().toCodeString();
        // Generated at most once per settings instance. With the flag off it becomes "", which is
        // not null, so a later call does not generate an id even if the flag turns on.
        if (settings.identifier == null) {
            if (settings.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.identifierEnabled)) {
                settings.identifier = settings.manager.getUtils().generateRandomId();
            } else {
                settings.identifier = "";
            }
        }
        String identifier = settings.identifier;
        SharedSource.flushAll();
        String instanceId;
        // When crashFlag is set, the id is regenerated once it is more than a day old (86400000
        // ms) and no generation task is pending. It is also generated when it is absent. A
        // timestamp of 0 skips the age check.
        if (settings.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.crashFlag)) {
            settings.checkOnWorkerThread();
            if (settings.instanceIdTimestamp != 0L) {
                Objects.requireNonNull(settings.manager.clock);
                long age = System.currentTimeMillis() - settings.instanceIdTimestamp;
                if (settings.appInstanceId != null && age > 86400000L && settings.instanceIdTask == null) {
                    settings.generateAppInstanceId();
                }
            }
            if (settings.appInstanceId == null) {
                settings.generateAppInstanceId();
            }
            instanceId = settings.appInstanceId;
        } else {
            instanceId = null;
        }
        return new ConditionalUserProperty(appId, gmpAppId, appVersion, appVersionCode, appStore, 74029L, installTimestamp, timedEntry, isConsentGranted, notInitialized, analyticsInstanceId, min, instantApp, defaultEnabled, storedFlag, extraId, invertedSetting, startTime, excludedEvents, sessionState, identifier, instanceId);
    }

    /**
     * Runs queued tasks in insertion order on the calling worker thread. A RuntimeException from
     * one task is logged and the rest still run. The list is cleared only after every task has
     * run, and the 60-second runner armed by runOrQueue is cancelled because nothing is left
     * waiting.
     */
    public final void flushPendingTasks() {
        checkOnWorkerThread();
        this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""), this.pendingTasks.size());
        Iterator it = this.pendingTasks.iterator();
        while (it.hasNext()) {
            Runnable runnable = (Runnable) it.next();
            try {
                runnable.run();
            } catch (RuntimeException e) {
                MeasurementManager measurementManager = this.manager;
                measurementManager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
            }
        }
        this.pendingTasks.clear();
        this.delayedTaskRunner.cancel();
    }

    /**
     * Records the current time on the tracker first, then schedules the check job with the
     * configured fiveSecondTimeoutMs delay.
     */
    public final void scheduleUpload() {
        checkOnWorkerThread();
        SequenceTracker sequenceTracker = this.timer;
        sequenceTracker.timestamp = sequenceTracker.target.now();
        DelayedTask2 delayedTask2 = this.scheduler;
        Objects.requireNonNull(this.manager);
        delayedTask2.schedule(((Long) ConfigRegistry.fiveSecondTimeoutMs.resolve(null)).longValue());
    }

    /**
     * When connected, the task runs synchronously on the caller's thread. Otherwise it is queued,
     * unless 1000 tasks are already waiting, in which case it is dropped with only an error log.
     * Each queued task rearms the 60-second runner and calls connectToService, which returns early
     * while a connect is in progress.
     */
    public final void runOrQueue(Runnable runnable) throws IllegalStateException {
        checkOnWorkerThread();
        if (isConnected()) {
            runnable.run();
            return;
        }
        int size = this.pendingTasks.size();
        Objects.requireNonNull(this.manager);
        if (size >= 1000) {
            this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            return;
        }
        this.pendingTasks.add(runnable);
        this.delayedTaskRunner.schedule(60000L);
        connectToService();
    }

    /**
     * Does nothing when already connected. When checkMeasurementEnabled is true it connects
     * through a MeasurementServiceClient. Otherwise, unless the measurement helper reports
     * measurement enabled, it checks that the named local service resolves and then binds to it
     * through ConnectionTracker. Both routes set serviceConnection.connected under its lock before
     * starting, so overlapping calls log and return.
     */
    public final void connectToService() {
        checkOnWorkerThread();
        checkStarted();
        if (isConnected()) {
            return;
        }
        if (checkMeasurementEnabled()) {
            ServiceConnectionHandler serviceConnectionHandler = this.serviceConnection;
            serviceConnectionHandler.owner.checkOnWorkerThread();
            Context context = serviceConnectionHandler.owner.manager.context;
            synchronized (serviceConnectionHandler) {
                // A connect already started through this handler is still pending.
                if (serviceConnectionHandler.connected) {
                    serviceConnectionHandler.owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    return;
                } else if (serviceConnectionHandler.service != null && (serviceConnectionHandler.service.isConnected() || serviceConnectionHandler.service.isConnecting())) {
                    serviceConnectionHandler.owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    return;
                } else {
                    // Callbacks arrive on the main looper, and the handler serves as both the
                    // connection and the failure listener.
                    serviceConnectionHandler.service = new MeasurementServiceClient(context, Looper.getMainLooper(), serviceConnectionHandler, serviceConnectionHandler);
                    serviceConnectionHandler.owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    serviceConnectionHandler.connected = true;
                    Preconditions.checkNotNull(serviceConnectionHandler.service);
                    serviceConnectionHandler.service.checkAvailabilityAndConnect();
                    return;
                }
            }
        } else if (this.manager.measurementHelper.isMeasurementEnabled()) {
        } else {
            Objects.requireNonNull(this.manager);
            // If no service matches the explicit intent, binding would fail, so the method stops
            // with an error.
            List<ResolveInfo> queryIntentServices = this.manager.context.getPackageManager().queryIntentServices(new Intent().setClassName(this.manager.context, StringDecoder.decode("", "")), 65536);
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                return;
            }
            Intent intent = new Intent(StringDecoder.decode("", ""));
            MeasurementManager measurementManager = this.manager;
            Context context2 = measurementManager.context;
            Objects.requireNonNull(measurementManager);
            intent.setComponent(new ComponentName(context2, StringDecoder.decode("", "")));
            ServiceConnectionHandler serviceConnectionHandler2 = this.serviceConnection;
            serviceConnectionHandler2.owner.checkOnWorkerThread();
            Context context3 = serviceConnectionHandler2.owner.manager.context;
            ConnectionTracker instance = ConnectionTracker.getInstance();
            synchronized (serviceConnectionHandler2) {
                if (serviceConnectionHandler2.connected) {
                    serviceConnectionHandler2.owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    return;
                }
                serviceConnectionHandler2.owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                serviceConnectionHandler2.connected = true;
                instance.bindService(context3, intent, serviceConnectionHandler2.owner.serviceConnection, 129);
            }
        }
    }

    /**
     * Resets the client if it is active, drops it, and unbinds the local service. Errors from the
     * unbind are swallowed, so calling this when nothing is bound is harmless. Clearing service
     * last makes isConnected false, so later runOrQueue calls queue their tasks.
     */
    public final void disconnectService() {
        checkOnWorkerThread();
        checkStarted();
        ServiceConnectionHandler serviceConnectionHandler = this.serviceConnection;
        if (serviceConnectionHandler.service != null && (serviceConnectionHandler.service.isConnecting() || serviceConnectionHandler.service.isConnected())) {
            serviceConnectionHandler.service.resetState();
        }
        serviceConnectionHandler.service = null;
        try {
            ConnectionTracker.getInstance().unbindService(this.manager.context, this.serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException e) {
        }
        this.service = null;
    }

    /**
     * Always reports false to LifecycleComponent.
     */
    @Override
    public final boolean shouldRun() {
        return false;
    }

    /**
     * Only asserts that manager is non-null.
     */
    public final void checkInitialized() {
        Objects.requireNonNull(this.manager);
    }

    /**
     * Returns the cached value without computing it, so it is null until checkMeasurementEnabled
     * has run once. It has no thread or started checks.
     */
    public final Boolean getMeasurementEnabled() {
        return this.playServicesAvailable;
    }
}
