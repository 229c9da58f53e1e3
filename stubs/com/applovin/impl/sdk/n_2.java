// Stand-in for the AppLovin SDK's core under its obfuscated name com.applovin.impl.sdk.n_2, which the first commit does
// not hold. It is the same core as SdkInstance, with the short accessor names its callers use.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.impl.sdk.config.PreferenceKey;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.measurement.OmSdkManager;

public class n_2 extends SdkInstance {

    private final v_2 logger = new v_2();
    private final OmSdkManager omSdkManager;
    private final com.applovin.impl.sdk.tasks.o_2 taskManager = new com.applovin.impl.sdk.tasks.o_2();
    private final com.applovin.impl.sdk.d.g_2 adEventStats = new com.applovin.impl.sdk.d.g_2();
    private final com.applovin.impl.mediation.MediationInitializer mediationInitializer = new com.applovin.impl.mediation.MediationInitializer();
    private String mediationProvider;
    private final UserDataStore userDataStore = new UserDataStore();
    private final AppInfo appInfo = new AppInfo();
    private MemoryMonitor memoryMonitor;
    private final AdReviewInfo adReviewInfo = new AdReviewInfo();
    private final com.applovin.impl.sdk.network.WebViewPostbacks webViewPostbacks = new com.applovin.impl.sdk.network.WebViewPostbacks();
    private final com.applovin.impl.sdk.network.PostbackEvents postbackEvents = new com.applovin.impl.sdk.network.PostbackEvents();
    private final ConnectivityTracker connectivityTracker = new ConnectivityTracker();
    private final StartupSteps startupSteps = new StartupSteps();
    private final AppHubService appHubService = new AppHubService();
    private com.applovin.impl.a.a.a_2 creativeDebugger;
    private volatile boolean initialized;

    public n_2(final String sdkKey, final Context context) {
        super(sdkKey, context);
        omSdkManager = new OmSdkManager(this);
    }

    public static Context x() {
        return getApplicationContext();
    }

    public v_2 J() {
        return logger;
    }

    public com.applovin.sdk.AppLovinSdkSettings B() {
        return getExtraParamsProvider();
    }

    public com.applovin.impl.sdk.tasks.o_2 K() {
        return taskManager;
    }

    public com.applovin.impl.sdk.d.g_2 N() {
        return adEventStats;
    }

    public <T> T a(final SettingKey<T> key) {
        return getSetting(key);
    }

    /** Stores the value under the key. */
    public <T> void a(final PreferenceKey<T> key, final T value) {
        putPreference(key, value);
    }

    /** The value stored under the key, or the default. */
    public <T> T b(final PreferenceKey<T> key, final T defaultValue) {
        return getPreference(key, defaultValue);
    }

    /** Removes the value stored under the key. */
    public <T> void b(final PreferenceKey<T> key) {
        removePreference(key);
    }

    public com.applovin.impl.mediation.MediationInitializer ai() {
        return mediationInitializer;
    }

    public ConsentFlowManager ap() {
        return getAlertPolicy();
    }

    /** The mediation provider the publisher set. */
    public String r() {
        return mediationProvider;
    }

    public void c(final String provider) {
        mediationProvider = provider;
    }

    /** Whether the mediation provider is the SDK's own (MAX). */
    public boolean f() {
        return "max".equalsIgnoreCase(mediationProvider);
    }

    public com.applovin.impl.sdk.network.WebViewPostbacks W() {
        return webViewPostbacks;
    }

    public com.applovin.impl.sdk.network.PostbackEvents X() {
        return postbackEvents;
    }

    /** The SDK key. */
    public String A() {
        return getSdkKey();
    }

    /** Whether the SDK serves test ads: it does not. */
    public boolean e() {
        return false;
    }

    /** Whether the SDK was started by a plugin (Unity and kin): it was not. */
    public boolean aq() {
        return false;
    }

    /** Whether the SDK was started through its initialization call: it is made ready at construction. */
    public boolean u() {
        return isReady();
    }

    public UserDataStore q() {
        return userDataStore;
    }

    public AppInfo C() {
        return appInfo;
    }

    public synchronized MemoryMonitor U() {
        if (memoryMonitor == null) {
            memoryMonitor = new MemoryMonitor();
        }
        return memoryMonitor;
    }

    /** The app's activity tracker. */
    public a_2 v() {
        return getActivityTracker();
    }

    /** The activity in front, or null. */
    public android.app.Activity w() {
        return getActivity();
    }

    public LoadedAdTracker an() {
        return getLoadedAdTracker();
    }

    public AdReviewInfo ag() {
        return adReviewInfo;
    }

    public AdReviewInfo aa() {
        return adReviewInfo;
    }

    public com.applovin.impl.mediation.h_2 al() {
        return getMediationFailureNotifier();
    }

    /** The setting's comma-separated values. */
    public java.util.List<String> b(final SettingKey<String> key) {
        return getSettingsManager().getStringList(key);
    }

    public com.applovin.impl.mediation.MediationService aj() {
        return getMediationService();
    }

    public OmSdkManager ab() {
        return omSdkManager;
    }

    public o_2 O() {
        return (o_2) getSettingsHolder();
    }

    /** The publisher's user identifier: none is set in this build. */
    public String n() {
        return getUserIdentifier();
    }

    /** The publisher's user segment: none is set in this build. */
    public String o() {
        return null;
    }

    /** The publisher's custom data: none is set in this build. */
    public String p() {
        return null;
    }

    public ConnectivityTracker L() {
        return connectivityTracker;
    }

    public StartupSteps S() {
        return startupSteps;
    }

    public StartupSteps af() {
        return startupSteps;
    }

    public StartupSteps am() {
        return startupSteps;
    }

    /** The creative debugger. */
    public synchronized com.applovin.impl.a.a.a_2 Y() {
        if (creativeDebugger == null) {
            creativeDebugger = new com.applovin.impl.a.a.a_2(this);
        }
        return creativeDebugger;
    }

    public AppHubService ad() {
        return appHubService;
    }

    public EventReporter F() {
        return getEventReporter();
    }

    /** The debug-mode step at start, for a debuggable app: the ad service is absent, so there is nothing to turn on. */
    public void h() {
    }

    /** Marks whether the SDK's start succeeded. */
    public void a(final boolean initialized) {
        this.initialized = initialized;
    }

    /** Whether the SDK's start succeeded. */
    public boolean d() {
        return initialized;
    }

    /** Schedules the SDK's refresh after the delay: the ad service is absent, so there is nothing to refresh. */
    public void a(final long delayMillis) {
    }
}
