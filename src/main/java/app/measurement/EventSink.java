/*
 * Validates and routes analytics data (events, user properties, conditional properties and consent
 * settings) from public entry points to a worker-thread scheduler and then to a consent-aware
 * service client. The client marshals records into a local record store and queues upload tasks.
 * Entry points such as logEvent, setUserPropertyInternal, postPropertyRequest and
 * setConditionalProperty copy or check their input and post tasks. Worker-thread methods such as
 * processEvent, sendUserAttribute, startNewSession and resetData first assert the thread and the
 * started state, then read and write the preference store. State shared across calls includes the
 * consent settings and priority guarded by lock, the optional delegate in remoteService, the
 * collectionEnabled flag, the last persisted consent timestamp and priority, and the set of
 * registered event listeners.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import app.base.Preconditions;
import app.core2.AudioErrorTask;
import app.core2.Adapter;
import app.core2.MultiTaskRunnable;
import app.core2.DelayedTask2;
import app.util.DispatchTask;
import app.util.DispatchTask2;
import app.expr.Preloader;
import app.expr.ServiceHolder;
import app.expr.SharedSource;
import app.strings.StringDecoder;
import app.remote2.TaskRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Methods that read or write persisted state call checkOnWorkerThread and checkStarted before
 * doing anything else. logEvent, dispatchEvent, applyConsent and setScreenName make no
 * worker-thread assertion and reach the worker only by posting tasks to the scheduler.
 */
public final class EventSink extends LifecycleComponent {
    /**
     * The set is copy-on-write, so processEvent can iterate it while listeners are added or
     * removed concurrently. Each listener receives its own Bundle copy of every stored event.
     */
    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();
    /**
     * Guards the read-compare-replace of consentSettings and consentPriority in applyConsent, so
     * that two concurrent callers cannot both accept against the same old priority.
     */
    public final Object lock = new Object();
    /**
     * Only removed by unregisterLifecycle, and only when it is non-null and the application
     * context really is an Application.
     */
    public ActivityLifecycleTracker lifecycleCallbacks;
    /**
     * Set on the first processEvent call that gets past the consent and allowlist checks. The
     * reflective class load is therefore tried at most once per instance, whether it succeeds or
     * fails.
     */
    public boolean loaderAttempted;
    /**
     * Starts true. checkAppVersionUpdate clears it, and resetData sets it to the opposite of the
     * consent state. startNewSession takes the version-check branch only while this flag and
     * consent are both true.
     */
    public boolean collectionEnabled = true;
    /**
     * Passed to sendErrorToCallback whenever a name or value fails validation, together with an
     * error code, the truncated name and the original length.
     */
    public final Adapter failureCallback = new Adapter(this, 10);
    /**
     * Untyped holder read by getScreenName. applyConsent resets it to null when an accepted update
     * is a downgrade.
     */
    public final AtomicReference screenName = new AtomicReference();
    /**
     * Starts with both values null. Each accepted applyConsent call replaces it with the union of
     * the incoming settings and this value.
     */
    public ConsentSettings consentSettings = new ConsentSettings((Boolean) null, (Boolean) null);
    /**
     * A new consent update is accepted only when its priority number is less than or equal to this
     * one. For example, after 90 replaces the initial 100, a later update with priority 100 is
     * rejected, while one with priority 90 or 30 is accepted.
     */
    public int consentPriority = 100;
    /**
     * Starts at 0. Each accepted consent update takes the next value, so the posted tasks carry
     * strictly increasing sequence numbers.
     */
    public final AtomicLong sequenceCounter = new AtomicLong(0L);
    /**
     * When non-null, first-party events with non-reserved names are passed to this binding's
     * listener instead of being stored, except for the origin that skips listeners.
     * setEventDelegate installs or clears it.
     */
    public ServiceBinding remoteService;
    /**
     * Starts at -1, so the first persisted consent with any non-negative timestamp passes the
     * staleness check in applyConsentSetting.
     */
    public long lastSetTimestamp = -1L;
    /**
     * Together with lastSetTimestamp, records the last consent that applyConsentSetting actually
     * persisted. Neither field changes when persisting is skipped.
     */
    public int lastPriority = 100;
    public final DeepLinkTracker helper;

    public EventSink(MeasurementManager measurementManager) {
        super(measurementManager);
        this.helper = new DeepLinkTracker(measurementManager);
    }

    // Stores the current OS release and logs an event when it differs from the stored one.
    public final void checkAppVersionUpdate() {
        this.checkOnWorkerThread();
        this.checkStarted();
        // Nothing here runs until the manager is initialized. The early return leaves
        // collectionEnabled and the stored release unchanged.
        if (this.manager.initialized) {
            // A TaskRunnable is posted only when the config flag is on and the meta boolean exists
            // and is true. A null meta value counts as false.
            if (this.manager.measurementHelper.getBooleanFlag((String) null, ConfigRegistry.metaCheckFlag)) {
                MeasurementConfig helper = this.manager.measurementHelper;
                Objects.requireNonNull(helper.manager);

                Boolean metaValue = helper.getMetaBoolean(StringDecoder.decode("", ""));
                if (metaValue != null && metaValue) {
                    this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                    this.manager.getScheduler().post(new TaskRunnable(this, 2));
                }
            }

            // Before the release comparison, an empty type-3 record goes into the session store
            // and a DispatchTask2 is queued with fresh request info. collectionEnabled is then
            // cleared, so startNewSession does not take this path again until resetData sets the
            // flag.
            AnalyticsServiceClient connector = this.manager.getConsentManager();
            connector.checkOnWorkerThread();
            connector.checkStarted();
            ConditionalUserProperty request = connector.buildRequestInfo(true);
            connector.manager.getSessionManager().insertRecord(3, new byte[0]);
            connector.runOrQueue(new DispatchTask2(connector, request, 5, null));
            this.collectionEnabled = false;
            PrefsStore prefs = this.manager.getSettingsHelper();
            prefs.checkOnWorkerThread();
            // The old value must be read before the write below. Otherwise the comparison would
            // see the release that was just stored.
            String previousRelease = prefs.getPreferences().getString(StringDecoder.decode("", ""), (String) null);
            prefs.manager.getAccountChecker().requireDone();
            String currentRelease = Build.VERSION.RELEASE;
            // An empty or null current release never overwrites the stored one, and an unchanged
            // release causes no write at all.
            if (!TextUtils.isEmpty(currentRelease) && !currentRelease.equals(previousRelease)) {
                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                editor.putString(StringDecoder.decode("", ""), currentRelease);
                editor.apply();
            }

            // The event fires only when a release had been stored before and it differs from the
            // current one, so a first run stores silently. For example, stored "12" and current
            // "13" writes "13" and logs one event whose parameter is "12".
            if (!TextUtils.isEmpty(previousRelease)) {
                this.manager.getAccountChecker().requireDone();
                if (!previousRelease.equals(currentRelease)) {
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode("", ""), previousRelease);
                    this.logEventNow(StringDecoder.decode("", ""), StringDecoder.decode("", ""), params);
                }
            }
        }
    }

    /**
     * Regenerates the app instance id when analytics or ad storage goes from enabled in
     * oldSettings to not enabled in newSettings, or when isDowngraded reports a downgrade over
     * those two types. For example, analytics granted before and denied now sets revoked and
     * triggers regeneration. The loop stops at the first revoked type.
     */
    public static void checkConsentChange(EventSink sink, ConsentSettings oldSettings, ConsentSettings newSettings) {
        ConsentType[] types = new ConsentType[]{ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE};
        boolean revoked = false;
        for (int index = 0; index < 2; index++) {
            ConsentType type = types[index];
            if (!newSettings.isEnabled(type) && oldSettings.isEnabled(type)) {
                revoked = true;
                break;
            }
        }

        boolean downgraded = oldSettings.isDowngraded(newSettings, new ConsentType[]{ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE});
        if (!revoked && !downgraded) {
            return;
        }

        sink.manager.getSettings().generateAppInstanceId();
    }

    /**
     * Persists consent on the worker thread. The staleness check, the sampling gate and the side
     * effects on the service client all happen here, in that order.
     */
    public static void applyConsentSetting(EventSink sink, ConsentSettings settings, int priority, long timestamp, boolean applyImmediately, boolean requestRefetch) {
        sink.checkOnWorkerThread();
        sink.checkStarted();
        // An update is dropped only when it is both no newer than the last persisted one and has a
        // priority number not lower than the last one. For example, with last values 1000 and 30,
        // an update at time 900 with priority 40 is logged and dropped, while one at time 900 with
        // priority 20 proceeds.
        if (timestamp <= sink.lastSetTimestamp) {
            if (sink.lastPriority <= priority) {
                sink.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""), settings);
                return;
            }
        }

        PrefsStore prefs = sink.manager.getSettingsHelper();
        prefs.checkOnWorkerThread();
        // When isSampled rejects the priority, only the priority is logged. Nothing is written,
        // and lastSetTimestamp and lastPriority keep their old values.
        if (prefs.isSampled(priority)) {
            SharedPreferences.Editor editor = prefs.getPreferences().edit();
            editor.putString(StringDecoder.decode("", ""), settings.toCodeString());
            editor.putInt(StringDecoder.decode("", ""), priority);
            editor.apply();
            // The timestamp and priority are recorded right after apply() queues the write.
            // apply() writes to disk asynchronously, so the in-memory fields lead the stored file.
            sink.lastSetTimestamp = timestamp;
            sink.lastPriority = priority;
            AnalyticsServiceClient connector = sink.manager.getConsentManager();
            connector.checkOnWorkerThread();
            connector.checkStarted();
            // With applyImmediately, all session records are cleared before any new task is
            // queued.
            if (applyImmediately) {
                connector.checkInitialized();
                connector.manager.getSessionManager().clearAll();
            }

            // The ListenerNotifyTask is queued only when the client reports the feature as
            // supported. Otherwise the new consent is persisted but no notification task is
            // queued.
            if (connector.isFeatureSupported()) {
                ConditionalUserProperty request = connector.buildRequestInfo(false);
                connector.runOrQueue(new ListenerNotifyTask(connector, request, 1));
            }

            // A fresh AtomicReference is handed to fetchAppInstanceId, and this method never reads
            // it back.
            if (requestRefetch) {
                sink.manager.getConsentManager().fetchAppInstanceId(new AtomicReference());
            }

            return;
        }

        sink.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""), priority);
    }

    public final void updateConsentState(ConsentSettings settings) {
        this.checkOnWorkerThread();
        // The && binds tighter than ||, so the result is true when both storage types are enabled,
        // or whenever the consent manager reports the feature as supported, whatever the settings
        // say.
        boolean isGranted = settings.isEnabled(ConsentType.ANALYTICS_STORAGE) && settings.isEnabled(ConsentType.AD_STORAGE) || this.manager.getConsentManager().isFeatureSupported();
        MeasurementManager analytics = this.manager;
        analytics.getScheduler().checkOnWorkerThread();
        // Work happens only when the computed state differs from manager.ready. Repeating the same
        // settings is a no-op.
        if (isGranted != analytics.ready) {
            analytics = this.manager;
            analytics.getScheduler().checkOnWorkerThread();
            analytics.ready = isGranted;
            PrefsStore prefs = this.manager.getSettingsHelper();
            prefs.checkOnWorkerThread();
            Boolean storedValue = null;
            if (prefs.getPreferences().contains(StringDecoder.decode("", ""))) {
                storedValue = prefs.getPreferences().getBoolean(StringDecoder.decode("", ""), true);
            }

            // Switching to not granted always calls setMeasurementEnabled(false). Switching to
            // granted is skipped only when the preference key exists and holds false. Either way
            // shouldPersist is false, so the stored preference stays as it is.
            if (!isGranted || storedValue == null || storedValue) {
                this.setMeasurementEnabled(isGranted, false);
            }
        }
    }

    public final void setUserId(Object userId) {
        String origin = StringDecoder.decode("", "");
        String name = StringDecoder.decode("", "");
        Objects.requireNonNull(this.manager.clock);

        // Routes through the default key check with the current wall-clock time. The value,
        // including null, is validated and dispatched by setUserPropertyInternal.
        this.setUserPropertyInternal(origin, name, userId, true, System.currentTimeMillis());
    }

    public final void setUserPropertyInternal(String origin, String name, Object value, boolean useDefaultCheck, long timestamp) {
        String propertyOrigin = origin;
        // A null origin is replaced by a default origin, so dispatchUserProperty always receives a
        // non-null origin.
        if (origin == null) {
            propertyOrigin = StringDecoder.decode("", "");
        }

        // The initial 6 is the result when the name fails the non-default checks. Tracing the
        // non-default branch: an invalid name stays 6, a reserved prefix gives 15, a name longer
        // than 24 characters stays 6, and a name that passes all three gives 0.
        int errorCode = 6;
        if (useDefaultCheck) {
            errorCode = this.manager.getUtils().validateUserPropertyKey(name);
        } else {
            EventParamValidator validator = this.manager.getUtils();
            if (validator.isValidUserPropertyName(StringDecoder.decode("", ""), name)) {
                if (!validator.isNotReservedPrefix(StringDecoder.decode("", ""), EncodedStrings.firstStrings, null, name)) {
                    errorCode = 15;
                } else {
                    Objects.requireNonNull(validator.manager);

                    if (validator.isValidLength(StringDecoder.decode("", ""), 24, name)) {
                        errorCode = 0;
                    }
                }
            }
        }

        // On a name error, the property is not dispatched. The callback gets the name truncated to
        // 24 characters plus the original length, for example 30 for a 30-character name, or 0 for
        // null.
        if (errorCode != 0) {
            EventParamValidator validator = this.manager.getUtils();
            Objects.requireNonNull(this.manager);

            String truncatedName = validator.truncateString(name, 24, true);
            int length = name != null ? name.length() : 0;
            this.manager.getUtils().sendErrorToCallback(this.failureCallback, null, errorCode, StringDecoder.decode("", ""), truncatedName, length);
        } else if (value != null) {
            // Value checks run only for non-null values. The reported length is the string length
            // for String or CharSequence values and 0 for any other type.
            errorCode = this.manager.getUtils().validateUserPropertyValue(name, value);
            if (errorCode != 0) {
                EventParamValidator validator = this.manager.getUtils();
                Objects.requireNonNull(this.manager);

                String truncatedName = validator.truncateString(name, 24, true);
                int length = 0;
                if (value instanceof String || value instanceof CharSequence) {
                    length = value.toString().length();
                }

                this.manager.getUtils().sendErrorToCallback(this.failureCallback, null, errorCode, StringDecoder.decode("", ""), truncatedName, length);
            } else {
                // A value that normalizes to null is dropped without any error callback.
                Object normalizedValue = this.manager.getUtils().normalizeUserParam(name, value);
                if (normalizedValue != null) {
                    this.dispatchUserProperty(propertyOrigin, name, timestamp, normalizedValue);
                }
            }
        } else {
            // A null value skips value validation and is dispatched as null with the resolved
            // origin.
            this.dispatchUserProperty(propertyOrigin, name, timestamp, null);
        }
    }

    public final void sendUserAttribute(String origin, String name, Object value, long timestamp) {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(name);
        this.checkOnWorkerThread();
        this.checkStarted();
        // For one property name, a non-empty string is mapped to 1L when it matches a fixed value
        // case-insensitively (English locale) and to 0L otherwise. The matching marker is written
        // to sessionIdStore and the name is replaced. A null value writes a separate marker. Empty
        // strings and other types, such as a Long, pass through unchanged.
        if (StringDecoder.decode("", "").equals(name)) {
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                String textValue = (String) value;
                Long flag = StringDecoder.decode("", "").equals(textValue.toLowerCase(Locale.ENGLISH)) ? 1L : 0L;
                value = flag;
                this.manager.getSettingsHelper().sessionIdStore.setValue(flag == 1L ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                name = StringDecoder.decode("", "");
            } else if (value == null) {
                this.manager.getSettingsHelper().sessionIdStore.setValue(StringDecoder.decode("", ""));
                name = StringDecoder.decode("", "");
            }
        }

        // sessionIdStore is updated above before these checks, so a dropped attribute still leaves
        // its marker for startNewSession to replay. Without consent the attribute is logged and
        // dropped; without initialization it is dropped silently.
        if (!this.manager.isConsentGranted()) {
            this.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            return;
        }

        if (!this.manager.initialized) {
            return;
        }

        UserAttribute attribute = new UserAttribute(name, timestamp, value, origin);
        AnalyticsServiceClient connector = this.manager.getConsentManager();
        connector.checkOnWorkerThread();
        connector.checkStarted();
        connector.checkInitialized();
        RecordStore store = connector.manager.getSessionManager();
        Objects.requireNonNull(store);

        // The parcel is recycled right after marshall(), so only the byte array may be used
        // afterwards.
        Parcel parcel = Parcel.obtain();
        boolean stored = false;
        UserAttributeCreator.writeAttribute(attribute, parcel);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // Records above this size are not stored locally.
        if (data.length > 131072) {
            store.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
        } else {
            stored = store.insertRecord(1, data);
        }

        // The FetchTask is queued whether or not the record was stored locally. The stored flag
        // tells the task whether a local copy exists, and it is false for records over 131072
        // bytes (128 KiB) or for a failed insert.
        ConditionalUserProperty request = connector.buildRequestInfo(true);
        connector.runOrQueue(new FetchTask(connector, request, stored, attribute));
    }

    public final void setMeasurementEnabled(Boolean isEnabled, boolean shouldPersist) {
        this.checkOnWorkerThread();
        this.checkStarted();
        // The opt-out flag is always updated, including with null. The preference is touched only
        // when shouldPersist is set, and a null value removes the key instead of writing it.
        this.manager.getLogger().debugLogger.logWithArg(StringDecoder.decode("", ""), isEnabled);
        this.manager.getSettingsHelper().setOptOutFlag(isEnabled);
        if (shouldPersist) {
            PrefsStore prefs = this.manager.getSettingsHelper();
            prefs.checkOnWorkerThread();
            SharedPreferences.Editor editor = prefs.getPreferences().edit();
            if (isEnabled != null) {
                editor.putBoolean(StringDecoder.decode("", ""), isEnabled);
            } else {
                editor.remove(StringDecoder.decode("", ""));
            }

            editor.apply();
        }

        MeasurementManager current = this.manager;
        current.getScheduler().checkOnWorkerThread();
        // The session restart is skipped only when the manager is not ready and the value is null
        // or true. Passing false always restarts, and once ready every value does.
        if (!current.ready && (isEnabled == null || isEnabled)) {
            return;
        }

        this.startNewSession();
    }

    public final void startNewSession() {
        this.checkOnWorkerThread();
        // Replays the marker written by sendUserAttribute. The null marker resends a null
        // attribute, and any other stored value resends 1L or 0L depending on whether it equals
        // the fixed marker. When nothing was stored, nothing is sent.
        String storedValue = this.manager.getSettingsHelper().sessionIdStore.getValue();
        if (storedValue != null) {
            if (StringDecoder.decode("", "").equals(storedValue)) {
                String origin = StringDecoder.decode("", "");
                String name = StringDecoder.decode("", "");
                Objects.requireNonNull(this.manager.clock);

                this.sendUserAttribute(origin, name, (Object) null, System.currentTimeMillis());
            } else {
                long flag = StringDecoder.decode("", "").equals(storedValue) ? 1L : 0L;
                String origin = StringDecoder.decode("", "");
                String name = StringDecoder.decode("", "");
                Long boxedFlag = flag;
                Objects.requireNonNull(this.manager.clock);

                this.sendUserAttribute(origin, name, boxedFlag, System.currentTimeMillis());
            }
        }

        // With consent and collectionEnabled, the version check runs (and clears
        // collectionEnabled), the service connects, the foreground hook runs under the debug flag,
        // and a DispatchTask is posted. Otherwise a DelayedTask2 is queued on the service client.
        if (this.manager.isConsentGranted() && this.collectionEnabled) {
            this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
            this.checkAppVersionUpdate();
            ServiceHolder.connect();
            if (this.manager.measurementHelper.getBooleanFlag((String) null, ConfigRegistry.debugFlag)) {
                this.manager.getScheduler2().startTask.onAppForeground();
            }

            this.manager.getScheduler().post(new DispatchTask(this, 6));
            return;
        }

        this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
        AnalyticsServiceClient connector = this.manager.getConsentManager();
        connector.checkOnWorkerThread();
        connector.checkStarted();
        ConditionalUserProperty request = connector.buildRequestInfo(true);
        connector.runOrQueue(new DelayedTask2(connector, request, 3));
    }

    /**
     * The name must be non-empty. The request holds the name and the current wall-clock time, and
     * the event name and its params are added only when eventName is non-null. The request is then
     * handled on the scheduler by a MultiTaskRunnable.
     */
    public final void postPropertyRequest(String name, String eventName, Bundle eventParams) {
        Objects.requireNonNull(this.manager.clock);

        long currentTimeMillis = System.currentTimeMillis();
        Preconditions.checkNotEmpty(name);
        Bundle request = new Bundle();
        request.putString(StringDecoder.decode("", ""), name);
        request.putLong(StringDecoder.decode("", ""), currentTimeMillis);
        if (eventName != null) {
            request.putString(StringDecoder.decode("", ""), eventName);
            request.putBundle(StringDecoder.decode("", ""), eventParams);
        }

        this.manager.getScheduler().post(new MultiTaskRunnable(this, request, 4));
    }

    public final void unregisterLifecycle() {
        // Unregisters only when callbacks were stored and the application context is an
        // Application. Otherwise nothing happens.
        if (this.manager.context.getApplicationContext() instanceof Application && this.lifecycleCallbacks != null) {
            Application application = (Application) this.manager.context.getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    public final void logEvent(String origin, String name, Bundle params) {
        Objects.requireNonNull(this.manager.clock);

        long timestamp = System.currentTimeMillis();
        // Both flags are true here, so the event counts as first-party and is stamped with the
        // wall-clock time at the call.
        this.logEventInternal(origin, name, params, true, true, timestamp);
    }

    public final void logEventInternal(String origin, String name, Bundle params, boolean byValidParameters, boolean valueDefined, long timestamp) {
        String eventOrigin = origin;
        // A null origin or null params are replaced by a default origin and an empty bundle, so
        // both later paths can rely on non-null values.
        if (origin == null) {
            eventOrigin = StringDecoder.decode("", "");
        }

        Bundle eventParams = params;
        if (params == null) {
            eventParams = new Bundle();
        }

        String trackedName = StringDecoder.decode("", "");
        // Every name except the tracked one, including null, is copied and posted through
        // dispatchEvent. valueDefined becomes isFirstParty. The filter flag is true when the event
        // is not first-party, when there is no delegate, or when the name is reserved.
        // byValidParameters becomes the last argument.
        if (name != trackedName && (name == null || !name.equals(trackedName))) {
            this.dispatchEvent(eventOrigin, name, timestamp, eventParams, valueDefined,
                    !valueDefined || this.remoteService == null || EventParamValidator.isPublicParamNameReserved(name), byValidParameters);
            return;
        }

        // Screen events are handled by the screen tracker.
        ScreenTracker tracker = this.manager.getMetricsManager();
        String nameValue;
        String classValue;
        // All checks run under the tracker lock. The event is dropped with a warning when the
        // tracker reports no screen change, or when a supplied name or class is empty or longer
        // than 100 characters. For example, a 101-character name is rejected, while a null name is
        // allowed.
        synchronized (tracker.lock) {
            if (!tracker.screenChanged) {
                tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                return;
            }

            nameValue = eventParams.getString(StringDecoder.decode("", ""));
            if (nameValue != null) {
                if (nameValue.length() <= 0) {
                    tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), nameValue.length());
                    return;
                }

                int length = nameValue.length();
                Objects.requireNonNull(tracker.manager);

                if (length > 100) {
                    tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), nameValue.length());
                    return;
                }
            }

            classValue = eventParams.getString(StringDecoder.decode("", ""));
            if (classValue != null) {
                if (classValue.length() <= 0) {
                    tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), classValue.length());
                    return;
                }

                int length = classValue.length();
                Objects.requireNonNull(tracker.manager);

                if (length > 100) {
                    tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), classValue.length());
                    return;
                }
            }

            // A missing class is taken from the current activity's class via buildScreenName, or
            // from a default value when there is no activity.
            if (classValue == null) {
                Activity activity = tracker.currentActivity;
                if (activity != null) {
                    Class activityClass = activity.getClass();
                    StringDecoder.decode("", "");
                    classValue = tracker.buildScreenName(activityClass);
                } else {
                    classValue = StringDecoder.decode("", "");
                }
            }

            ResourceInfo current = tracker.currentScreen;
            // trackingEnabled is used once: it is cleared here. If both comparisons against the
            // current screen's key and path succeed, the event is dropped as a repeat of the
            // current screen.
            if (tracker.trackingEnabled && current != null) {
                tracker.trackingEnabled = false;
                boolean sameClass = androidx.activity.n_2.e(current.key, classValue);
                boolean sameName = androidx.activity.n_2.e(current.path, nameValue);
                if (sameClass && sameName) {
                    tracker.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                    return;
                }
            }
        }

        LogHelper channel = tracker.manager.getLogger().verboseLogger;
        String loggedName = nameValue == null ? StringDecoder.decode("", "") : nameValue;
        String loggedClass = classValue == null ? StringDecoder.decode("", "") : classValue;
        channel.logWithTwoArgs(StringDecoder.decode("", ""), loggedName, loggedClass);
        ResourceInfo previous;
        // The screen being replaced becomes the previous one. When there is no current screen, the
        // old previous screen is kept.
        if (tracker.currentScreen == null) {
            previous = tracker.previousScreen;
        } else {
            previous = tracker.currentScreen;
        }

        // The new screen gets the next sequence id and becomes both the current and the override
        // screen. The fields are written after the lock is released. The elapsed-realtime value is
        // captured now and handed to the posted task.
        ResourceInfo screen = new ResourceInfo(nameValue, classValue, tracker.manager.getUtils().nextSequenceId(), true, timestamp);
        tracker.currentScreen = screen;
        tracker.previousScreen = previous;
        tracker.overrideScreen = screen;
        Objects.requireNonNull(tracker.manager.clock);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        tracker.manager.getScheduler().post(new ConditionalUpdateTask(tracker, eventParams, screen, previous, elapsedRealtime));
    }

    public final void logEventNow(String origin, String name, Bundle params) {
        this.checkOnWorkerThread();
        Objects.requireNonNull(this.manager.clock);

        // Asserts the worker thread before reading the clock, and then behaves like logEventAt
        // with the current wall-clock time.
        long timestamp = System.currentTimeMillis();
        this.logEventAt(origin, name, timestamp, params);
    }

    public final void logEventAt(String origin, String name, long timestamp, Bundle params) {
        this.checkOnWorkerThread();
        // Events logged this way are first-party, skip the name check and carry no source id.
        // Params are filtered when there is no delegate or when the name is reserved.
        this.processEvent(origin, name, timestamp, params, true, this.remoteService == null || EventParamValidator.isPublicParamNameReserved(name), true, (String) null);
    }

    /**
     * The order matters: consent, the event list, the one-time class load, the user-property side
     * effect, name validation, screen info, and then either the delegate or local storage. Each
     * early return drops the event for every later stage.
     */
    public final void processEvent(String origin, String name, long timestamp, Bundle params, boolean isFirstParty, boolean filterParams, boolean skipNameCheck, String sourceId) {
        String originalName = name;
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotNull(params);
        this.checkOnWorkerThread();
        this.checkStarted();
        if (!this.manager.isConsentGranted()) {
            this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
            return;
        }

        // A null list lets every event through. A non-null list drops any name it does not
        // contain, and the name and origin are logged.
        List allowlist = this.manager.getSettings().excludedEvents;
        if (allowlist != null && !allowlist.contains(name)) {
            this.manager.getLogger().debugLogger.logWithTwoArgs(StringDecoder.decode("", ""), name, origin);
            return;
        }

        // One attempt per instance to load an optional class and call its static setup method.
        if (!this.loaderAttempted) {
            this.loaderAttempted = true;

            Class clazz = null;
            try {
                // When dataCollection is false, the class is loaded and initialized through the
                // app's class loader; otherwise the default Class.forName is used. A missing class
                // is logged at info level. Any exception from the lookup or invoke is logged as a
                // warning, and the event continues either way.
                if (!this.manager.dataCollection) {
                    clazz = Class.forName(StringDecoder.decode("", ""), true, this.manager.context.getClassLoader());
                } else {
                    clazz = Class.forName(StringDecoder.decode("", ""));
                }
            } catch (ClassNotFoundException notFound) {
                this.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""));
            }

            if (clazz != null) {
                try {
                    clazz.getDeclaredMethod(StringDecoder.decode("", ""), new Class[]{Context.class}).invoke((Object) null, this.manager.context);
                } catch (Exception invokeFailure) {
                    this.manager.getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), invokeFailure);
                }
            }
        }

        // One event name that carries a specific key also sends a user attribute with that key's
        // string value. That attribute goes through sendUserAttribute, including its own consent
        // and initialization checks.
        if (StringDecoder.decode("", "").equals(name) && params.containsKey(StringDecoder.decode("", ""))) {
            Objects.requireNonNull(this.manager);

            String propertyOrigin = StringDecoder.decode("", "");
            String propertyName = StringDecoder.decode("", "");
            String propertyValue = params.getString(StringDecoder.decode("", ""));
            Objects.requireNonNull(this.manager.clock);

            this.sendUserAttribute(propertyOrigin, propertyName, propertyValue, System.currentTimeMillis());
        }

        Objects.requireNonNull(this.manager);

        // First-party events, except the first reserved name, get the stored last-event value
        // added to a long field of the params.
        if (isFirstParty && !EventParamValidator.reservedNames[0].equals(name)) {
            this.manager.getUtils().addToLongField(params, this.manager.getSettingsHelper().lastEvent.getValue());
        }

        // Unless skipped, the name is validated with a 40-character limit, and one name is exempt.
        // An invalid or too-long name gives code 2 and a reserved prefix gives 13. On error the
        // event is logged, reported with the truncated name and length, and dropped.
        if (!skipNameCheck) {
            Objects.requireNonNull(this.manager);

            if (!StringDecoder.decode("", "").equals(name)) {
                EventParamValidator validator = this.manager.getUtils();
                int errorCode;
                if (validator.isValidUserPropertyName(StringDecoder.decode("", ""), name)) {
                    if (!validator.isNotReservedPrefix(StringDecoder.decode("", ""), StringTables.keysPrimary, StringTables.keySingle, name)) {
                        errorCode = 13;
                    } else {
                        Objects.requireNonNull(validator.manager);

                        if (validator.isValidLength(StringDecoder.decode("", ""), 40, name)) {
                            errorCode = 0;
                        } else {
                            errorCode = 2;
                        }
                    }
                } else {
                    errorCode = 2;
                }

                if (errorCode != 0) {
                    this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), this.manager.uploader.formatClassName(name));
                    EventParamValidator truncator = this.manager.getUtils();
                    Objects.requireNonNull(this.manager);

                    String truncatedName = truncator.truncateString(name, 40, true);
                    int nameLength = name != null ? name.length() : 0;
                    this.manager.getUtils().sendErrorToCallback(this.failureCallback, null, errorCode, StringDecoder.decode("", ""), truncatedName, nameLength);
                    return;
                }
            }
        }

        Objects.requireNonNull(this.manager);

        // When the params lack a specific key, the current screen is marked done before its info
        // is added. The last flag is true only for first-party events that went through the name
        // check.
        ResourceInfo currentScreen = this.manager.getMetricsManager().getCurrentScreen(false);
        if (currentScreen != null && !params.containsKey(StringDecoder.decode("", ""))) {
            currentScreen.done = true;
        }

        EventParamValidator.addUserPropertyToBundle(currentScreen, params, isFirstParty && !skipNameCheck);
        boolean skipListeners = StringDecoder.decode("", "").equals(origin);
        boolean reserved = EventParamValidator.isPublicParamNameReserved(name);
        // Events go to the delegate instead of being stored when one is set.
        if (isFirstParty && this.remoteService != null && !reserved) {
            // For ordinary origins the delegate receives the event and processing stops, so
            // nothing is stored locally. A RemoteException is logged through binding.service.c
            // when that is non-null. For the listener-skipping origin, control falls through to
            // local storage with listeners skipped.
            if (!skipListeners) {
                this.manager.getLogger().debugLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.manager.uploader.formatClassName(name), this.manager.uploader.formatBundle(params));
                Preconditions.checkNotNull(this.remoteService);
                ServiceBinding binding = this.remoteService;
                Objects.requireNonNull(binding);

                try {
                    binding.listener.onEvent(origin, name, params, timestamp);
                } catch (RemoteException remoteFailure) {
                    MeasurementManager dataPipeline = binding.service.c;
                    if (dataPipeline != null) {
                        dataPipeline.getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), remoteFailure);
                    }
                }

                return;
            }

            skipListeners = true;
        }

        // Without initialization, an event that got this far is dropped silently.
        if (this.manager.initialized) {
            int eventError = this.manager.getUtils().validateEventName(name);
            if (eventError != 0) {
                this.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), this.manager.uploader.formatClassName(name));
                EventParamValidator truncator = this.manager.getUtils();
                Objects.requireNonNull(this.manager);

                String truncatedName = truncator.truncateString(name, 40, true);
                int nameLength = name != null ? name.length() : 0;
                // Unlike the earlier name check, this error report carries sourceId, so the
                // failure can be tied to the caller that supplied it.
                this.manager.getUtils().sendErrorToCallback(this.failureCallback, sourceId, eventError, StringDecoder.decode("", ""), truncatedName, nameLength);
                return;
            }

            // sanitizeParams receives a fixed list of four keys and the skipNameCheck flag, and
            // its result replaces the original params for the rest of the method.
            List keys = Collections.unmodifiableList(Arrays.<String>asList(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")}));
            Bundle sanitized = this.manager.getUtils().sanitizeParams(sourceId, name, params, keys, skipNameCheck);
            Preconditions.checkNotNull(sanitized);
            Objects.requireNonNull(this.manager);

            // For one event name, while a screen is current, the time since lastPauseTime is added
            // and lastPauseTime moves to now. Only positive gaps are added. For example, 5000 then
            // 8000 adds 3000. After resetData zeroes lastPauseTime, the whole elapsed-realtime
            // value is added.
            if (this.manager.getMetricsManager().getCurrentScreen(false) != null && StringDecoder.decode("", "").equals(name)) {
                EventTimer2 timer = this.manager.getScheduler2().stopTask;
                Objects.requireNonNull(timer.owner.manager.clock);

                long elapsedRealtime = SystemClock.elapsedRealtime();
                long elapsed = elapsedRealtime - timer.lastPauseTime;
                timer.lastPauseTime = elapsedRealtime;
                if (elapsed > 0L) {
                    this.manager.getUtils().addToLongField(sanitized, elapsed);
                }
            }

            Preloader.initialize();
            // With the verbose flag, one event from other origins is checked against the stored
            // value: a blank value becomes null, a repeat returns early, and the event is then
            // neither stored nor sent to listeners. A new value replaces the stored one. Another
            // event name gets the stored value copied in when it is non-empty.
            if (this.manager.measurementHelper.getBooleanFlag((String) null, ConfigRegistry.verboseFlag)) {
                if (!StringDecoder.decode("", "").equals(origin) && StringDecoder.decode("", "").equals(name)) {
                    AnalyticsComponent component = this.manager.getUtils();
                    String value = sanitized.getString(StringDecoder.decode("", ""));
                    if (value == null || value.trim().isEmpty()) {
                        value = null;
                    } else if (value != null) {
                        value = value.trim();
                    }

                    String stored = component.manager.getSettingsHelper().lastUpload.getValue();
                    // The same value as last time is not logged again.
                    if (value == stored || (value != null && value.equals(stored))) {
                        component.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
                        return;
                    }

                    component.manager.getSettingsHelper().lastUpload.setValue(value);
                } else if (StringDecoder.decode("", "").equals(name)) {
                    String stored = this.manager.getUtils().manager.getSettingsHelper().lastUpload.getValue();
                    if (!TextUtils.isEmpty(stored)) {
                        sanitized.putString(StringDecoder.decode("", ""), stored);
                    }
                }
            }

            // The list starts with only the sanitized bundle, and the storage loop below walks
            // this list.
            ArrayList<Bundle> eventBundles = new ArrayList<>();
            eventBundles.add(sanitized);
            // When a pause time exists, the session has expired at this event's timestamp and the
            // first-run flag is set, three null user attributes are sent and lastResume is reset
            // to 0 before the event is stored.
            if (this.manager.getSettingsHelper().lastPause.getValue() > 0L && this.manager.getSettingsHelper().isSessionExpired(timestamp) && this.manager.getSettingsHelper().firstRunFlag.getValue()) {
                this.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                String resetOrigin = StringDecoder.decode("", "");
                String resetName = StringDecoder.decode("", "");
                Objects.requireNonNull(this.manager.clock);

                this.sendUserAttribute(resetOrigin, resetName, (Object) null, System.currentTimeMillis());
                resetOrigin = StringDecoder.decode("", "");
                resetName = StringDecoder.decode("", "");
                Objects.requireNonNull(this.manager.clock);

                this.sendUserAttribute(resetOrigin, resetName, (Object) null, System.currentTimeMillis());
                resetOrigin = StringDecoder.decode("", "");
                resetName = StringDecoder.decode("", "");
                Objects.requireNonNull(this.manager.clock);

                this.sendUserAttribute(resetOrigin, resetName, (Object) null, System.currentTimeMillis());
                this.manager.getSettingsHelper().lastResume.setValue(0L);
            }

            // A long value of exactly 1 under a specific key makes the start task check the
            // session timeout at this event's timestamp. A missing key reads as 0 and skips this.
            if (sanitized.getLong(StringDecoder.decode("", ""), 0L) == 1L) {
                this.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
                this.manager.getScheduler2().startTask.checkSessionTimeout(timestamp, true);
            }

            // Nested bundles, arrays and lists of bundles are stored as Bundle arrays.
            ArrayList<String> keyList = new ArrayList<>(sanitized.keySet());
            // Keys are copied into a list and sorted, so the loop's order is fixed. Because the
            // loop walks the list rather than the live keySet, putParcelableArray can rewrite
            // entries while it runs. Arrays.copyOf throws ArrayStoreException if a Parcelable
            // array holds something that is not a Bundle.
            Collections.sort(keyList);
            int size = keyList.size();
            for (int index = 0; index < size; index++) {
                String key = keyList.get(index);
                if (key != null) {
                    this.manager.getUtils();
                    Object value = sanitized.get(key);
                    Bundle[] bundles;
                    if (value instanceof Bundle) {
                        bundles = new Bundle[]{(Bundle) value};
                    } else if (value instanceof Parcelable[]) {
                        Parcelable[] parcelables = (Parcelable[]) value;
                        bundles = Arrays.copyOf(parcelables, parcelables.length, Bundle[].class);
                    } else if (value instanceof ArrayList) {
                        ArrayList list = (ArrayList) value;
                        bundles = (Bundle[]) list.toArray(new Bundle[list.size()]);
                    } else {
                        bundles = null;
                    }

                    if (bundles != null) {
                        sanitized.putParcelableArray(key, bundles);
                    }
                }
            }

            for (int index = 0; index < eventBundles.size(); index++) {
                Bundle eventBundle = eventBundles.get(index);
                // Index 0 keeps the original event name. The origin is written into each bundle,
                // and with filterParams the bundle is replaced by the result of sanitizeBundle
                // before the record is built.
                String eventName = index != 0 ? StringDecoder.decode("", "") : originalName;
                eventBundle.putString(StringDecoder.decode("", ""), origin);
                if (filterParams) {
                    eventBundle = this.manager.getUtils().sanitizeBundle(eventBundle);
                }

                RequestRecord record = new RequestRecord(eventName, new EventParams2(eventBundle), origin, timestamp);
                AnalyticsServiceClient connector = this.manager.getConsentManager();
                Objects.requireNonNull(connector);

                connector.checkOnWorkerThread();
                connector.checkStarted();
                connector.checkInitialized();
                RecordStore store = connector.manager.getSessionManager();
                Objects.requireNonNull(store);

                // Records larger than 131072 bytes are logged and not inserted. The
                // ConditionalUploadTask is queued either way, with stored telling it whether the
                // local insert happened.
                Parcel parcel = Parcel.obtain();
                RequestRecordCreator.writeRecord(record, parcel, 0);
                byte[] data = parcel.marshall();
                parcel.recycle();
                boolean stored;
                if (data.length > 131072) {
                    store.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                    stored = false;
                } else {
                    stored = store.insertRecord(0, data);
                }

                ConditionalUserProperty request = connector.buildRequestInfo(true);
                connector.runOrQueue(new ConditionalUploadTask(connector, request, stored, record));
                // Each listener gets a fresh Bundle copy, so changes made by one listener are not
                // seen by the others or by the stored record.
                if (!skipListeners) {
                    for (EventListener2 listener : this.listeners) {
                        listener.logEvent(origin, name, new Bundle(eventBundle), timestamp);
                    }
                }
            }

            Objects.requireNonNull(this.manager);

            // After storage, the same event name records the elapsed time on the stop timer, but
            // only while a screen is current.
            if (this.manager.getMetricsManager().getCurrentScreen(false) != null && StringDecoder.decode("", "").equals(name)) {
                MainThreadDispatcher dispatcher = this.manager.getScheduler2();
                Objects.requireNonNull(this.manager.clock);

                long elapsedRealtime = SystemClock.elapsedRealtime();
                dispatcher.stopTask.recordElapsed(true, true, elapsedRealtime);
            }
        }
    }

    /**
     * Runs on the worker thread. It first cancels the pending resume task and zeroes both timer
     * times, so the next elapsed calculation starts from zero.
     */
    public final void resetData(long withTimestamp, boolean clearAll) {
        this.checkOnWorkerThread();
        this.checkStarted();
        this.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""));
        MainThreadDispatcher dispatcher = this.manager.getScheduler2();
        dispatcher.checkOnWorkerThread();
        EventTimer2 timer = dispatcher.stopTask;
        timer.resumeTask.cancel();
        timer.lastTime = 0L;
        timer.lastPauseTime = 0L;
        SharedSource.flushAll();
        // A new app instance id is generated only when the reset-settings flag is on.
        if (this.manager.measurementHelper.getBooleanFlag((String) null, ConfigRegistry.resetSettingsFlag)) {
            this.manager.getSettings().generateAppInstanceId();
        }

        // Consent is read before any preference changes. The session timeout is set to the given
        // timestamp, and the last-upload value is cleared only when it is non-empty.
        boolean consentGranted = this.manager.isConsentGranted();
        PrefsStore store = this.manager.getSettingsHelper();
        store.sessionTimeout.setValue(withTimestamp);
        if (!TextUtils.isEmpty(store.manager.getSettingsHelper().lastUpload.getValue())) {
            store.lastUpload.setValue(null);
        }

        ServiceHolder.connect();
        MeasurementConfig config = store.manager.measurementHelper;
        DeferredValue debugFlag = ConfigRegistry.debugFlag;
        // lastPause is zeroed only under the debug flag, while lastResume is always reset.
        if (config.getBooleanFlag((String) null, debugFlag)) {
            store.lastPause.setValue(0L);
        }

        store.lastResume.setValue(0L);
        // When the config is not marked as configured, the stored enabled state is set to the
        // opposite of the consent captured above.
        if (!store.manager.measurementHelper.isConfigured()) {
            store.setMeasurementEnabled(!consentGranted);
        }

        store.lastReport.setValue(null);
        store.lastSession.setValue(0L);
        store.lastEvent.setValue(0L);
        // With clearAll, every session record is removed and an AudioErrorTask is queued with
        // request info built without the true flag.
        if (clearAll) {
            AnalyticsServiceClient connector = this.manager.getConsentManager();
            connector.checkOnWorkerThread();
            connector.checkStarted();
            ConditionalUserProperty request = connector.buildRequestInfo(false);
            connector.checkInitialized();
            connector.manager.getSessionManager().clearAll();
            connector.runOrQueue(new AudioErrorTask(connector, request, 2));
        }

        ServiceHolder.connect();
        if (this.manager.measurementHelper.getBooleanFlag((String) null, debugFlag)) {
            this.manager.getScheduler2().startTask.onAppForeground();
        }

        // collectionEnabled ends as the opposite of the consent state captured before the reset.
        this.collectionEnabled = !consentGranted;
    }

    // Copies the params, including nested bundles, before handing them to the worker thread.
    public final void dispatchEvent(final String origin, final String name, final long timestamp, Bundle params, final boolean isFirstParty, final boolean loonyEnabled, final boolean eventKey) {
        // Bundle's copy constructor is shallow, so nested bundles are copied one level deep.
        // Bundles nested inside those nested bundles still share their objects with the caller's
        // params.
        Bundle copy = new Bundle(params);
        for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (value instanceof Bundle) {
                copy.putBundle(key, new Bundle((Bundle) value));
                continue;
            }

            if (value instanceof Parcelable[]) {
                Parcelable[] parcelables = (Parcelable[]) value;
                for (int index = 0; index < parcelables.length; index++) {
                    Parcelable parcelable = parcelables[index];
                    if (parcelable instanceof Bundle) {
                        parcelables[index] = new Bundle((Bundle) parcelable);
                    }
                }
                continue;
            }

            if (value instanceof List) {
                List list = (List) value;
                for (int index = 0; index < list.size(); index++) {
                    Object element = list.get(index);
                    if (element instanceof Bundle) {
                        list.set(index, new Bundle((Bundle) element));
                    }
                }
            }
        }

        // The copied params and all flags go to an EventDispatchTask on the scheduler, and
        // processing continues there on the worker thread.
        this.manager.getScheduler().post(new EventDispatchTask(this, origin, name, timestamp, copy, isFirstParty, loonyEnabled, eventKey));
    }

    public final void dispatchUserProperty(String origin, String name, long timestamp, Object value) {
        // No validation happens here. setUserPropertyInternal checks the name and value before
        // calling, and the value may be null.
        this.manager.getScheduler().post(new EventDispatchTask2(this, origin, name, value, timestamp));
    }

    public final String getScreenName() {
        // Returns null until setScreenName is called, and again after applyConsent accepts a
        // downgrade.
        return (String) this.screenName.get();
    }

    @Override
    public final boolean shouldRun() {
        // Always false for this component.
        return false;
    }

    public final void setConditionalProperty(Bundle conditionalProperty, long timestamp) {
        Preconditions.checkNotNull(conditionalProperty);
        // All edits are made on a copy, so the caller's bundle is left unchanged. A non-empty
        // value under one key only triggers a warning, and the key is then removed.
        Bundle property = new Bundle(conditionalProperty);
        if (!TextUtils.isEmpty(property.getString(StringDecoder.decode("", "")))) {
            this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
        }

        property.remove(StringDecoder.decode("", ""));
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Object.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        Long defaultLong = 0L;
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Long.class, defaultLong);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Bundle.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Bundle.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Long.class, defaultLong);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), String.class, null);
        androidx.lifecycle.s0_2.d(property, StringDecoder.decode("", ""), Bundle.class, null);
        // Two string entries must be non-empty and one value entry must be non-null. These checks
        // come before the timestamp is written.
        Preconditions.checkNotEmpty(property.getString(StringDecoder.decode("", "")));
        Preconditions.checkNotEmpty(property.getString(StringDecoder.decode("", "")));
        Preconditions.checkNotNull(property.get(StringDecoder.decode("", "")));
        property.putLong(StringDecoder.decode("", ""), timestamp);
        String propertyName = property.getString(StringDecoder.decode("", ""));
        Object propertyValue = property.get(StringDecoder.decode("", ""));
        // The name, the value and the normalized value are checked in turn. Each failure logs the
        // formatted name and returns without posting anything.
        if (this.manager.getUtils().validateUserPropertyKey(propertyName) != 0) {
            this.manager.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), this.manager.uploader.formatFieldName(propertyName));
        } else {
            if (this.manager.getUtils().validateUserPropertyValue(propertyName, propertyValue) != 0) {
                this.manager.getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.manager.uploader.formatFieldName(propertyName), propertyValue);
            } else {
                Object normalizedValue = this.manager.getUtils().normalizeUserParam(propertyName, propertyValue);
                if (normalizedValue == null) {
                    this.manager.getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.manager.uploader.formatFieldName(propertyName), propertyValue);
                } else {
                    androidx.lifecycle.s0_2.e(property, normalizedValue);
                    long timeout = property.getLong(StringDecoder.decode("", ""));
                    // Both durations must lie between 1 ms and 180 days.
                    if (!TextUtils.isEmpty(property.getString(StringDecoder.decode("", "")))) {
                        Objects.requireNonNull(this.manager);

                        // The first duration is checked only when a companion string is non-empty,
                        // while the second is always checked. 15552000000 ms is 180 days of
                        // 86400000 ms each. For example, 0 is rejected and 86400000 (one day)
                        // passes.
                        if (timeout > 15552000000L || timeout < 1L) {
                            this.manager.getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.manager.uploader.formatFieldName(propertyName), timeout);
                            return;
                        }
                    }

                    timeout = property.getLong(StringDecoder.decode("", ""));
                    Objects.requireNonNull(this.manager);

                    if (timeout <= 15552000000L && timeout >= 1L) {
                        // The checked property, now with the normalized value and the timestamp,
                        // is posted as an AudioErrorTask.
                        this.manager.getScheduler().post(new AudioErrorTask(this, property, 1));
                    } else {
                        this.manager.getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), this.manager.uploader.formatFieldName(propertyName), timeout);
                    }
                }
            }
        }
    }

    public final void setConsentFromBundle(Bundle params, int priority, long withTimestamp) {
        this.checkStarted();
        // Scans every consent type and stops at the first present key whose string value fails to
        // parse. A non-string value reads as null from getString and is not reported.
        ConsentType[] types = ConsentType.values();
        int count = types.length;
        int index = 0;
        String invalidValue;
        while (true) {
            if (index >= count) {
                invalidValue = null;
                break;
            }

            ConsentType type = types[index];
            if (params.containsKey(type.key)) {
                invalidValue = params.getString(type.key);
                if (invalidValue != null && ConsentSettings.parseValue(invalidValue) == null) {
                    break;
                }
            }

            index++;
        }

        // An unparseable value is only warned about, and the bundle is applied through
        // applyConsent in every case.
        if (invalidValue != null) {
            this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), invalidValue);
            this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
        }

        this.applyConsent(ConsentSettings.fromBundle(params), priority, withTimestamp);
    }

    public final void applyConsent(ConsentSettings settings, int priority, long withTimestamp) {
        ConsentSettings merged = settings;
        this.checkStarted();
        // Unless the priority is -10, an update with neither ad storage nor analytics storage set
        // is warned about and ignored.
        if (priority != -10 && settings.entries.get(ConsentType.AD_STORAGE) == null && settings.entries.get(ConsentType.ANALYTICS_STORAGE) == null) {
            this.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
            return;
        }

        ConsentSettings previous;
        boolean accepted;
        boolean downgraded;
        boolean newlyGranted;
        // Under the lock, an update is accepted when its priority number is at most the current
        // one. The union is stored as the new settings. One flag records whether analytics becomes
        // enabled where the current settings had it disabled, and the other takes isDowngraded
        // over the incoming keys.
        synchronized (this.lock) {
            previous = this.consentSettings;
            int currentPriority = this.consentPriority;
            accepted = true;
            downgraded = false;
            if (priority <= currentPriority) {
                boolean isDowngrade = settings.isDowngraded(previous, (ConsentType[]) settings.entries.keySet().toArray(new ConsentType[0]));
                ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
                if (settings.isEnabled(analytics) && !this.consentSettings.isEnabled(analytics)) {
                    downgraded = true;
                }

                merged = settings.union(this.consentSettings);
                this.consentSettings = merged;
                this.consentPriority = priority;
                newlyGranted = downgraded;
                downgraded = isDowngrade;
            } else {
                accepted = false;
                newlyGranted = false;
            }
        }

        // A rejected update is logged with the settings passed in, and no sequence number is used
        // up.
        if (!accepted) {
            this.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""), merged);
            return;
        }

        // The sequence number is taken after the lock is released, so it orders the posted tasks
        // but not the updates to the fields.
        long sequence = this.sequenceCounter.getAndIncrement();
        // A downgrade clears the screen name and posts a ConsentResetTask as urgent, with the
        // timestamp and the previous settings.
        if (downgraded) {
            this.screenName.set(null);
            this.manager.getScheduler().postUrgent(new ConsentResetTask(this, merged, withTimestamp, priority, sequence, newlyGranted, previous));
            return;
        }

        UpdateTask task = new UpdateTask(this, merged, priority, sequence, newlyGranted, previous);
        // Priorities 30 and -10 go to the urgent queue, and every other priority is posted
        // normally.
        if (priority != 30 && priority != -10) {
            this.manager.getScheduler().post(task);
            return;
        }

        this.manager.getScheduler().postUrgent(task);
    }

    public final void setEventDelegate(ServiceBinding binding) {
        this.checkOnWorkerThread();
        this.checkStarted();
        // Setting null or the same binding is always allowed. A different non-null binding fails
        // checkState while another delegate is still installed, so the old one must be cleared
        // first.
        if (binding != null && binding != this.remoteService) {
            Preconditions.checkState(this.remoteService == null, StringDecoder.decode("", ""));
        }

        this.remoteService = binding;
    }

    public final void setScreenName(String name) {
        // No thread or state check is made here; the atomic reference makes the write visible to
        // getScreenName on other threads.
        this.screenName.set(name);
    }
}
