package app.measurement;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;

import app.base.Preconditions;
import app.common.DataLogger;
import app.core2.AdListener;
import app.expr.ConsentFlags;
import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.EventProto;
import app.expr.ItemListBuilder;
import app.expr.RecordBuilder;
import app.expr.SharedSource;
import app.strings.StringDecoder;
import app.util.Clock;
import app.util.DefaultClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class DbContext implements AppComponents {

    public static volatile DbContext instance;

    public AppDataStore database;
    public NetworkStatusHelper logFactory;
    public ConsentStore consentStore;
    public AlarmScheduler configManager;
    public final MeasurementHelper appConfig;
    public final EventUtils settings;
    public final MeasurementManager appContext;
    public final HashMap pendingCounts;
    public final HashMap configCache;
    public final SqliteConfigStore analyticsContext;
    public ArrayList pendingBatches;
    public boolean hasPendingWork;
    public int retryCount;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public final AppChangeReceiver clock;
    public boolean dirty;
    public final AdListener handler = new AdListener(this);
    public boolean initialized = false;

    public final boolean isDatabaseReady() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        requireInitialized(database);
        if (database.queryLong(StringDecoder.decode("", ""), null) == 0L) {
            requireInitialized(database);
            if (TextUtils.isEmpty(database.queryFirstString())) {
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
        Preconditions.checkArgument(
                StringDecoder.decode("", "").equals(a.getName()));
        requireInitialized(settings);
        ae = EventUtils.findEntry((EventBundleData)a.getData(), StringDecoder.decode("", ""));
        String av = (ae == null) ? null : ae.getStringValue();

        requireInitialized(settings);
        be = EventUtils.findEntry((EventBundleData)b.getData(), StringDecoder.decode("", ""));
        String bv = (be == null) ? null : be.getStringValue();

        if (bv == null || !bv.equals(av)) {
            return false;
        }
        Preconditions.checkArgument(StringDecoder.decode("", "").equals(a.getName()));
        requireInitialized(settings);
        EventParam aEntry = EventUtils.findEntry((EventBundleData)a.getData(), StringDecoder.decode("", ""));
        if (aEntry != null) {
            if (aEntry.hasLongValue()) {
                if (aEntry.getLongValue() > 0L) {
                    long v = aEntry.getLongValue();
                    requireInitialized(settings);
                    EventParam bEntry = EventUtils.findEntry((EventBundleData)b.getData(), StringDecoder.decode("", ""));
                    if (bEntry != null && bEntry.getLongValue() > 0L) {
                        v = v + bEntry.getLongValue();
                    }
                    requireInitialized(settings);
                    EventUtils.putValue(b, StringDecoder.decode("", ""), v);
                    requireInitialized(settings);
                    EventUtils.putValue(a, StringDecoder.decode("", ""), 1L);
                    return true;
                }
            }
        }
        return true;
    }

    public final AppSessionRecord upsertUser(ConditionalUserProperty property) {
        ConsentSettings consent;
        AppSessionRecord srec;
        String callerSdk;

        getScheduler().checkOnWorkerThread();
        requireReady();
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.appId);
        if (!property.userId.isEmpty()) {
            pendingCounts.put(property.appId, new ElapsedTimer(this,
                    property.userId));
        }

        AppDataStore database = this.database;
        requireInitialized(database);
        srec = database.loadConditionalProperty(property.appId);

        consent = getConsentSettings(property.appId);
        consent = consent.intersect(ConsentSettings.fromString(property.channel));

        callerSdk = consent.isEnabled(ConsentType.ANALYTICS_STORAGE) ?
                configManager.buildName(property.appId, property.hasSessionTimeout) :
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
            boolean isMatch = consent.isEnabled(ConsentType.ANALYTICS_STORAGE) && callerSdk != null;
            if (isMatch) {
                srec.context.getScheduler().checkOnWorkerThread();
                if (!callerSdk.equals(srec.installerPackage)) {
                            srec.setInstallerPackage(callerSdk);
                            if (property.hasSessionTimeout){
                                if (!StringDecoder.decode("", "")
                                        .equals(configManager.lookupName(property.appId, consent).first)) {
                                    srec.setAppVersion(generateRandomToken(consent));
                                    AppDataStore database2 = this.database;
                                    requireInitialized(database2);
                                    if (database2.loadUserProperty(property.appId,
                                            StringDecoder.decode("", "")) != null) {
                                        AppDataStore database3 = this.database;
                                        requireInitialized(database3);
                                        if (database3.loadUserProperty(property.appId,
                                                StringDecoder.decode("", "")) == null) {
                                            Objects.requireNonNull((DefaultClock) getClock());
                                            long now = System.currentTimeMillis();
                                            EventRecord rename = new EventRecord(property.appId,
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", ""), now, 1L);
                                            AppDataStore db4 = this.database;
                                            requireInitialized(db4);
                                            db4.storeUserProperty(rename);
                                        }
                                    }
                                }
                            }
                }
                else {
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
        srec.dirty |= !DataLogger.areEqual(srec.consentStatus, micros);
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
        if (changed) {
            AppDataStore database5 = this.database;
            requireInitialized(database5);
            database5.storeSession(srec);
        }

        return srec;
    }

    public final MeasurementConfig getConfig() {
        MeasurementManager appContext = this.appContext;
        Preconditions.checkNotNull(appContext);
        return appContext.measurementHelper;
    }

    public final ConsentSettings getConsentSettings(String appId) {
        ConsentSettings settings = ConsentSettings.DEFAULT;
        getScheduler().checkOnWorkerThread();
        requireReady();
        ConsentSettings cached = (ConsentSettings)this.configCache.get(appId);
        if (cached == null) {
            AppDataStore store = this.database;
            requireInitialized(store);
            Preconditions.checkNotNull(appId);
            store.ensureOpen();
            store.releaseLock();
            String[] selectionArgs = {appId};
            SQLiteDatabase dbInst = store.getWritableDb();
            String sql = StringDecoder.decode("", "");
            String val;
            Cursor cursor = null;
            try {
                cursor = dbInst.rawQuery(sql, selectionArgs);
                val = cursor.moveToFirst() ? cursor.getString(0)
                        : StringDecoder.decode("", "");
            } catch (SQLiteException e) {
                store.owner.getLogger().errorLogger.logWithArgs(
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

    public final String generateRandomToken(ConsentSettings settings) {
        if (settings.isEnabled(ConsentType.AD_STORAGE)) {
            byte[] buf = new byte[16];
            this.getHelper().getSecureRandom().nextBytes(buf);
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
        if (!hasPendingWork) {
            hasPendingWork = true;

            getScheduler().checkOnWorkerThread();
            FileLock lock = this.fileLock;
            int ver = 0;
            boolean locked = false;
            if (lock != null && lock.isValid()) {
                this.getLogger().verboseLogger.log(
                        StringDecoder.decode("", ""));
                locked = true;
            } else {
                Objects.requireNonNull(this.database.owner);
                File filesDir = this.appContext.context.getFilesDir();
                File lockFile = new File(filesDir,
                        StringDecoder.decode("", ""));

                try {
                    FileChannel channel = new RandomAccessFile(lockFile,
                            StringDecoder.decode("", "")).getChannel();
                    this.fileChannel = channel;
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
                systemServices.refresh();
                int appVersion = systemServices.appVersionCode;
                getScheduler().checkOnWorkerThread();
                if (ver > appVersion) {
                    this.getLogger().errorLogger.logWithArgs(StringDecoder.decode("", ""),
                            ver, appVersion);
                    return;
                }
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
                            this.getLogger().verboseLogger.logWithArgs(
                                    StringDecoder.decode("", ""), ver, appVersion);
                            return;
                        }
                    } else {
                        this.getLogger().errorLogger.log(
                                StringDecoder.decode("", ""));
                    }
                    this.getLogger().errorLogger.logWithArgs(StringDecoder.decode("", ""),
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

    public final void applyAppFlags(String appId, RecordBuilder builder) {
        SqliteConfigStore config = this.analyticsContext;
        requireInitialized(config);
        config.checkAccess();
        config.ensureLoaded(appId);
        Set flags = (Set)config.keySets.getOrDefault(appId, null);
        if (flags != null) {
            builder.ensureMutable();
            EventProto.addFlagsFromSet((EventProto) (builder.instance), flags);
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkAccess();
        config.ensureLoaded(appId);
        Object keys = config.keySets.getOrDefault(appId, null);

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
        config.checkAccess();
        config.ensureLoaded(appId);
        keys = config.keySets.getOrDefault(appId, null);
        if (keys != null &&
                (((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", "")) ||
                ((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", "")))) {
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
        config.checkAccess();
        config.ensureLoaded(appId);
        if (!((config.keySets.getOrDefault(appId, null) == null) ||
                !((Set)config.keySets.getOrDefault(appId, null)).contains(
                    StringDecoder.decode("", ""))   ) ) {

            int index = EventUtils.indexOfName(builder, StringDecoder.decode("", ""));
            if (index != -1) {
                builder.ensureMutable();
                EventProto.setRank((EventProto) (builder.instance), index);
            }
        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkAccess();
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
        config.checkAccess();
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
                long expiry = timestamp.startTime + getConfig().getLongFlag(appId,
                        ConfigRegistry.sessionNameLifetime);
                Objects.requireNonNull((DefaultClock) getClock());
                stale = expiry < SystemClock.elapsedRealtime();
            }
            if (stale) {
                timestamp = new ElapsedTimer(this, getHelper().generateRandomId());
                pendingCounts.put(appId, timestamp);
            }
            String id = timestamp.name;
            builder.ensureMutable();
            EventProto.setSessionName((EventProto) (builder.instance), id);

        }

        config = this.analyticsContext;
        requireInitialized(config);
        config.checkAccess();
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
