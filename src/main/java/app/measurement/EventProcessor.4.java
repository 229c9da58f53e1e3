package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.core2.AdListener;
import java.util.ArrayList;
import java.util.HashMap;
import strings.StringDecoder;
import time.DefaultClock;

// This file holds one section of the EventProcessor class, the part that clears and stores
// conditional properties and user properties, deletes an app's stored data and stores consent.
// The members below are declared in other sections and are used here:
//   public static final TrackedHelper requireInitialized(TrackedHelper helper)
//   public final AppSessionRecord upsertUser(ConditionalUserProperty user)
//   public final MeasurementConfig getConfig()
//   public final Clock getClock()
//   public final void processAppRecord(ConditionalUserProperty user)
//   public final void processEvent2(RequestRecord event, ConditionalUserProperty user)
//   public static final boolean hasData(ConditionalUserProperty user)
//   public final EventParamValidator getHelper()
//   public final Logger2 getLogger()
//   public final void requireReady()
//   public final TaskExecutor getScheduler()
public final class EventProcessor implements AppComponents {
    public ArrayList pendingEvents;
    public ResourceInfo cachedSession;
    public String appId;
    public AppDataStore database;
    public UploadScheduler uploadScheduler;
    public SessionTracker sessionTracker;
    public ReferrerClient referrerClient;
    public boolean initialized;
    public long lastUploadTime;
    public ArrayList pendingCallbacks;
    public int pendingTaskCount;
    public int completedTaskCount;
    public boolean uploading;
    public boolean processingQueue;
    public ArrayList pendingBatches;
    public boolean shuttingDown = false;
    public final AdListener adListener = new AdListener(this);
    public final AppContext appContext;
    public final ProfileStore profileStore;
    public final EventBuffer eventBuffer;
    public final ConnectivityChecker connectivityChecker;
    public final ConfigRepository configRepository;
    public final HashMap configCache;

    public final void clearConditionalProperty(ConditionalPropertyParcel cup, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(cup);
        Preconditions.checkNotEmpty(cup.name);
        Preconditions.checkNotNull(cup.triggerEvent);
        Preconditions.checkNotEmpty(cup.triggerEvent.name);
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasData(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            AppDataStore app = this.database;
            requireInitialized(app);
            app.beginTransaction2();
            try {
                upsertUser(conditionalUserProperty);
                String name = cup.name;
                Preconditions.checkNotNull(name);
                AppDataStore app2 = this.database;
                requireInitialized(app2);
                ConditionalPropertyParcel audienceUserProperty = app2.loadUserAttribute(name, cup.triggerEvent.name);
                if (audienceUserProperty != null) {
                    getLogger().debugLogger.logPair(StringDecoder.decode("", ""), cup.name, this.appContext.uploader.formatName(cup.triggerEvent.name));
                    AppDataStore app3 = this.database;
                    requireInitialized(app3);
                    app3.deleteRowsCount(name, cup.triggerEvent.name);
                    if (audienceUserProperty.active) {
                        AppDataStore app4 = this.database;
                        requireInitialized(app4);
                        app4.deleteRows(name, cup.triggerEvent.name);
                    }
                    RequestRecord event = cup.timedOutEventPayload;
                    if (event != null) {
                        EventParams2 detail = event.detail;
                        Bundle bundle = detail != null ? detail.getBundle() : null;
                        EventParamValidator helper = getHelper();
                        RequestRecord event2 = cup.timedOutEventPayload;
                        Preconditions.checkNotNull(event2);
                        RequestRecord processed = helper.createEvent(name, event2.name, bundle, audienceUserProperty.origin, cup.timedOutEventPayload.timestamp, true);
                        Preconditions.checkNotNull(processed);
                        processEvent2(processed, conditionalUserProperty);
                    }
                } else {
                    getLogger().warnLogger.logPair(StringDecoder.decode("", ""), Logger2.wrapString(cup.name), this.appContext.uploader.formatName(cup.triggerEvent.name));
                }
                AppDataStore app5 = this.database;
                requireInitialized(app5);
                app5.setTransactionSuccessful2();
            } finally {
                AppDataStore app6 = this.database;
                requireInitialized(app6);
                app6.endTransaction2();
            }
        }
    }

    public final void setUserProperty(UserAttribute userAttribute, ConditionalUserProperty conditionalUserProperty) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasData(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
            } else if (StringDecoder.decode("", "").equals(userAttribute.name) && conditionalUserProperty.sessionFlag != null) {
                getLogger().debugLogger.logMessage(StringDecoder.decode("", ""));
                Object obj = UserAttribute.CREATOR;
                setUserPropertyInternal(new UserAttribute(StringDecoder.decode("", ""), ((DefaultClock) getClock()).currentTimeMillis(), Long.valueOf(!conditionalUserProperty.sessionFlag.booleanValue() ? 0L : 1L), StringDecoder.decode("", "")), conditionalUserProperty);
            } else {
                getLogger().debugLogger.logValue(StringDecoder.decode("", ""), this.appContext.uploader.formatName(userAttribute.name));
                AppDataStore app = this.database;
                requireInitialized(app);
                app.beginTransaction2();
                try {
                    upsertUser(conditionalUserProperty);
                    if (StringDecoder.decode("", "").equals(userAttribute.name)) {
                        AppDataStore app2 = this.database;
                        requireInitialized(app2);
                        String str = conditionalUserProperty.appId;
                        Preconditions.checkNotNull(str);
                        app2.deleteRows(str, StringDecoder.decode("", ""));
                    }
                    AppDataStore app3 = this.database;
                    requireInitialized(app3);
                    String str2 = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(str2);
                    app3.deleteRows(str2, userAttribute.name);
                    AppDataStore app4 = this.database;
                    requireInitialized(app4);
                    app4.setTransactionSuccessful2();
                    getLogger().debugLogger.logValue(StringDecoder.decode("", ""), this.appContext.uploader.formatName(userAttribute.name));
                } finally {
                    AppDataStore app5 = this.database;
                    requireInitialized(app5);
                    app5.endTransaction2();
                }
            }
        }
    }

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
        app.prepareWrite();
        app.checkOpen();
        try {
            SQLiteDatabase writableDatabase = app.getWritableDb();
            String[] selectionArgs = {str};
            int intValue = writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs) + writableDatabase.delete(StringDecoder.decode("", ""), StringDecoder.decode("", ""), selectionArgs);
            if (intValue > 0) {
                app.component.getLogger().verboseLogger.logPair(StringDecoder.decode("", ""), str, intValue);
            }
        } catch (SQLiteException e) {
            app.component.getLogger().errorLogger.logPair(StringDecoder.decode("", ""), Logger2.wrapString(str), e);
        }
        if (conditionalUserProperty.active) {
            processAppRecord(conditionalUserProperty);
        }
    }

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

    public final void setConditionalProperty(ConditionalPropertyParcel cup, ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(cup);
        Preconditions.checkNotEmpty(cup.name);
        Preconditions.checkNotNull(cup.origin);
        Preconditions.checkNotNull(cup.triggerEvent);
        Preconditions.checkNotEmpty(cup.triggerEvent.name);
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasData(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            ConditionalPropertyParcel cup2 = new ConditionalPropertyParcel(cup);
            boolean shouldUpdateImmediately = false;
            cup2.active = false;
            AppDataStore app = this.database;
            requireInitialized(app);
            app.beginTransaction2();
            try {
                AppDataStore app2 = this.database;
                requireInitialized(app2);
                String name = cup2.name;
                Preconditions.checkNotNull(name);
                ConditionalPropertyParcel audienceUserProperty = app2.loadUserAttribute(name, cup2.triggerEvent.name);
                if (audienceUserProperty != null && !audienceUserProperty.origin.equals(cup2.origin)) {
                    getLogger().warnLogger.logTriple(StringDecoder.decode("", ""), this.appContext.uploader.formatName(cup2.triggerEvent.name), cup2.origin, audienceUserProperty.origin);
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
                    if (app3.storeUserProperty(eventRecord)) {
                        getLogger().debugLogger.logTriple(StringDecoder.decode("", ""), cup2.name, this.appContext.uploader.formatName(eventRecord.key), eventRecord.value);
                    } else {
                        getLogger().errorLogger.logTriple(StringDecoder.decode("", ""), Logger2.wrapString(cup2.name), this.appContext.uploader.formatName(eventRecord.key), eventRecord.value);
                    }
                    if (shouldUpdateImmediately && cup2.expiredEvent != null) {
                        Object obj3 = RequestRecord.CREATOR;
                        processEvent2(new RequestRecord(cup2.expiredEvent, cup2.creationTimestamp), conditionalUserProperty);
                    }
                }
                AppDataStore app4 = this.database;
                requireInitialized(app4);
                if (app4.storeConditionalProperty(cup2)) {
                    getLogger().debugLogger.logTriple(StringDecoder.decode("", ""), cup2.name, this.appContext.uploader.formatName(cup2.triggerEvent.name), cup2.triggerEvent.getValue());
                } else {
                    getLogger().errorLogger.logTriple(StringDecoder.decode("", ""), Logger2.wrapString(cup2.name), this.appContext.uploader.formatName(cup2.triggerEvent.name), cup2.triggerEvent.getValue());
                }
                AppDataStore app5 = this.database;
                requireInitialized(app5);
                app5.setTransactionSuccessful2();
            } finally {
                AppDataStore app6 = this.database;
                requireInitialized(app6);
                app6.endTransaction2();
            }
        }
    }

    public final void storeConsent(String str, ConsentSettings consentSettings) {
        getScheduler().checkOnWorkerThread();
        requireReady();
        this.configCache.put(str, consentSettings);
        AppDataStore app = this.database;
        requireInitialized(app);
        Preconditions.checkNotNull(str);
        app.prepareWrite();
        app.checkOpen();
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), str);
        contentValues.put(StringDecoder.decode("", ""), consentSettings.toCodeString());
        try {
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (app.getWritableDb().insertWithOnConflict(StringDecoder.decode("", ""), null, contentValues, 5) == -1) {
                app.component.getLogger().errorLogger.logValue(StringDecoder.decode("", ""), Logger2.wrapString(str));
            }
        } catch (SQLiteException e) {
            app.component.getLogger().errorLogger.logPair(StringDecoder.decode("", ""), Logger2.wrapString(str), e);
        }
    }

    public final void setUserPropertyInternal(UserAttribute userAttribute, ConditionalUserProperty conditionalUserProperty) {
        String format;
        long longValue;
        getScheduler().checkOnWorkerThread();
        requireReady();
        if (hasData(conditionalUserProperty)) {
            if (!conditionalUserProperty.active) {
                upsertUser(conditionalUserProperty);
                return;
            }
            int code2 = getHelper().validateOriginName(userAttribute.name);
            if (code2 != 0) {
                EventParamValidator helper = getHelper();
                String str = userAttribute.name;
                getConfig();
                format = helper.truncateString(str, 24, true);
                String name = userAttribute.name;
                int length = name != null ? name.length() : 0;
                getHelper().sendErrorToCallback(this.adListener, conditionalUserProperty.appId, code2, StringDecoder.decode("", ""), format, length);
                return;
            }
            int code = getHelper().validateUserPropertyValue(userAttribute.name, userAttribute.getValue());
            if (code != 0) {
                EventParamValidator helper2 = getHelper();
                String str2 = userAttribute.name;
                getConfig();
                format = helper2.truncateString(str2, 24, true);
                Object value = userAttribute.getValue();
                int length2 = (value == null || (!(value instanceof String) && !(value instanceof CharSequence))) ? 0 : value.toString().length();
                getHelper().sendErrorToCallback(this.adListener, conditionalUserProperty.appId, code, StringDecoder.decode("", ""), format, length2);
                return;
            }
            Object normalize = getHelper().normalizeEventParam(userAttribute.name, userAttribute.getValue());
            if (normalize != null) {
                if (StringDecoder.decode("", "").equals(userAttribute.name)) {
                    String str3 = conditionalUserProperty.appId;
                    Preconditions.checkNotNull(str3);
                    AppDataStore app = this.database;
                    requireInitialized(app);
                    EventRecord eventRecord = app.loadUserProperty(str3, StringDecoder.decode("", ""));
                    if (eventRecord == null || !(eventRecord.value instanceof Long)) {
                        if (eventRecord != null) {
                            getLogger().warnLogger.logValue(StringDecoder.decode("", ""), eventRecord.value);
                        }
                        AppDataStore app2 = this.database;
                        requireInitialized(app2);
                        EventRecord2 metadata = app2.loadEventMetadata(str3, StringDecoder.decode("", ""));
                        if (metadata != null) {
                            longValue = metadata.firstTimestamp;
                            getLogger().verboseLogger.logValue(StringDecoder.decode("", ""), longValue);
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
                getLogger().verboseLogger.logPair(StringDecoder.decode("", ""), this.appContext.uploader.formatName(eventRecord2.key), normalize);
                AppDataStore app3 = this.database;
                requireInitialized(app3);
                app3.beginTransaction2();
                try {
                    if (StringDecoder.decode("", "").equals(eventRecord2.key)) {
                        AppDataStore app4 = this.database;
                        requireInitialized(app4);
                        EventRecord eventRecord3 = app4.loadUserProperty(conditionalUserProperty.appId, StringDecoder.decode("", ""));
                        if (eventRecord3 != null && !eventRecord2.value.equals(eventRecord3.value)) {
                            AppDataStore app5 = this.database;
                            requireInitialized(app5);
                            app5.deleteRows(conditionalUserProperty.appId, StringDecoder.decode("", ""));
                        }
                    }
                    upsertUser(conditionalUserProperty);
                    AppDataStore app6 = this.database;
                    requireInitialized(app6);
                    boolean storeUserProperty = app6.storeUserProperty(eventRecord2);
                    AppDataStore app7 = this.database;
                    requireInitialized(app7);
                    app7.setTransactionSuccessful2();
                    if (!storeUserProperty) {
                        getLogger().errorLogger.logPair(StringDecoder.decode("", ""), this.appContext.uploader.formatName(eventRecord2.key), eventRecord2.value);
                        getHelper().sendErrorToCallback(this.adListener, conditionalUserProperty.appId, 9, null, null, 0);
                    }
                } finally {
                    AppDataStore app8 = this.database;
                    requireInitialized(app8);
                    app8.endTransaction2();
                }
            }
        }
    }
}
