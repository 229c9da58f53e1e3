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

import base.Checks;
import clock.DefaultClock;
import app.core2.AdListener;
import core.TaskRunnable;
import app.expr.EventBundleData;
import app.expr.EventParam;
import expr.EventParamBuilder;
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

public final class EventProcessor implements MeasurementComponent {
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
    public UploadHelper uploadHelper;
    public boolean active;
    public long lastTimestamp;
    public ArrayList deferredTasks;
    public int primaryCount;
    public int secondaryCount;
    public boolean enabled;
    public boolean dirty;
    public boolean closed;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public ArrayList queuedList;
    public boolean started = false;
    public final AdListener listener = new AdListener(this);
    public final MeasurementManager appContext;
    public long lastEventId;
    public final MeasurementHelper appConfig;
    public final EventUtils settings;
    public final NetworkStatusHelper logFactory;
    public final SqliteConfigStore analyticsContext;
    public final HashMap configCache;
    public final HashMap pendingCounts;

    public EventProcessor(AppContext appCtx) {
        appContext = MeasurementManager.getInstance(appCtx.appContext, null, null);
        lastEventId = -1L;
        appConfig = new MeasurementHelper(this);
        EventUtils utils = new EventUtils(this);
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
        getScheduler().post(new TaskRunnable(this, appCtx, 2));
    }

    public static final TrackedHelper requireInitialized(TrackedHelper groupHelper) {
        if (groupHelper == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        if (!groupHelper.initialized) {
            throw new IllegalStateException(StringDecoder.decode("", "").concat(String.valueOf(groupHelper.getClass())));
        }
        return groupHelper;
    }

    public static EventProcessor getInstance(Context context) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(context.getApplicationContext());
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
        builder.ensureMutable();
        EventBundleData.addEntry((EventBundleData) builder.instance, eventParam);
        builder.ensureMutable();
        EventBundleData.addEntry((EventBundleData) builder.instance, eventParam2);
    }

    public static final void removeEventRecord(ItemListBuilder builder, String key) {
        List items = builder.getItemsList();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(((EventParam) items.get(i)).getKey())) {
                builder.removeItem(i);
                return;
            }
        }
    }

    public final ConditionalUserProperty buildUploadConfig(String appId) {
        AppDataStore apdb = database;
        requireInitialized(apdb);
        AppSessionRecord appSessionRecord = apdb.loadConditionalProperty(appId);
        if (appSessionRecord != null && !TextUtils.isEmpty(appSessionRecord.getAppVersion())) {
            Boolean matches = isVersionMatching(appSessionRecord);
            if (matches != null && !matches) {
                getLogger().errorLogger.logValue(StringDecoder.decode("", ""), Logger2.wrapString(appId));
                return null;
            }
            Object creator = ConditionalUserProperty.CREATOR;
            String instanceId = appSessionRecord.getInstanceId();
            String appVersion = appSessionRecord.getAppVersion();
            long appVersionCode = appSessionRecord.getAppVersionCode();
            String appInstanceId = appSessionRecord.getDeviceId();
            long utcOffset = appSessionRecord.getUtcOffset();
            long sessionCount = appSessionRecord.getSessionStart();
            boolean adsEnabled = appSessionRecord.isAdsEnabled();
            String appName = appSessionRecord.getAppName();
            appSessionRecord.assertOnWorker();
            boolean isMeasurementEnabled = appSessionRecord.isMeasurementEnabled();
            String userId = appSessionRecord.getUserId();
            appSessionRecord.context.getScheduler().checkOnWorkerThread();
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
        getLogger().debugLogger.logValue(StringDecoder.decode("", ""), appId);
        return null;
    }

    public final Boolean isVersionMatching(AppSessionRecord appSessionRecord) {
        try {
            if (appSessionRecord.getAppVersionCode() != -2147483648L) {
                int versionCode = PackageManagerHolder.from(appContext.context).getPackageInfo(appSessionRecord.getPackageName(), 0).versionCode;
                if (appSessionRecord.getAppVersionCode() == (long) versionCode) {
                    return Boolean.TRUE;
                }
            } else {
                String version = PackageManagerHolder.from(appContext.context).getPackageInfo(appSessionRecord.getPackageName(), 0).versionName;
                String appVersion = appSessionRecord.getAppVersion();
                if (appVersion != null && appVersion.equals(version)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final void runDeferredTasks() {
        getScheduler().checkOnWorkerThread();
        if (enabled || dirty || closed) {
            getLogger().verboseLogger.logTriple(StringDecoder.decode("", ""), enabled, dirty, closed);
            return;
        }
        getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        ArrayList tasks = deferredTasks;
        if (tasks == null) {
            return;
        }
        for (Runnable r : (ArrayList<Runnable>) tasks) {
            r.run();
        }
        List deferredTasks;
        deferredTasks = this.deferredTasks;
        Checks.checkNotNull(deferredTasks);
        deferredTasks.clear();
    }

    public final void recordEventTimestamp(RecordBuilder event, long timeMs, boolean isEndEvent) {
        String propertyName = true != isEndEvent ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        AppDataStore apdb = database;
        requireInitialized(apdb);
        EventRecord existing = apdb.loadUserProperty(event.getTitle(), propertyName);
        EventRecord updated;
        if (existing != null && existing.value != null) {
            String title = event.getTitle();
            String origin = StringDecoder.decode("", "");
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
        int eventIndex = EventUtils.indexOfName(event, propertyName);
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
            apdb2.storeUserProperty(updated);
            String label = true != isEndEvent ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            getLogger().verboseLogger.logPair(StringDecoder.decode("", ""), label, updated.value);
        }
    }

    public final void scheduleUpload() {
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (lastTimestamp > 0L) {
            Objects.requireNonNull((DefaultClock) getClock());
            long remaining = 3600000L - Math.abs(SystemClock.elapsedRealtime() - lastTimestamp);
            if (remaining > 0L) {
                getLogger().verboseLogger.logValue(StringDecoder.decode("", ""), remaining);
                getSession().unregister();
                AlarmScheduler scheduler = alarmScheduler;
                requireInitialized(scheduler);
                scheduler.reschedule();
                return;
            }
            lastTimestamp = 0L;
        }
        if (appContext.isAnalyticsEnabled() && isDatabaseReady()) {
            Objects.requireNonNull((DefaultClock) getClock());
            long now = System.currentTimeMillis();
            getConfig();
            long baseDelay = Math.max(0L, ((Long) ConfigRegistry.uploadDelayMs.get(null)).longValue());
            AppDataStore apdb = database;
            requireInitialized(apdb);
            boolean hasPending;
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
                    interval = Math.max(0L, ((Long) ConfigRegistry.overrideUploadIntervalMs.get(null)).longValue());
                } else {
                    getConfig();
                    interval = Math.max(0L, ((Long) ConfigRegistry.pendingUploadIntervalMs.get(null)).longValue());
                }
            } else {
                getConfig();
                interval = Math.max(0L, ((Long) ConfigRegistry.uploadIntervalMs.get(null)).longValue());
            }
            long lastCheck = configManager.lastCheckPref.getValue();
            long lastBatch = configManager.lastBatchPref.getValue();
            AppDataStore apdb3 = database;
            requireInitialized(apdb3);
            long storedTime = apdb3.queryLongOrDefault(StringDecoder.decode("", ""), null, 0L);
            AppDataStore apdb4 = database;
            requireInitialized(apdb4);
            long latest = Math.max(storedTime, apdb4.queryLongOrDefault(StringDecoder.decode("", ""), null, 0L));
            long next;
            computed: {
                backoffExhausted: {
                    if (latest != 0L) {
                        long lastUpload = now - Math.abs(latest - now);
                        long sinceCheck = Math.abs(lastCheck - now);
                        long lastFailure = now - Math.abs(lastBatch - now);
                        long lastAttempt = Math.max(now - sinceCheck, lastFailure);
                        next = baseDelay + lastUpload;
                        if (hasPending && lastAttempt > 0L) {
                            next = Math.min(lastUpload, lastAttempt) + interval;
                        }
                        EventUtils utils = settings;
                        requireInitialized(utils);
                        if (!utils.isIntervalElapsed(lastAttempt, interval)) {
                            next = lastAttempt + interval;
                        }
                        // After a failure newer than the last upload, add growing backoff steps;
                        // nothing is scheduled once the steps run out.
                        if (lastFailure != 0L && lastFailure >= lastUpload) {
                            int step = 0;
                            while (true) {
                                getConfig();
                                if (step >= Math.min(20, Math.max(0, ((Integer) ConfigRegistry.maxBackoffSteps.get(null)).intValue()))) {
                                    break backoffExhausted;
                                }
                                getConfig();
                                next += Math.max(0L, ((Long) ConfigRegistry.backoffStepMs.get(null)).longValue()) * (1L << step);
                                if (next > lastFailure) {
                                    break;
                                }
                                step++;
                            }
                        }
                        break computed;
                    }
                }
                next = 0L;
            }
            if (next != 0L) {
                NetworkStatusHelper network = this.logFactory;
                requireInitialized(network);
                if (network.isNetworkConnected()) {
                    long lastRetry = configManager.lastRetryPref.getValue();
                    getConfig();
                    long minRetryInterval = Math.max(0L, ((Long) ConfigRegistry.minRetryIntervalMs.get(null)).longValue());
                    EventUtils utils = this.settings;
                    requireInitialized(utils);
                    long target = !utils.isIntervalElapsed(lastRetry, minRetryInterval) ? Math.max(next, lastRetry + minRetryInterval) : next;
                    getSession().unregister();
                    Objects.requireNonNull((DefaultClock) getClock());
                    long delay = target - System.currentTimeMillis();
                    if (delay <= 0L) {
                        getConfig();
                        delay = Math.max(0L, ((Long) ConfigRegistry.minDelayMs.get(null)).longValue());
                        LongPreference checkPref = configManager.lastCheckPref;
                        Objects.requireNonNull((DefaultClock) getClock());
                        checkPref.setValue(System.currentTimeMillis());
                    }
                    getLogger().verboseLogger.logValue(StringDecoder.decode("", ""), delay);
                    AlarmScheduler scheduler = alarmScheduler;
                    requireInitialized(scheduler);
                    scheduler.resetAlarm();
                    Objects.requireNonNull(scheduler.component);
                    Context context = scheduler.component.context;
                    if (!EventParamValidator.isReceiverEnabled(context)) {
                        scheduler.component.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    }
                    if (!EventParamValidator.isAnalyticsServiceEnabled(context)) {
                        scheduler.component.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    }
                    scheduler.reschedule();
                    scheduler.component.getLogger().verboseLogger.logValue(StringDecoder.decode("", ""), delay);
                    Objects.requireNonNull(scheduler.component.clock);
                    long triggerAt = SystemClock.elapsedRealtime() + delay;
                    Objects.requireNonNull(scheduler.component);
                    if (delay < Math.max(0L, ((Long) ConfigRegistry.alarmThresholdMs.get(null)).longValue())
                            && scheduler.getAlarmListener().scheduledAt == 0L) {
                        scheduler.getAlarmListener().schedule(delay);
                    }
                    Objects.requireNonNull(scheduler.component);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Context schedulerContext = scheduler.component.context;
                        ComponentName name = new ComponentName(schedulerContext, StringDecoder.decode("", ""));
                        int jobId = scheduler.getJobId();
                        PersistableBundle extras = new PersistableBundle();
                        ((BaseBundle) extras).putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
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
                        AlarmManager alarmManager = scheduler.alarmManager;
                        if (alarmManager != null) {
                            Objects.requireNonNull(scheduler.component);
                            alarmManager.setInexactRepeating(2, triggerAt,
                                    Math.max(((Long) ConfigRegistry.repeatIntervalMs.get(null)).longValue(), delay),
                                    scheduler.createAlarmIntent());
                        }
                    }
                    return;
                }
                getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                AppChangeReceiver changeReceiver = getSession();
                changeReceiver.host.requireReady();
                changeReceiver.host.getScheduler().checkOnWorkerThread();
                if (!changeReceiver.registered) {
                    changeReceiver.host.appContext.context.registerReceiver(changeReceiver,
                            new IntentFilter(StringDecoder.decode("", "")));
                    NetworkStatusHelper status = changeReceiver.host.logFactory;
                    requireInitialized(status);
                    changeReceiver.connected = status.isNetworkConnected();
                    changeReceiver.host.getLogger().verboseLogger.logValue(StringDecoder.decode("", ""), changeReceiver.connected);
                    changeReceiver.registered = true;
                }
                AlarmScheduler scheduler = alarmScheduler;
                requireInitialized(scheduler);
                scheduler.reschedule();
                return;
            }
            getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            getSession().unregister();
            AlarmScheduler scheduler = alarmScheduler;
            requireInitialized(scheduler);
            scheduler.reschedule();
            return;
        }
        getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        getSession().unregister();
        AlarmScheduler scheduler = alarmScheduler;
        requireInitialized(scheduler);
        scheduler.reschedule();
    }
}
