/*
 * Decodes incoming binder transactions by code and forwards each one to the RemoteAdService
 * methods of this object. Every handled branch casts this to RemoteAdService, so only that
 * subclass can serve them. Binder arguments become local interfaces when the caller shares the
 * process and proxies otherwise. Each handled branch writes the no-exception header before any
 * result value, which is the order the reading side expects. Unrecognised codes return false so
 * the superclass can handle them. Loading, detaching, reading the session id and setting the name
 * run while holding the service's monitor, which is shared with any other code synchronized on it.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.webview.AdServices;
import app.base.MessageBuilder;
import app.base.Preconditions;
import app.remote2.AdEventCallback;
import app.remote2.AdEventProxy;
import app.remote2.AdSdk;
import app.remote2.InfoInterface;
import app.remote2.SdkServices;

import java.util.regex.Pattern;

public abstract class TransactionDispatcher extends RemoteStub2 {

    public TransactionDispatcher() {
        // The decoded descriptor passed here identifies the interface that callers' tokens are
        // checked against.
        super(MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        String sessionId = null;
        switch (code) {
            case 1: {
                // The request parcelable is read first, then the interface token is checked on the
                // same parcel through ParcelUtils.
                Request request = (Request) ParcelUtils.readParcelable(data, Request.CREATOR);
                ParcelUtils.enforceInterface(data);
                RemoteAdService service = (RemoteAdService) this;
                synchronized (service) {
                    Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                    String adUnitId = request.adUnit;
                    StringSetting patternFlag = Flags.AD_UNIT_PATTERN;
                    String pattern = (String) AdSdk.INSTANCE.flags.get(patternFlag);
                    // Leaving this labelled block skips the load. That happens when the ad unit
                    // fully matches the flag's pattern (for example, pattern "test.*" and ad unit
                    // "test-1"), or when a session is active and loading while loading is
                    // disabled.
                    skipLoad: {
                        if (pattern != null && adUnitId != null) {
                            try {
                                if (Pattern.matches(pattern, adUnitId)) {
                                    break skipLoad;
                                }
                            } catch (RuntimeException e) {
                                AdServices.INSTANCE.errorReporter.report(e, MessageBuilder.decode("", ""));
                            }
                        }
                        if (service.isSessionActive()) {
                            BooleanFlag loadWhileLoadingFlag = Flags.LOAD_WHILE_LOADING;
                            if (!(Boolean) AdSdk.INSTANCE.flags.get(loadWhileLoadingFlag)) {
                                break skipLoad;
                            }
                        }
                        CryptoKeyFactory params = new CryptoKeyFactory();
                        // Clears the current session before loading, so the session-id and loaded
                        // queries report nothing until a new ad arrives.
                        service.session = null;
                        AdLoaderImpl loader = service.loader;
                        // The loader's shared request state is limited to one repeat before each
                        // load is issued.
                        loader.requestState.extras.maxRepeats = 1;
                        loader.loadAd(request.adSize, request.adUnit, params, new CallbackDispatcher(service, 4));
                    }
                }
                // The reply is the same whether or not the load was skipped, so callers cannot
                // tell the two outcomes apart.
                reply.writeNoException();
                break;
            }
            case 2: {
                RemoteAdService service = (RemoteAdService) this;
                synchronized (service) {
                    // Detaching is expressed as attaching a null activity wrapper.
                    service.attachActivity(null);
                }
                reply.writeNoException();
                break;
            }
            case 3: {
                IBinder readStrongBinder = data.readStrongBinder();
                RemotePlayerListener adListener;
                // A null binder stores null, which clears the previously set player listener.
                if (readStrongBinder == null) {
                    adListener = null;
                } else {
                    // A local object of the expected type is used directly; any other binder is
                    // wrapped in a proxy that marshals calls across processes.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(MessageBuilder.decode("", ""));
                    if (queryLocalInterface instanceof RemotePlayerListener) {
                        adListener = (RemotePlayerListener) queryLocalInterface;
                    } else {
                        adListener = new RemotePlayerListenerProxy(readStrongBinder);
                    }
                }
                ParcelUtils.enforceInterface(data);
                RemoteAdService service = (RemoteAdService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                service.listenerHub.remoteRef.set(adListener);
                reply.writeNoException();
                break;
            }
            case 5: {
                RemoteAdService service = (RemoteAdService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                boolean isLoading = service.isSessionActive();
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Booleans travel as ints: 1 while a session is active, 0 otherwise.
                reply.writeInt(isLoading ? 1 : 0);
                break;
            }
            // Codes 6 to 8 call the context methods with null, while codes 9 to 11 call the same
            // methods with a wrapper read from the parcel.
            case 6:
                ((RemoteAdService) this).setContext(null);
                reply.writeNoException();
                break;
            case 7:
                ((RemoteAdService) this).clearContext(null);
                reply.writeNoException();
                break;
            case 8:
                ((RemoteAdService) this).resetContext(null);
                reply.writeNoException();
                break;
            case 9: {
                // The same parcel is passed twice, so the wrapper is read from the incoming data.
                ObjectWrapper wrapper = ParcelUtils.readBinderInterface(data, data);
                ((RemoteAdService) this).setContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 10: {
                ObjectWrapper wrapper = ParcelUtils.readBinderInterface(data, data);
                ((RemoteAdService) this).clearContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 11: {
                ObjectWrapper wrapper = ParcelUtils.readBinderInterface(data, data);
                ((RemoteAdService) this).resetContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 12: {
                RemoteAdService service = (RemoteAdService) this;
                synchronized (service) {
                    FullScreenAdComponent currentAd = service.session;
                    // With no current session or no response metadata, a null string is written.
                    if (currentAd != null) {
                        ResponseMeta meta = currentAd.meta;
                        if (meta != null) {
                            sessionId = meta.sessionId;
                        }
                    }
                }
                reply.writeNoException();
                reply.writeString(sessionId);
                break;
            }
            case 13: {
                String name = data.readString();
                ParcelUtils.enforceInterface(data);
                RemoteAdService service = (RemoteAdService) this;
                synchronized (service) {
                    Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                    // Stores the name while holding the monitor, after the main-thread check.
                    service.stringPair.key = name;
                }
                reply.writeNoException();
                break;
            }
            case 14: {
                IBinder readStrongBinder2 = data.readStrongBinder();
                AdEventCallback callback;
                if (readStrongBinder2 == null) {
                    callback = null;
                } else {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface(MessageBuilder.decode("", ""));
                    if (queryLocalInterface2 instanceof AdEventCallback) {
                        callback = (AdEventCallback) queryLocalInterface2;
                    } else {
                        callback = new AdEventProxy(readStrongBinder2);
                    }
                }
                ParcelUtils.enforceInterface(data);
                RemoteAdService service = (RemoteAdService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                // A null callback clears the event source; otherwise the callback is wrapped
                // together with the service before being installed.
                if (callback == null) {
                    service.listenerHub.setSource(null);
                } else {
                    service.listenerHub.setSource(new AppEventListenerWrapper(service, callback));
                }
                reply.writeNoException();
                break;
            }
            case 15: {
                Bundle extras = ((RemoteAdService) this).getExtras();
                reply.writeNoException();
                // The extras bundle goes after the header, through the shared parcel helper.
                ParcelUtils.writeBundle(reply, extras);
                break;
            }
            case 16: {
                IBinder readStrongBinder3 = data.readStrongBinder();
                IResultCallback fullScreenCallback;
                if (readStrongBinder3 == null) {
                    fullScreenCallback = null;
                } else {
                    IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface(MessageBuilder.decode("", ""));
                    if (queryLocalInterface3 instanceof IResultCallback) {
                        fullScreenCallback = (IResultCallback) queryLocalInterface3;
                    } else {
                        fullScreenCallback = new ListenerStubProxy(readStrongBinder3);
                    }
                }
                ParcelUtils.enforceInterface(data);
                RemoteAdService service = (RemoteAdService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                // A null binder also lands here as null, clearing the playback callback.
                service.listenerHub.playbackRef.set(fullScreenCallback);
                reply.writeNoException();
                break;
            }
            case 17:
                // The string is consumed and ignored; the caller only gets an empty successful
                // reply.
                data.readString();
                ParcelUtils.enforceInterface(data);
                reply.writeNoException();
                break;
            case 18: {
                ObjectWrapper wrapper2 = ParcelUtils.readBinderInterface(data, data);
                ((RemoteAdService) this).attachActivity(wrapper2);
                reply.writeNoException();
                break;
            }
            case 19: {
                String sessionId2 = data.readString();
                ParcelUtils.enforceInterface(data);
                ((RemoteAdService) this).setName(sessionId2);
                reply.writeNoException();
                break;
            }
            case 20: {
                boolean isLoaded = false;
                // Reports loaded only when a session exists, its web view is still referenced, and
                // that web view has not been destroyed.
                FullScreenAdComponent currentAd = ((RemoteAdService) this).session;
                if (currentAd != null) {
                    AdWebView webView = (AdWebView) currentAd.webViewRef.get();
                    if (webView != null && !webView.isDestroyed()) {
                        isLoaded = true;
                    }
                }
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelUtils.classLoader;
                reply.writeInt(isLoaded ? 1 : 0);
                break;
            }
            case 21: {
                InfoInterface info = ((RemoteAdService) this).getSessionInfo();
                reply.writeNoException();
                // The session info is written through the parcel helper after the header.
                ParcelUtils.writeParcelable(reply, info);
                break;
            }
            case 34: {
                ClassLoader classLoader3 = ParcelUtils.classLoader;
                // Any nonzero int is read as true and passed on as the muted state.
                boolean enabled = data.readInt() != 0;
                ParcelUtils.enforceInterface(data);
                ((RemoteAdService) this).setMuted(enabled);
                reply.writeNoException();
                break;
            }
            default:
                // Unknown codes, including 4 and 22 through 33, are left for the superclass.
                return false;
        }
        return true;
    }
}
