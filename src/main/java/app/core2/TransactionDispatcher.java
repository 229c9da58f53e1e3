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
import app.remote2.AdRequestParcel;

public abstract class TransactionDispatcher extends RemoteStub2 {

    public TransactionDispatcher() {
        super(MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        String sessionId = null;
        switch (code) {
            case 1: {
                AdRequestParcel request = (AdRequestParcel) ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
                ParcelUtils.enforceInterface(data);
                AdLoaderService service = (AdLoaderService) this;
                synchronized (service) {
                    Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                    String adUnitId = request.adUnitId;
                    StringFlag patternFlag = Flags.AD_UNIT_PATTERN;
                    String pattern = (String) AdSdk.INSTANCE.flags.get(patternFlag);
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
                        if (service.isLoading()) {
                            BooleanFlag loadWhileLoadingFlag = Flags.LOAD_WHILE_LOADING;
                            if (!(Boolean) AdSdk.INSTANCE.flags.get(loadWhileLoadingFlag)) {
                                break skipLoad;
                            }
                        }
                        LoadParams params = new LoadParams();
                        service.currentAd = null;
                        RequestLoader loader = service.loader;
                        loader.config.counter.value = 1;
                        loader.load(request.adRequest, request.adUnitId, params, new CallbackDispatcher(service, 4));
                    }
                }
                reply.writeNoException();
                break;
            }
            case 2: {
                AdLoaderService service = (AdLoaderService) this;
                synchronized (service) {
                    service.destroy(null);
                }
                reply.writeNoException();
                break;
            }
            case 3: {
                IBinder readStrongBinder = data.readStrongBinder();
                CallbackApi adListener;
                if (readStrongBinder == null) {
                    adListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(MessageBuilder.decode("", ""));
                    if (queryLocalInterface instanceof CallbackApi) {
                        adListener = (CallbackApi) queryLocalInterface;
                    } else {
                        adListener = new CallbackProxy(readStrongBinder);
                    }
                }
                ParcelUtils.enforceInterface(data);
                AdLoaderService service = (AdLoaderService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                service.listeners.adListener.set(adListener);
                reply.writeNoException();
                break;
            }
            case 5: {
                AdLoaderService service = (AdLoaderService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                boolean isLoading = service.isLoading();
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                reply.writeInt(isLoading ? 1 : 0);
                break;
            }
            case 6:
                ((AdLoaderService) this).setContext(null);
                reply.writeNoException();
                break;
            case 7:
                ((AdLoaderService) this).clearContext(null);
                reply.writeNoException();
                break;
            case 8:
                ((AdLoaderService) this).resetContext(null);
                reply.writeNoException();
                break;
            case 9: {
                ObjectWrapper wrapper = SdkServices.readBinderInterface(data, data);
                ((AdLoaderService) this).setContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 10: {
                ObjectWrapper wrapper = SdkServices.readBinderInterface(data, data);
                ((AdLoaderService) this).clearContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 11: {
                ObjectWrapper wrapper = SdkServices.readBinderInterface(data, data);
                ((AdLoaderService) this).resetContext(wrapper);
                reply.writeNoException();
                break;
            }
            case 12: {
                AdLoaderService service = (AdLoaderService) this;
                synchronized (service) {
                    BaseAd currentAd = service.currentAd;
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
                AdLoaderService service = (AdLoaderService) this;
                synchronized (service) {
                    Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                    service.settings.name = name;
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
                AdLoaderService service = (AdLoaderService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                if (callback == null) {
                    service.listeners.setAppEventListener(null);
                } else {
                    service.listeners.setAppEventListener(new AppEventListenerWrapper(service, callback));
                }
                reply.writeNoException();
                break;
            }
            case 15: {
                Bundle extras = ((AdLoaderService) this).getExtras();
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, extras);
                break;
            }
            case 16: {
                IBinder readStrongBinder3 = data.readStrongBinder();
                CallbackStub fullScreenCallback;
                if (readStrongBinder3 == null) {
                    fullScreenCallback = null;
                } else {
                    IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface(MessageBuilder.decode("", ""));
                    if (queryLocalInterface3 instanceof CallbackStub) {
                        fullScreenCallback = (CallbackStub) queryLocalInterface3;
                    } else {
                        fullScreenCallback = new CallbackStub(readStrongBinder3);
                    }
                }
                ParcelUtils.enforceInterface(data);
                AdLoaderService service = (AdLoaderService) this;
                Preconditions.checkMainThread(MessageBuilder.decode("", ""));
                service.listeners.fullScreenCallback.set(fullScreenCallback);
                reply.writeNoException();
                break;
            }
            case 17:
                data.readString();
                ParcelUtils.enforceInterface(data);
                reply.writeNoException();
                break;
            case 18: {
                ObjectWrapper wrapper2 = SdkServices.readBinderInterface(data, data);
                ((AdLoaderService) this).destroy(wrapper2);
                reply.writeNoException();
                break;
            }
            case 19: {
                String sessionId2 = data.readString();
                ParcelUtils.enforceInterface(data);
                ((AdLoaderService) this).setSessionId(sessionId2);
                reply.writeNoException();
                break;
            }
            case 20: {
                boolean isLoaded = false;
                LoadedAd currentAd = ((AdLoaderService) this).currentAd;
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
                InfoInterface info = ((AdLoaderService) this).getInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, info);
                break;
            }
            case 34: {
                ClassLoader classLoader3 = ParcelUtils.classLoader;
                boolean enabled = data.readInt() != 0;
                ParcelUtils.enforceInterface(data);
                ((AdLoaderService) this).setEnabled(enabled);
                reply.writeNoException();
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
