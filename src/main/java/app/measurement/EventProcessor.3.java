package app.measurement;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import app.base.Preconditions;
import app.connection2.ConnectionTracker;
import app.expr.FlagsManager;
import app.instant.PackageManagerHolder;
import app.strings.StringDecoder;
import app.time.DefaultClock;
import java.nio.channels.FileChannel;
import java.util.List;

public final class EventProcessor implements AppComponents {
    public AppDataStore database;
    public NetworkStatus networkStatus;
    public EventCache eventCache;
    public UploadScheduler uploadScheduler;
    public PlayServicesVersionCheck playServicesCheck;
    public boolean started;
    public long lastRunTime;
    public boolean processing;
    public FileChannel fileChannel;
    public boolean initialized = false;
    public final MeasurementManager measurementManager;
    public final SessionTracker sessionTracker;
    public final ConsentTracker consentTracker;
    public final SqliteConfigStore configStore;

    public final void processAppRecord(ConditionalUserProperty property) {
        getScheduler().assertOnWorkerThread();
        requireReady();
        Preconditions.checkNotNull(property);
        Preconditions.checkNotEmpty(property.appId);
        if (!hasData(property)) {
            return;
        }
        AppDataStore lookupStore = database;
        requireInitialized(lookupStore);
        AppSessionRecord existing = lookupStore.loadConditionalProperty(property.appId);
        if (existing != null && TextUtils.isEmpty(existing.getInstanceId()) && !TextUtils.isEmpty(property.instanceId)) {
            existing.setLastEventTime(0L);
            AppDataStore sessionStore = database;
            requireInitialized(sessionStore);
            sessionStore.storeSession(existing);
            SqliteConfigStore configStore = this.configStore;
            requireInitialized(configStore);
            configStore.invalidate(property.appId);
        }
        if (!property.measurementEnabled) {
            upsertUser(property);
            return;
        }
        long timestamp = property.timestamp;
        if (timestamp == 0L) {
            timestamp = ((DefaultClock) getClock()).currentTimeMillis();
        }
        measurementManager.getActivityMonitor().update();
        int type = property.tag;
        if (type != 0 && type != 1) {
            getLogger().warn().logWithValues(StringDecoder.decode("", ""), Logger2.wrapString(property.appId), type);
            type = 0;
        }
        AppDataStore transactionStore = database;
        requireInitialized(transactionStore);
        transactionStore.beginTransaction2();
        try {
            AppDataStore propertyStore = database;
            requireInitialized(propertyStore);
            EventRecord record = propertyStore.loadUserProperty(property.appId, StringDecoder.decode("", ""));
            if (record == null || StringDecoder.decode("", "").equals(record.origin)) {
                if (property.flagValue != null) {
                    UserAttribute attribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(true != property.flagValue.booleanValue() ? 0L : 1L), StringDecoder.decode("", ""));
                    if (record == null || !record.value.equals(attribute.value)) {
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
            AppSessionRecord appRecord = appStore.loadConditionalProperty(appId);
            if (appRecord != null && getHelper().isDifferentValue(property.instanceId, appRecord.getInstanceId(), property.userId, appRecord.getUserId())) {
                getLogger().warn().logWithValue(StringDecoder.decode("", ""), Logger2.wrapString(appRecord.getPackageName()));
                AppDataStore deleteStore = database;
                requireInitialized(deleteStore);
                String packageName = appRecord.getPackageName();
                deleteStore.checkInitialized();
                deleteStore.checkOnWorkerThread();
                Preconditions.checkNotEmpty(packageName);
                // Removes every stored row of the app whose identity changed.
                try {
                    SQLiteDatabase writableDatabase = deleteStore.getWritableDb();
                    String[] selectionArgs = {packageName};
                    int deleted = writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
                    FlagsManager.refresh();
                    if (deleteStore.manager.getConfig().isEnabled(null, ConfigRegistry.traceFlag)) {
                        deleted += writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
                    }
                    if (deleted > 0) {
                        deleteStore.manager.getLogger().debug().logWithValues(StringDecoder.decode("", ""), packageName, deleted);
                    }
                } catch (SQLiteException e) {
                    deleteStore.manager.getLogger().error().logWithValues(StringDecoder.decode("", ""), Logger2.wrapString(packageName), e);
                }
                appRecord = null;
            }
            if (appRecord != null) {
                boolean versionChanged = appRecord.getLastActivityTime() != Integer.MIN_VALUE && appRecord.getLastActivityTime() != property.lastActivityTime;
                String gaAppId = appRecord.getGaAppId();
                boolean gaAppIdChanged = appRecord.getLastActivityTime() == Integer.MIN_VALUE && gaAppId != null && !gaAppId.equals(property.gaAppId);
                if (gaAppIdChanged | versionChanged) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("", ""), gaAppId);
                    EventParams params = new EventParams(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    uploadEvents(new RequestRecord(name, params, origin, timestamp), property);
                }
            }
            upsertUser(property);
            EventRecord2 metadata;
            int metadataType;
            if (type == 0) {
                AppDataStore metadataStore = database;
                requireInitialized(metadataStore);
                metadata = metadataStore.loadEventMetadata(property.appId, StringDecoder.decode("", ""));
                metadataType = 0;
            } else {
                AppDataStore metadataStore = database;
                requireInitialized(metadataStore);
                metadata = metadataStore.loadEventMetadata(property.appId, StringDecoder.decode("", ""));
                metadataType = 1;
            }
            if (metadata == null) {
                // Start of the next full hour.
                long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                if (metadataType == 0) {
                    UserAttribute hourAttribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(nextHour), StringDecoder.decode("", ""));
                    setUserPropertyInternal(hourAttribute, property);
                    getScheduler().assertOnWorkerThread();
                    PlayServicesVersionCheck versionCheck = this.playServicesCheck;
                    Preconditions.checkNotNull(versionCheck);
                    String targetAppId = property.appId;
                    if (targetAppId == null || targetAppId.isEmpty()) {
                        versionCheck.manager.getLogger().verbose().log(StringDecoder.decode("", ""));
                    } else {
                        versionCheck.manager.getScheduler().assertOnWorkerThread();
                        if (!versionCheck.isAvailable()) {
                            versionCheck.manager.getLogger().info().log(StringDecoder.decode("", ""));
                        } else {
                            ServiceConnection2 connection = new ServiceConnection2(versionCheck, targetAppId);
                            versionCheck.manager.getScheduler().assertOnWorkerThread();
                            Intent intent = new Intent(StringDecoder.decode("", ""));
                            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                            PackageManager packageManager = versionCheck.manager.getContext().getPackageManager();
                            if (packageManager == null) {
                                versionCheck.manager.getLogger().verbose().log(StringDecoder.decode("", ""));
                            } else {
                                List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                                if (services == null || services.isEmpty()) {
                                    versionCheck.manager.getLogger().info().log(StringDecoder.decode("", ""));
                                } else {
                                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                                    if (serviceInfo != null) {
                                        String servicePackage = serviceInfo.packageName;
                                        if (serviceInfo.name == null || !StringDecoder.decode("", "").equals(servicePackage) || !versionCheck.isAvailable()) {
                                            versionCheck.manager.getLogger().warn().log(StringDecoder.decode("", ""));
                                        } else {
                                            Intent bindIntent = new Intent(intent);
                                            try {
                                                boolean bound = ConnectionTracker.getInstance().bindService(versionCheck.manager.getContext(), bindIntent, connection, 1);
                                                LogChannel channel = versionCheck.manager.getLogger().debug();
                                                String message = StringDecoder.decode("", "");
                                                String boundText = StringDecoder.decode("", "");
                                                String notBoundText = StringDecoder.decode("", "");
                                                channel.logWithValue(message, true != bound ? notBoundText : boundText);
                                            } catch (RuntimeException e) {
                                                versionCheck.manager.getLogger().error().logWithValue(StringDecoder.decode("", ""), e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    getScheduler().assertOnWorkerThread();
                    requireReady();
                    Bundle bundle = new Bundle();
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 0L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    if (property.includeExtra) {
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
                    long counter = counterStore.incrementCounter(installAppId);
                    if (measurementManager.getContext().getPackageManager() == null) {
                        getLogger().error().logWithValue(StringDecoder.decode("", ""), Logger2.wrapString(installAppId));
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = PackageManagerHolder.of(measurementManager.getContext()).getPackageInfo(installAppId, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().error().logWithValues(StringDecoder.decode("", ""), Logger2.wrapString(installAppId), e);
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            long firstInstallTime = packageInfo.firstInstallTime;
                            if (firstInstallTime != 0L) {
                                boolean firstInstall;
                                if (firstInstallTime != packageInfo.lastUpdateTime) {
                                    if (getConfig().isEnabled(null, ConfigRegistry.sampleFlagTwo)) {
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
                            applicationInfo = PackageManagerHolder.of(measurementManager.getContext()).getApplicationInfo(installAppId, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().error().logWithValues(StringDecoder.decode("", ""), Logger2.wrapString(installAppId), e);
                            applicationInfo = null;
                        }
                        if (applicationInfo != null) {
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
                    EventParams params = new EventParams(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    processEvent(new RequestRecord(name, params, origin, timestamp), property);
                } else {
                    UserAttribute hourAttribute = new UserAttribute(StringDecoder.decode("", ""), timestamp, Long.valueOf(nextHour), StringDecoder.decode("", ""));
                    setUserPropertyInternal(hourAttribute, property);
                    getScheduler().assertOnWorkerThread();
                    requireReady();
                    Bundle bundle = new Bundle();
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    bundle.putLong(StringDecoder.decode("", ""), 1L);
                    if (property.includeExtra) {
                        bundle.putLong(StringDecoder.decode("", ""), 1L);
                    }
                    EventParams params = new EventParams(bundle);
                    String name = StringDecoder.decode("", "");
                    String origin = StringDecoder.decode("", "");
                    processEvent(new RequestRecord(name, params, origin, timestamp), property);
                }
            } else if (property.forceEvent) {
                Bundle bundle = new Bundle();
                EventParams params = new EventParams(bundle);
                String name = StringDecoder.decode("", "");
                String origin = StringDecoder.decode("", "");
                processEvent(new RequestRecord(name, params, origin, timestamp), property);
            }
            AppDataStore commitStore = database;
            requireInitialized(commitStore);
            commitStore.setTransactionSuccessful2();
        } finally {
            AppDataStore endStore = database;
            requireInitialized(endStore);
            endStore.endTransaction2();
        }
    }
}
