package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.clock.DefaultClock;
import app.collection.ParamMapImpl;
import app.core2.AdListener;
import app.expr.Analytics;
import app.expr.StoredConfig;
import app.strings.StringDecoder;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EventProcessor implements AppComponents {
    public long lastEventId;
    public FileChannel fileChannel;
    public final NetworkStatusHelper logFactory;
    public AppDataStore database;
    public NoopStage stage;
    public final SqliteConfigStore analyticsContext;
    public AppChangeReceiver changeReceiver;
    public PreferencesStore preferences;
    public final MeasurementManager appContext;
    public final HashMap configCache;
    public boolean dirty;
    public ArrayList pendingBatches;
    public int failureCount;
    public ArrayList deferredTasks;
    public final EventUtils settings;
    public String appId;
    public final MeasurementHelper appConfig;
    public boolean enabled;
    public PlayServicesVersionCheck versionCheck;
    public UploadBatchBuilder batchBuilder;
    public boolean closed;
    public boolean initialized = false;
    public final AdListener handler = new AdListener(this);
    public boolean hasPendingWork;
    public ResourceInfo cachedSession;

    public final void fetchRemote(AppSessionRecord appSessionRecord) {
        getScheduler().checkOnWorkerThread();

        if (TextUtils.isEmpty(appSessionRecord.getInstanceId()) && TextUtils.isEmpty(appSessionRecord.getUserId())) {
            String packageName = appSessionRecord.getPackageName();
            Preconditions.checkNotNull(packageName);
            handleResponse(packageName, 204, null, null, null);
            return;
        }

        DeviceStoreHelper helper = this.appConfig;
        Uri.Builder builder = new Uri.Builder();
        String instanceId = appSessionRecord.getInstanceId();
        String fetchedKey = TextUtils.isEmpty(instanceId) ? appSessionRecord.getUserId() : instanceId;
        DeferredValue schemeSetting = ConfigRegistry.tokenSetting;
        Map headers = null;
        Uri.Builder configUri = builder.scheme((String) schemeSetting.resolve(null))
                .encodedAuthority((String) ConfigRegistry.keySetting.resolve(null))
                .path(StringDecoder.decode("", "").concat(String.valueOf(fetchedKey)))
                .appendQueryParameter(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
        helper.host.settings.getVersion();
        configUri.appendQueryParameter(StringDecoder.decode("", ""), String.valueOf(74029L))
                .appendQueryParameter(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
        String url = builder.build().toString();

        try {
            String packageName = appSessionRecord.getPackageName();
            Preconditions.checkNotNull(packageName);
            URL connection = new URL(url);
            getLogger().verboseLogger.log(StringDecoder.decode("", ""), packageName);

            SqliteConfigStore configStore = this.analyticsContext;
            requireInitialized(configStore);
            StoredConfig storedConfig = configStore.getConfig(packageName);

            SqliteConfigStore etagStore = this.analyticsContext;
            requireInitialized(etagStore);
            etagStore.checkOnWorkerThread();
            String etag = (String) etagStore.etags.getOrDefault(packageName, null);

            // Conditional request headers are only sent when a config is already stored
            if (storedConfig != null) {
                ParamMapImpl etagHeaders;
                if (!TextUtils.isEmpty(etag)) {
                    etagHeaders = new ParamMapImpl<>();
                    etagHeaders.put(StringDecoder.decode("", ""), etag);
                } else {
                    etagHeaders = null;
                }
                Analytics.instance.get().isEnabled();
                if (getConfig().isEnabled(null, ConfigRegistry.syncFlag)) {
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

            this.enabled = true;

            NetworkStatusHelper network = this.logFactory;
            requireInitialized(network);
            LogForwarder callback = new LogForwarder(this);
            network.checkOnWorkerThread();
            network.checkInitialized();
            network.host.getScheduler().post(new UploadTask2(network, packageName, connection, null, headers, callback));
        } catch (MalformedURLException e) {
            getLogger().errorLogger.log(StringDecoder.decode("", ""),
                    Logger2.wrapString(appSessionRecord.getPackageName()), url);
        }
    }

    public final void uploadEvents(RequestRecord eventParamsRaw, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.appId);
        getScheduler().checkOnWorkerThread();
        requireReady();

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
        EventParamValidator.addUserPropertyToBundle(session, eventParams.params, false);
        RequestRecord event = eventParams.toRawEvent();
        requireInitialized(this.settings);

        if (!EventUtils.isUsable(event, conditionalUserProperty)) {
            return;
        }
        if (!conditionalUserProperty.active) {
            upsertUser(conditionalUserProperty);
            return;
        }

        List eventList = conditionalUserProperty.eventList;
        if (eventList != null) {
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
        transactionStore.beginTransaction2();
        try {
            // Conditional properties whose trigger timed out
            AppDataStore timedOutStore = this.database;
            requireInitialized(timedOutStore);
            Preconditions.checkNotEmpty(userIdKey);
            timedOutStore.checkOnWorkerThread();
            timedOutStore.checkInitialized();
            List timedOutList;
            if (eventTimestamp < 0L) {
                timedOutStore.host.getLogger().warnLogger
                        .log(StringDecoder.decode("",
                        ""), Logger2.wrapString(userIdKey), eventTimestamp);
                timedOutList = Collections.emptyList();
            } else {
                String[] selectionArgs = {userIdKey, String.valueOf(eventTimestamp)};
                timedOutList = timedOutStore.queryEventList(StringDecoder.decode("",
                        ""), selectionArgs);
            }
            for (ConditionalPropertyParcel conditionalProperty : (List<ConditionalPropertyParcel>) timedOutList) {
                if (conditionalProperty != null) {
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                            appContext.nameFormatter.formatUserProperty(conditionalProperty.triggerEvent.name),
                            conditionalProperty.triggerEvent.getValue());
                    RequestRecord timedOutEvent = conditionalProperty.timedOutEvent;
                    if (timedOutEvent != null) {
                        processEvent2(new RequestRecord(timedOutEvent, eventTimestamp), conditionalUserProperty);
                    }
                    AppDataStore deleteStore = this.database;
                    requireInitialized(deleteStore);
                    deleteStore.deleteConditionalProperty(userIdKey, conditionalProperty.triggerEvent.name);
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
                        ""), Logger2.wrapString(userIdKey), eventTimestamp);
                expiredList = Collections.emptyList();
            } else {
                String[] selectionArgs = {userIdKey, String.valueOf(eventTimestamp)};
                expiredList = expiredStore.queryEventList(StringDecoder.decode("",
                        ""), selectionArgs);
            }
            ArrayList conditionalPropertiesToProcess = new ArrayList<>(expiredList.size());
            for (ConditionalPropertyParcel conditionalProperty : (List<ConditionalPropertyParcel>) expiredList) {
                if (conditionalProperty != null) {
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                            appContext.nameFormatter.formatUserProperty(conditionalProperty.triggerEvent.name),
                            conditionalProperty.triggerEvent.getValue());
                    AppDataStore propertyStore = this.database;
                    requireInitialized(propertyStore);
                    propertyStore.deleteUserProperty(userIdKey, conditionalProperty.triggerEvent.name);
                    RequestRecord payload = conditionalProperty.timedOutEventPayload;
                    if (payload != null) {
                        conditionalPropertiesToProcess.add(payload);
                    }
                    AppDataStore deleteStore = this.database;
                    requireInitialized(deleteStore);
                    deleteStore.deleteConditionalProperty(userIdKey, conditionalProperty.triggerEvent.name);
                }
            }
            for (RequestRecord item : (ArrayList<RequestRecord>) conditionalPropertiesToProcess) {
                processEvent2(new RequestRecord(item, eventTimestamp), conditionalUserProperty);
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
                        ""), Logger2.wrapString(userIdKey), triggerStore.host.nameFormatter.formatEvent(eventName), eventTimestamp);
                triggeredList = Collections.emptyList();
            } else {
                String[] selectionArgs = {userIdKey, eventName, String.valueOf(eventTimestamp)};
                triggeredList = triggerStore.queryEventList(StringDecoder.decode("",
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
                    EventRecord record = new EventRecord(propertyName, origin, attributeName, eventTimestamp, propertyValue);
                    AppDataStore recordStore = this.database;
                    requireInitialized(recordStore);
                    if (recordStore.storeUserProperty(record)) {
                        getLogger().verboseLogger.log(StringDecoder.decode("", ""), conditionalProperty.name,
                                appContext.nameFormatter.formatUserProperty(record.key), record.value);
                    } else {
                        getLogger().errorLogger.log(StringDecoder.decode("", ""),
                                Logger2.wrapString(conditionalProperty.name),
                                appContext.nameFormatter.formatUserProperty(record.key), record.value);
                    }
                    RequestRecord expiredEvent = conditionalProperty.expiredEvent;
                    if (expiredEvent != null) {
                        triggeredEvents.add(expiredEvent);
                    }
                    conditionalProperty.triggerEvent = new UserAttribute(record);
                    conditionalProperty.active = true;
                    AppDataStore propertyStore = this.database;
                    requireInitialized(propertyStore);
                    propertyStore.storeConditionalProperty(conditionalProperty);
                }
            }

            processEvent2(event, conditionalUserProperty);
            for (RequestRecord item : (ArrayList<RequestRecord>) triggeredEvents) {
                processEvent2(new RequestRecord(item, eventTimestamp), conditionalUserProperty);
            }

            AppDataStore successStore = this.database;
            requireInitialized(successStore);
            successStore.markSuccessful();
        } finally {
            AppDataStore endStore = this.database;
            requireInitialized(endStore);
            endStore.endTransaction2();
        }
    }

    public final void dispatchStored(RequestRecord event_params_raw, String app_id) {
        AppDataStore store = this.database;
        requireInitialized(store);
        AppSessionRecord session = store.loadConditionalProperty(app_id);

        if (session != null && !TextUtils.isEmpty(session.getGaAppId())) {
            Boolean versionMatches = isVersionMatching(session);
            if (versionMatches == null) {
                if (!StringDecoder.decode("", "").equals(event_params_raw.name)) {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""), Logger2.wrapString(app_id));
                }
            } else if (!versionMatches) {
                getLogger().errorLogger.log(StringDecoder.decode("",
                        ""), Logger2.wrapString(app_id));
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
            String consent = getConsentSettings(app_id).toConsentString();
            processEvent(event_params_raw, new ConditionalUserProperty(app_id, instanceId, gaAppId, lastActivityTime, deviceId,
                    utcOffset, sessionStart, null, adsEnabled, false, appName, 0L, 0, measurementEnabled, false, userId,
                    consentStatus, lastSessionTime, eventFilters, consent, "", null));
            return;
        }
        getLogger().debugLogger.log(StringDecoder.decode("", ""), app_id);
    }

    public final void processEvent(RequestRecord eventParamsRaw, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotEmpty(conditionalUserProperty.appId);
        EventParcel eventParcel = EventParcel.fromRawEvent(eventParamsRaw);
        EventParamValidator validator = getHelper();
        Bundle params = eventParcel.params;
        AppDataStore store = this.database;
        requireInitialized(store);
        validator.copyMissingParams(params, store.loadEventParams(conditionalUserProperty.appId));
        getHelper().truncateEventParams(eventParcel, getConfig().getEventBatchLimit(conditionalUserProperty.appId));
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

    public final void handleResponse(String appIdRef, int statusCode, Throwable error, byte[] body, Map resp) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        Preconditions.checkNotEmpty(appIdRef);
        try {
            if (body == null) {
                body = new byte[0];
            }
            LogChannel verboseLogger = getLogger().verboseLogger;
            Integer bodyLength = body.length;
            verboseLogger.log(StringDecoder.decode("", ""), bodyLength);

            AppDataStore transactionStore = this.database;
            requireInitialized(transactionStore);
            transactionStore.beginTransaction2();
            try {
                AppDataStore sessionStore = this.database;
                requireInitialized(sessionStore);
                AppSessionRecord session = sessionStore.loadConditionalProperty(appIdRef);

                boolean success = (statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null;

                if (session == null) {
                    getLogger().warnLogger.log(StringDecoder.decode("", ""),
                            Logger2.wrapString(appIdRef));
                } else if (!success && statusCode != 404) {
                    Objects.requireNonNull((DefaultClock) getClock());
                    session.setSessionEnd(System.currentTimeMillis());
                    AppDataStore store = this.database;
                    requireInitialized(store);
                    store.storeSession(session);
                    getLogger().verboseLogger.log(StringDecoder.decode("", ""), statusCode, error);

                    SqliteConfigStore configStore = this.analyticsContext;
                    requireInitialized(configStore);
                    configStore.checkOnWorkerThread();
                    configStore.etags.put(appIdRef, null);

                    LongPreference lastFailure = preferences.lastFailedFetch;
                    Objects.requireNonNull((DefaultClock) getClock());
                    lastFailure.set(System.currentTimeMillis());
                    if (statusCode == 503 || statusCode == 429) {
                        LongPreference backoff = preferences.lastBackoff;
                        Objects.requireNonNull((DefaultClock) getClock());
                        backoff.set(System.currentTimeMillis());
                    }
                    scheduleUpload();
                } else {
                    List etagHeader;
                    if (resp != null) {
                        etagHeader = (List) resp.get(StringDecoder.decode("", ""));
                    } else {
                        etagHeader = null;
                    }
                    String etag = etagHeader != null && !etagHeader.isEmpty() ? (String) etagHeader.get(0) : null;
                    Analytics.instance.get().isEnabled();
                    String fetchTime;
                    if (getConfig().isEnabled(null, ConfigRegistry.syncFlag)) {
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
                    store.storeSession(session);
                    if (statusCode == 404) {
                        getLogger().warnLoggerFiltered.log(StringDecoder.decode("",
                                ""), appIdRef);
                    } else {
                        getLogger().verboseLogger.log(StringDecoder.decode("",
                                ""), statusCode, bodyLength);
                    }

                    NetworkStatusHelper network = this.logFactory;
                    requireInitialized(network);
                    if (network.isNetworkConnected() && isDatabaseReady()) {
                        uploadQueuedEvents();
                    } else {
                        scheduleUpload();
                    }
                }

                AppDataStore successStore = this.database;
                requireInitialized(successStore);
                successStore.markSuccessful();
            } finally {
                AppDataStore endStore = this.database;
                requireInitialized(endStore);
                endStore.endTransaction2();
            }
        } finally {
            this.enabled = false;
            runDeferredTasks();
        }
    }
}
