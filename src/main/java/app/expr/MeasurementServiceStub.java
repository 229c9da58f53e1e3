/*
 * Server side of the IMeasurementService binder interface. onRequest takes a transaction code,
 * reads that code's arguments from the incoming parcel in a fixed order and calls the matching
 * abstract method, which a subclass implements. Callback binders in the parcel become
 * AppEventListener, IInstanceIdProvider or IRemoteService objects: a same-process implementation
 * is used if one is found, and a proxy otherwise. No handled code writes a return value into the
 * reply, which only records that no exception occurred, so results go back through those
 * callbacks. asInterface makes the same local-or-proxy choice when a caller obtains the service
 * itself.
 */
package app.expr;

import app.core2.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

import java.util.HashMap;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    /**
     * The interface descriptor given to BinderStub is produced by StringDecoder.decode at
     * construction rather than held as a literal.
     */
    public MeasurementServiceStub() {
        super(StringDecoder.decode("",
                ""));
    }

    /**
     * Returns null for a null binder. If queryLocalInterface finds an IMeasurementService in this
     * process, that object is returned. Otherwise the binder is wrapped in a new
     * MeasurementServiceProxy.
     */
    public static IMeasurementService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode("",
                ""));
        // A local hit is returned as is, so same-process callers invoke the implementation object
        // directly instead of going through a proxy.
        if (queryLocalInterface instanceof IMeasurementService) {
            return (IMeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(binder);
    }

    /**
     * Dispatches transaction code i, reading arguments from parcel and writing the reply into
     * parcel2. It returns true after a handled call and false for any code without a case.
     */
    @Override
    public final boolean onRequest(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Shared by every case that takes an AppEventListener or IInstanceIdProvider. It is typed
        // IInterface so one variable can hold either, and it stays null when the parcel carried a
        // null binder, so the implementation then receives a null callback.
        IInterface queryLocalInterface = null;
        // Used only by codes 34 to 36; like queryLocalInterface it is left null when the incoming
        // binder is null.
        IRemoteService remoteService = null;
        switch (i) {
            case 1: {
                // Parcel values carry no tags, so each case must read its fields in exactly the
                // order the sender wrote them; reading out of order would hand one field's bytes
                // to another.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                SafeParcelEvent event = (SafeParcelEvent) ParcelUtils.readTyped(parcel, SafeParcelEvent.CREATOR);
                long timestamp = parcel.readLong();
                // Runs after the last argument is read and before the implementation is invoked;
                // every case below keeps this same placement.
                ParcelUtils.enforceNoDataAvail(parcel);
                initialize(wrapper, event, timestamp);
                break;
            }
            case 2: {
                String origin = parcel.readString();
                String name = parcel.readString();
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                // Booleans travel as ints and any nonzero value counts as true: 1 and 2 both give
                // true, and only 0 gives false. The two flags are read in order, so their
                // positions must match the sender's.
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                // The timestamp is the last field for this code, after the bundle and both flag
                // ints.
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                logEvent(origin, name, bundle, firstFlag, secondFlag, timestamp);
                break;
            }
            case 3: {
                String origin = parcel.readString();
                String name = parcel.readString();
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                // A null strong binder skips the lookup and leaves queryLocalInterface null.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    // If the binder has an in-process AppEventListener, that object is used
                    // directly. If local is null or of another type, the instanceof test fails and
                    // the binder is wrapped in ServiceCallbackProxy.
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                // Here the long follows the callback binder, so it can only be read once the
                // binder has been consumed.
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                // Casting the IInterface variable to AppEventListener passes null through
                // unchanged when no binder was sent.
                logEventAndBundle(origin, name, bundle, (AppEventListener) queryLocalInterface, timestamp);
                break;
            }
            case 4: {
                String origin = parcel.readString();
                String name = parcel.readString();
                // The property value arrives as an ObjectWrapper binder rather than as a typed
                // field. The flag after it is decoded from an int like the others.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                boolean flag = parcel.readInt() != 0;
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setUserProperty(origin, name, wrapper, flag, timestamp);
                break;
            }
            case 5: {
                String origin = parcel.readString();
                String name = parcel.readString();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // The wire order is two strings, then the flag int, then the listener binder.
                // Unlike most codes, no long follows.
                boolean includeInternal = parcel.readInt() != 0;
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                // The properties come back through the listener, not through parcel2, which
                // receives only the no-exception header.
                getUserProperties(origin, name, includeInternal, (AppEventListener) queryLocalInterface);
                break;
            }
            case 6: {
                // Only an origin string and a listener binder are read for this code.
                String origin = parcel.readString();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getMaxUserProperties(origin, (AppEventListener) queryLocalInterface);
                break;
            }
            case 7: {
                // readString yields null when the sender wrote a null string, so setUserId can
                // receive a null id.
                String userId = parcel.readString();
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setUserId(userId, timestamp);
                break;
            }
            case 8: {
                // The bundle comes first and the long after it, the same layout as codes 44 and
                // 45.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setConditionalUserProperty(bundle, timestamp);
                break;
            }
            case 9: {
                String origin = parcel.readString();
                String name = parcel.readString();
                // Unlike code 8, clearing reads no trailing long after the bundle.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                clearConditionalUserProperty(origin, name, bundle);
                break;
            }
            case 10: {
                String origin = parcel.readString();
                String name = parcel.readString();
                // The listener binder comes after both strings and is the last field, with no long
                // after it.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getConditionalUserProperties(origin, name, (AppEventListener) queryLocalInterface);
                break;
            }
            case 11: {
                // Decoded like the other flags: a written 0 disables, and any other int enables.
                boolean enabled = parcel.readInt() != 0;
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setMeasurementEnabled(enabled, timestamp);
                break;
            }
            case 12: {
                // The single long is the whole payload for this code.
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                resetAnalyticsData(timestamp);
                break;
            }
            case 13: {
                // For codes 13 and 14 the one long is passed on as a duration rather than as a
                // timestamp.
                long duration = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setMinimumSessionDuration(duration);
                break;
            }
            case 14: {
                long duration = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setSessionTimeoutDuration(duration);
                break;
            }
            case 15: {
                // The wrapped binder is read before the two screen strings, and the long comes
                // last.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                String screenName = parcel.readString();
                String screenClass = parcel.readString();
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setCurrentScreen(wrapper, screenName, screenClass, timestamp);
                break;
            }
            case 16: {
                // Codes 16 and 17 carry nothing but the listener binder, and the answer goes back
                // through that listener.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getCurrentScreenName((AppEventListener) queryLocalInterface);
                break;
            }
            case 17: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getCurrentScreenClass((AppEventListener) queryLocalInterface);
                break;
            }
            case 18: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    // Same local-or-proxy pattern as the listener cases, but the check is against
                    // IInstanceIdProvider and a remote binder is wrapped in ServiceProxy. The
                    // result is kept in the IInterface variable and cast at dispatch.
                    if (local instanceof IInstanceIdProvider) {
                        queryLocalInterface = (IInstanceIdProvider) local;
                    } else {
                        queryLocalInterface = new ServiceProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                setInstanceIdProvider((IInstanceIdProvider) queryLocalInterface);
                break;
            }
            case 19: {
                // Codes 19 to 22 share this listener-only layout, and each differs only in which
                // implementation method receives the listener.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getCachedAppInstanceId((AppEventListener) queryLocalInterface);
                break;
            }
            case 20: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getAppInstanceId((AppEventListener) queryLocalInterface);
                break;
            }
            case 21: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getGmpAppId((AppEventListener) queryLocalInterface);
                break;
            }
            case 22: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                generateEventId((AppEventListener) queryLocalInterface);
                break;
            }
            case 23: {
                // Codes 23 and 24 share one layout: an ad unit id string then a long. They differ
                // only in the method they call.
                String adUnitId = parcel.readString();
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                beginAdUnitExposure(adUnitId, timestamp);
                break;
            }
            case 24: {
                String adUnitId = parcel.readString();
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                endAdUnitExposure(adUnitId, timestamp);
                break;
            }
            case 25: {
                // Lifecycle codes 25, 26, 28, 29 and 30 all read an ObjectWrapper binder followed
                // by a long. Code 27 adds a Bundle between the two.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityStarted(wrapper, timestamp);
                break;
            }
            case 26: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityStopped(wrapper, timestamp);
                break;
            }
            case 27: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                // The saved-state bundle sits between the wrapper and the timestamp, so it must be
                // read second.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityCreated(wrapper, bundle, timestamp);
                break;
            }
            case 28: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityDestroyed(wrapper, timestamp);
                break;
            }
            case 29: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityPaused(wrapper, timestamp);
                break;
            }
            case 30: {
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivityResumed(wrapper, timestamp);
                break;
            }
            case 31: {
                // The activity wrapper comes first, then the listener binder, then the long.
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                onActivitySaveInstanceState(wrapper, (AppEventListener) queryLocalInterface, timestamp);
                break;
            }
            case 32: {
                // The bundle is read before the listener binder, the reverse of code 31's
                // wrapper-then-binder pattern only in type, not position.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                performAction(bundle, (AppEventListener) queryLocalInterface, timestamp);
                break;
            }
            case 33: {
                // level is read as a raw int and passed on with no range check here. The message
                // string and three ObjectWrapper binders follow in a fixed order, and no long ends
                // this payload.
                int level = parcel.readInt();
                String message = parcel.readString();
                ObjectWrapper first = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ObjectWrapper second = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ObjectWrapper third = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                logHealthData(level, message, first, second, third);
                break;
            }
            case 34: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    // Codes 34 to 36 use IRemoteService: an in-process implementation is used
                    // directly, and a remote binder is wrapped in MeasurementServiceProxy2.
                    if (local instanceof IRemoteService) {
                        remoteService = (IRemoteService) local;
                    } else {
                        remoteService = new MeasurementServiceProxy2(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                setEventInterceptor((IRemoteService) remoteService);
                break;
            }
            case 35: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof IRemoteService) {
                        // Registration reads the same single binder as code 34, and only the
                        // method called differs.
                        remoteService = (IRemoteService) local;
                    } else {
                        remoteService = new MeasurementServiceProxy2(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                registerOnMeasurementEventListener((IRemoteService) remoteService);
                break;
            }
            case 36: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof IRemoteService) {
                        // Unregistering builds a fresh proxy for a remote binder rather than
                        // reusing one from registration. Any matching of listeners is therefore
                        // left to the implementation.
                        remoteService = (IRemoteService) local;
                    } else {
                        remoteService = new MeasurementServiceProxy2(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                unregisterOnMeasurementEventListener((IRemoteService) remoteService);
                break;
            }
            case 37: {
                // The HashMap is read raw, with ParcelUtils.classLoader supplying the class loader
                // Parcel uses to recreate values stored in the map.
                HashMap map = parcel.readHashMap(ParcelUtils.classLoader);
                ParcelUtils.enforceNoDataAvail(parcel);
                initForTests(map);
                break;
            }
            case 38: {
                // The listener binder is read before the int here, matching the argument order
                // passed to getTestFlag.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                int flag = parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                getTestFlag((AppEventListener) queryLocalInterface, flag);
                break;
            }
            case 39: {
                ClassLoader classLoader = ParcelUtils.classLoader;
                // A single flag int is the whole payload, with no long after it, unlike code 11.
                boolean enabled = parcel.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(parcel);
                setDataCollectionEnabled(enabled);
                break;
            }
            case 40: {
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                // The enabled state comes back through the listener, not in the reply parcel.
                ParcelUtils.enforceNoDataAvail(parcel);
                isDataCollectionEnabled((AppEventListener) queryLocalInterface);
                break;
            }
            case 42: {
                // Only a bundle is read for this code, with no long after it.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                setDefaultEventParameters(bundle);
                break;
            }
            case 43: {
                // Like code 12, the whole payload is one long.
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                clearMeasurementEnabled(timestamp);
                break;
            }
            case 44: {
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setConsent(bundle, timestamp);
                break;
            }
            case 45: {
                // Code 45 reads the same bundle-then-long layout as code 44 and differs only in
                // the method it calls.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                long timestamp = parcel.readLong();
                ParcelUtils.enforceNoDataAvail(parcel);
                setConsentThirdParty(bundle, timestamp);
                break;
            }
            case 46: {
                // The session id comes back through the listener; nothing but the header is
                // written to parcel2.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode("",
                            ""));
                    if (local instanceof AppEventListener) {
                        queryLocalInterface = (AppEventListener) local;
                    } else {
                        queryLocalInterface = new ServiceCallbackProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                getSessionId((AppEventListener) queryLocalInterface);
                break;
            }
            // Any code without a case, including 41, returns false here without writing anything
            // to parcel2.
            default:
                return false;
        }
        // Reached only after the dispatched method returns normally. An exception thrown by the
        // implementation skips this write and propagates out of onRequest.
        parcel2.writeNoException();
        return true;
    }
}
