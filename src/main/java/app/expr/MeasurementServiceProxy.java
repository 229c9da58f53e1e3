/*
 * Turns each IMeasurementService call into one request: it takes a parcel that already carries the
 * interface token, writes the arguments in declaration order and passes it to
 * transactAndReadExceptionReturnVoid with a fixed code, from 1 for initialize up to 46 for
 * getSessionId. Binder and bundle arguments go through two helpers that encode null. Booleans are
 * sent as ints 1 or 0, and a timestamp, where there is one, is always written last. The receiving
 * side reads in the same order, so reordering writes or renumbering a code would misread every
 * later field.
 */
package app.expr;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

import java.util.HashMap;

/** Calls the measurement service in another process, writing each call as the service stub reads it. */
public final class MeasurementServiceProxy extends RemoteProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, StringDecoder.decode("", ""));
    }

    /**
     * A null interface is written as a null binder, so the receiver can tell an absent callback or
     * wrapper from a present one.
     */
    private static void writeBinder(Parcel request, IInterface value) {
        request.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * Writes a presence marker first: 0 alone for a null bundle, or 1 followed by the bundle's
     * contents, so the reader knows whether to unparcel a bundle.
     */
    private static void writeBundle(Parcel request, Bundle value) {
        if (value == null) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
            value.writeToParcel(request, 0);
        }
    }

    @Override
    public final void initialize(ObjectWrapper wrapper, SafeParcelEvent event, long timestamp) throws RemoteException {
        // Code 1: the wrapper binder, a 1 marker, the event's parcel form, then the timestamp; the
        // event has no null branch, so it must be non-null.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeInt(1);
        event.writeToParcel(request, 0);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(1, request);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, boolean firstFlag, boolean secondFlag, long timestamp) throws RemoteException {
        // Code 2: origin, name, the bundle with its marker, both flags as ints, then the
        // timestamp; a call from LogEventTask writes the flags as 1 and 1.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        writeBundle(request, bundle);
        request.writeInt(firstFlag ? 1 : 0);
        request.writeInt(secondFlag ? 1 : 0);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(2, request);
    }

    @Override
    public final void logEventAndBundle(String origin, String name, Bundle bundle, AppEventListener callback, long timestamp) throws RemoteException {
        // Code 3: the same layout as logEvent, except that a callback binder takes the place of
        // the two flags.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        writeBundle(request, bundle);
        writeBinder(request, callback);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(3, request);
    }

    @Override
    public final void setUserProperty(String origin, String name, ObjectWrapper wrapper, boolean flag, long timestamp) throws RemoteException {
        // Code 4: the property value goes as the wrapper's binder, followed by the flag as an int
        // and the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        writeBinder(request, wrapper);
        request.writeInt(flag ? 1 : 0);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(4, request);
    }

    @Override
    public final void getUserProperties(String origin, String name, boolean includeInternal, AppEventListener callback) throws RemoteException {
        // Code 5: includeInternal is written before the callback, so the int comes before the
        // binder.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        request.writeInt(includeInternal ? 1 : 0);
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(5, request);
    }

    @Override
    public final void getMaxUserProperties(String origin, AppEventListener callback) throws RemoteException {
        // Code 6: origin, then the callback binder.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(6, request);
    }

    @Override
    public final void setUserId(String userId, long timestamp) throws RemoteException {
        // Code 7: user id, then timestamp; writeString also accepts a null id.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(userId);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(7, request);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException {
        // Code 8: the bundle marker and contents, then the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBundle(request, bundle);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(8, request);
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) throws RemoteException {
        // Code 9: origin, name, then the bundle with its marker; no timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        writeBundle(request, bundle);
        transactAndReadExceptionReturnVoid(9, request);
    }

    @Override
    public final void getConditionalUserProperties(String origin, String name, AppEventListener callback) throws RemoteException {
        // Code 10: origin, name, then the callback binder.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(origin);
        request.writeString(name);
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(10, request);
    }

    @Override
    public final void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException {
        // Code 11: enabled as 1 or 0, then the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeInt(enabled ? 1 : 0);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(11, request);
    }

    @Override
    public final void resetAnalyticsData(long timestamp) throws RemoteException {
        // Code 12: only the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(12, request);
    }

    @Override
    public final void setMinimumSessionDuration(long duration) throws RemoteException {
        // Code 13: a single long duration and nothing else.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(duration);
        transactAndReadExceptionReturnVoid(13, request);
    }

    @Override
    public final void setSessionTimeoutDuration(long duration) throws RemoteException {
        // Code 14: the same layout as code 13; only the code tells the two durations apart.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(duration);
        transactAndReadExceptionReturnVoid(14, request);
    }

    @Override
    public final void setCurrentScreen(ObjectWrapper wrapper, String screenName, String screenClass, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        // Code 15: the wrapper binder, screen name, screen class, then the timestamp.
        writeBinder(request, wrapper);
        request.writeString(screenName);
        request.writeString(screenClass);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(15, request);
    }

    @Override
    public final void getCurrentScreenName(AppEventListener callback) throws RemoteException {
        // Code 16: only the callback binder, which receives the answer.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(16, request);
    }

    @Override
    public final void getCurrentScreenClass(AppEventListener callback) throws RemoteException {
        // Code 17: the same callback-only layout as code 16.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(17, request);
    }

    @Override
    public final void setInstanceIdProvider(IInstanceIdProvider callback) throws RemoteException {
        // Code 18: only the provider binder; a null provider is sent as a null binder.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(18, request);
    }

    @Override
    public final void getCachedAppInstanceId(AppEventListener callback) throws RemoteException {
        // Code 19 for the cached id and code 20 below for the current one; both carry only the
        // callback.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(19, request);
    }

    @Override
    public final void getAppInstanceId(AppEventListener callback) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(20, request);
    }

    @Override
    public final void getGmpAppId(AppEventListener callback) throws RemoteException {
        // Code 21: callback only.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(21, request);
    }

    @Override
    public final void generateEventId(AppEventListener callback) throws RemoteException {
        // Code 22: callback only; the event id comes back through it.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(22, request);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException {
        // Code 23: ad unit id, then the timestamp; code 24 below uses the same layout.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(adUnitId);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(23, request);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException {
        // Code 24: the end counterpart of code 23, told apart only by its code.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeString(adUnitId);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(24, request);
    }

    @Override
    public final void onActivityStarted(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        // Codes 25, 26 and 28 to 30 carry the activity wrapper binder and then the timestamp; only
        // the code says which lifecycle step is reported.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(25, request);
    }

    @Override
    public final void onActivityStopped(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(26, request);
    }

    @Override
    public final void onActivityCreated(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException {
        // Code 27: adds the saved-state bundle, with its marker, between the wrapper and the
        // timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        writeBundle(request, bundle);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(27, request);
    }

    @Override
    public final void onActivityDestroyed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(28, request);
    }

    @Override
    public final void onActivityPaused(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(29, request);
    }

    @Override
    public final void onActivityResumed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(30, request);
    }

    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper wrapper, AppEventListener callback, long timestamp) throws RemoteException {
        // Code 31: two binders in a row, wrapper then callback, then the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, wrapper);
        writeBinder(request, callback);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(31, request);
    }

    @Override
    public final void performAction(Bundle bundle, AppEventListener callback, long timestamp) throws RemoteException {
        // Code 32: the bundle with its marker, the callback binder, then the timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBundle(request, bundle);
        writeBinder(request, callback);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(32, request);
    }

    @Override
    public final void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) throws RemoteException {
        // Code 33: the level int, the message string, then three binders, any of which may be
        // null.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeInt(level);
        request.writeString(message);
        writeBinder(request, first);
        writeBinder(request, second);
        writeBinder(request, third);
        transactAndReadExceptionReturnVoid(33, request);
    }

    @Override
    public final void setEventInterceptor(IRemoteService listener) throws RemoteException {
        // Codes 34 to 36 each carry only the listener binder.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, listener);
        transactAndReadExceptionReturnVoid(34, request);
    }

    @Override
    public final void registerOnMeasurementEventListener(IRemoteService listener) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, listener);
        transactAndReadExceptionReturnVoid(35, request);
    }

    @Override
    public final void unregisterOnMeasurementEventListener(IRemoteService listener) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, listener);
        transactAndReadExceptionReturnVoid(36, request);
    }

    @Override
    public final void initForTests(HashMap map) throws RemoteException {
        // Code 37: the map goes through Parcel.writeMap, which throws if a key or value is of a
        // type a Parcel can't write.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeMap(map);
        transactAndReadExceptionReturnVoid(37, request);
    }

    @Override
    public final void getTestFlag(AppEventListener callback, int flag) throws RemoteException {
        // Code 38: the callback binder first, then the flag int.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        request.writeInt(flag);
        transactAndReadExceptionReturnVoid(38, request);
    }

    @Override
    public final void setDataCollectionEnabled(boolean enabled) throws RemoteException {
        // Code 39: enabled as 1 or 0, with no timestamp.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeInt(enabled ? 1 : 0);
        transactAndReadExceptionReturnVoid(39, request);
    }

    @Override
    public final void isDataCollectionEnabled(AppEventListener callback) throws RemoteException {
        // Code 40: callback only; the answer comes back through it.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(40, request);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) throws RemoteException {
        // Code 42: the bundle with its marker and nothing else.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBundle(request, bundle);
        transactAndReadExceptionReturnVoid(42, request);
    }

    @Override
    public final void clearMeasurementEnabled(long timestamp) throws RemoteException {
        // Code 43: only the timestamp, the same layout as code 12.
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(43, request);
    }

    @Override
    public final void setConsent(Bundle bundle, long timestamp) throws RemoteException {
        // Codes 44 and 45 both send a bundle and then the timestamp; only the code separates the
        // two consent calls.
        Parcel request = obtainAndWriteInterfaceToken();
        writeBundle(request, bundle);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(44, request);
    }

    @Override
    public final void setConsentThirdParty(Bundle bundle, long timestamp) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        writeBundle(request, bundle);
        request.writeLong(timestamp);
        transactAndReadExceptionReturnVoid(45, request);
    }

    @Override
    public final void getSessionId(AppEventListener callback) throws RemoteException {
        Parcel request = obtainAndWriteInterfaceToken();
        // Code 46: callback only; the session id comes back through it.
        writeBinder(request, callback);
        transactAndReadExceptionReturnVoid(46, request);
    }
}
