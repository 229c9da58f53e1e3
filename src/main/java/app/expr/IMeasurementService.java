/*
 * Declares the calls the app makes on the measurement service: logging events and user properties,
 * session, screen and activity lifecycle reports, consent and data-collection settings, and
 * queries for ids and settings. Every method returns void, so each query passes an
 * AppEventListener and gets its answer through that callback. Any call may throw RemoteException.
 * MeasurementServiceProxy implements it over a binder.
 */
package app.expr;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

import java.util.HashMap;

/** The measurement service of Play services, as the app binds to it: each call is one transaction code. */
public interface IMeasurementService extends IInterface {
    /**
     * Takes the wrapped object, an event that the proxy writes without a null branch so it must be
     * non-null, and a timestamp.
     */
    void initialize(ObjectWrapper wrapper, SafeParcelEvent event, long timestamp) throws RemoteException;

    /**
     * The two flags are sent as ints 1 or 0; LogEventTask passes true for both.
     */
    void logEvent(String origin, String name, Bundle bundle, boolean firstFlag, boolean secondFlag, long timestamp) throws RemoteException;

    void logEventAndBundle(String origin, String name, Bundle bundle, AppEventListener callback, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, ObjectWrapper wrapper, boolean flag, long timestamp) throws RemoteException;

    /**
     * includeInternal is sent as an int, and the properties come back through the callback.
     */
    void getUserProperties(String origin, String name, boolean includeInternal, AppEventListener callback) throws RemoteException;

    void getMaxUserProperties(String origin, AppEventListener callback) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException;

    void clearConditionalUserProperty(String origin, String name, Bundle bundle) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, AppEventListener callback) throws RemoteException;

    /**
     * The boolean is sent before the timestamp.
     */
    void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException;

    void resetAnalyticsData(long timestamp) throws RemoteException;

    void setMinimumSessionDuration(long duration) throws RemoteException;

    /**
     * Takes only a duration; unlike most setters here, no timestamp is sent.
     */
    void setSessionTimeoutDuration(long duration) throws RemoteException;

    void setCurrentScreen(ObjectWrapper wrapper, String screenName, String screenClass, long timestamp) throws RemoteException;

    void getCurrentScreenName(AppEventListener callback) throws RemoteException;

    void getCurrentScreenClass(AppEventListener callback) throws RemoteException;

    /**
     * Registers a provider binder; a null provider is sent as a null binder.
     */
    void setInstanceIdProvider(IInstanceIdProvider callback) throws RemoteException;

    void getCachedAppInstanceId(AppEventListener callback) throws RemoteException;

    void getAppInstanceId(AppEventListener callback) throws RemoteException;

    void getGmpAppId(AppEventListener callback) throws RemoteException;

    void generateEventId(AppEventListener callback) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void onActivityStarted(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityStopped(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    /**
     * The bundle may be null, in which case the proxy sends only a 0 marker for it.
     */
    void onActivityCreated(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityResumed(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivitySaveInstanceState(ObjectWrapper wrapper, AppEventListener callback, long timestamp) throws RemoteException;

    void performAction(Bundle bundle, AppEventListener callback, long timestamp) throws RemoteException;

    /**
     * Any of the three wrappers may be null.
     */
    void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) throws RemoteException;

    void setEventInterceptor(IRemoteService listener) throws RemoteException;

    void registerOnMeasurementEventListener(IRemoteService listener) throws RemoteException;

    void unregisterOnMeasurementEventListener(IRemoteService listener) throws RemoteException;

    /**
     * The map is written with Parcel.writeMap, so its keys and values must be types a Parcel can
     * write.
     */
    void initForTests(HashMap map) throws RemoteException;

    void getTestFlag(AppEventListener callback, int flag) throws RemoteException;

    void setDataCollectionEnabled(boolean enabled) throws RemoteException;

    void isDataCollectionEnabled(AppEventListener callback) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle) throws RemoteException;

    void clearMeasurementEnabled(long timestamp) throws RemoteException;

    /**
     * Consent settings go as a bundle plus a timestamp, the same layout as setConsentThirdParty.
     */
    void setConsent(Bundle bundle, long timestamp) throws RemoteException;

    void setConsentThirdParty(Bundle bundle, long timestamp) throws RemoteException;

    void getSessionId(AppEventListener callback) throws RemoteException;
}
