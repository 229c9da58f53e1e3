// Stand-in for the AppLovin SDK's core (com.applovin.impl.sdk.SdkInstance), which the first commit does not hold.
// It holds the application context, the logger, settings, preferences and task queue; the ad network behind it is a
// service this build does without, so requests it is handed are dropped (see NetworkClient).
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.mediation.payload.ParameterKey;
import com.applovin.impl.sdk.config.PreferenceKey;
import com.applovin.impl.sdk.config.Preferences;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.config.SettingsManager;
import com.applovin.impl.sdk.events.EventCounter;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.network.NetworkClient;
import com.applovin.impl.sdk.tasks.TaskQueue;
import com.applovin.sdk.AppLovinSdk;

public class SdkInstance {

    private static Context applicationContext;

    private final String sdkKey;
    private final Logger2 logger = new Logger2();
    private final NetworkClient requestService = new NetworkClient();
    private final HttpClient httpClient = new HttpClient();
    private final AppLovinSdk mainSdk = new AppLovinSdk();
    private final TaskQueue taskQueue;
    private final SettingsManager settingsManager;
    private final Preferences preferences;
    private final SettingsHolder settingsHolder = new o_2();
    private final EventCounter eventCounter;
    private final CustomParams customParams = new CustomParams();
    private final PostBodyBuilder postBodyBuilder = new PostBodyBuilder(settingsHolder);
    private final com.applovin.impl.mediation.MediationService mediationService = new com.applovin.impl.mediation.MediationService();
    private final ConsentFlowManager consentFlowManager = new ConsentFlowManager();
    private final LoadedAdTracker loadedAdTracker = new LoadedAdTracker();
    private a_2 activityTracker;
    private final com.applovin.sdk.AppLovinSdkSettings sdkSettings = new com.applovin.sdk.AppLovinSdkSettings();
    private final SignalProvider signalProvider = new SignalProvider();
    private final NetworkTracker networkTracker = new NetworkTracker();
    private final CacheManager cacheManager = new CacheManager();
    private final EventReporter eventReporter = new EventReporter();
    private final com.applovin.impl.mediation.h_2 mediationFailureNotifier = new com.applovin.impl.mediation.h_2();
    private final AdService adService = new AdService(this);

    public SdkInstance(final String sdkKey, final Context context) {
        applicationContext = context.getApplicationContext();
        this.sdkKey = sdkKey;
        taskQueue = new TaskQueue(this);
        settingsManager = new SettingsManager(this);
        preferences = new Preferences(this);
        eventCounter = new EventCounter(this);
    }

    public static Context getContext() {
        return applicationContext;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public boolean isCustomSettings() {
        return false;
    }

    public Logger2 getLogger() {
        return logger;
    }

    public NetworkClient getRequestService() {
        return requestService;
    }

    /** The id the SDK's server gave this device. */
    public String getDeviceId() {
        return getSetting(SettingKey.ASSIGNED_ID);
    }

    public SettingsHolder getSettingsHolder() {
        return settingsHolder;
    }

    /** The publisher's SDK settings, with their extra parameters. */
    public com.applovin.sdk.AppLovinSdkSettings getExtraParamsProvider() {
        return sdkSettings;
    }

    /** The publisher's user identifier: none is set in this build. */
    public String getUserIdentifier() {
        return null;
    }

    public o_2.a_2 getAdvertisingInfo() {
        return ((o_2) settingsHolder).k();
    }

    public SignalProvider getSignalProvider() {
        return signalProvider;
    }

    /** The cache of ads' resources; one cache, read as files or as streams. */
    public FileCacheManager getFileCacheManager() {
        return cacheManager;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    /** Tells the listeners of a mediated ad that failed. */
    public com.applovin.impl.mediation.h_2 getMediationFailureNotifier() {
        return mediationFailureNotifier;
    }

    public NetworkTracker getNetworkTracker() {
        return networkTracker;
    }

    public LoadedAdTracker getMediatedAdCache() {
        return loadedAdTracker;
    }

    public CustomParams getCustomPostBodyProvider() {
        return customParams;
    }

    public PostBodyBuilder getParamBuilder() {
        return postBodyBuilder;
    }

    public com.applovin.impl.mediation.MediationService getMediationService() {
        return mediationService;
    }

    /** The consent flow, which also decides whether the SDK's alerts are held back. */
    public ConsentFlowManager getAlertPolicy() {
        return consentFlowManager;
    }

    public LoadedAdTracker getLoadedAdTracker() {
        return loadedAdTracker;
    }

    /** Which ad units take an ad that is already ready: the tracker of loaded ads knows. */
    public LoadedAdTracker getAdUnitTracker() {
        return loadedAdTracker;
    }

    /** The app's activity tracker. */
    public synchronized a_2 getActivityTracker() {
        if (activityTracker == null) {
            activityTracker = new a_2((android.app.Application) applicationContext);
        }
        return activityTracker;
    }

    /** The activity in front, or null. */
    public android.app.Activity getActivity() {
        return getActivityTracker().a();
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public PostBodyBuilder getPostBodyBuilder() {
        return postBodyBuilder;
    }

    /** The advertising id: none, Play services being absent. */
    public String getAdvertisingId() {
        return ((o_2) settingsHolder).k().b;
    }

    public EventCounter getEventCounter() {
        return eventCounter;
    }

    public NetworkClient getPostbackService() {
        return requestService;
    }

    public AppLovinSdk getMainSdk() {
        return mainSdk;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    // The SDK object is made and its settings loaded: it is ready and enabled from construction on
    public boolean isReady() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }

    public TaskQueue getTaskManager() {
        return taskQueue;
    }

    public SettingsManager getSettings() {
        return settingsManager;
    }

    public SettingsManager getSettingsManager() {
        return settingsManager;
    }

    public <T> T get(final SettingKey<T> key) {
        return settingsManager.get(key);
    }

    public <T> T getSetting(final SettingKey<T> key) {
        return settingsManager.get(key);
    }

    public <T> T getSettingValue(final SettingKey<T> key) {
        return settingsManager.get(key);
    }

    public <T> T getPreference(final PreferenceKey<T> key, final T defaultValue) {
        return preferences.getStoredValue(key, defaultValue);
    }

    public <T> void putPreference(final PreferenceKey<T> key, final T value) {
        preferences.setValue(key, value);
    }

    public <T> void removePreference(final PreferenceKey<T> key) {
        preferences.removeValue(key);
    }

    public <T> T getValue(final ParameterKey<T> key, final T defaultValue, final SharedPreferences sharedPreferences) {
        return preferences.getStoredValueFrom(key, defaultValue, sharedPreferences);
    }

    public <T> void setValue(final ParameterKey<T> key, final T value, final SharedPreferences sharedPreferences) {
        preferences.setValueIn(key, value, sharedPreferences);
    }

    public <T> T getValue(final String key, final T defaultValue, final Class<?> type, final SharedPreferences sharedPreferences) {
        return Preferences.getValue(key, defaultValue, type, sharedPreferences);
    }

    public <T> void putValue(final String key, final T value, final SharedPreferences.Editor editor) {
        preferences.setValueWithEditor(key, value, editor);
    }

    public void clear(final SharedPreferences sharedPreferences) {
        preferences.clearPreferences(sharedPreferences);
    }

    /** The ad service: it opens a clicked ad's destination. */
    public AdService getAdService() {
        return adService;
    }

    /** The app's activity tracker, which knows whether the app is paused. */
    public a_2 getLifecycleTracker() {
        return getActivityTracker();
    }
}
