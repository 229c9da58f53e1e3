/*
 * Unpacks incoming binder transactions for an ad-creation service and turns each one into an
 * object that is sent back to the caller as a binder interface. onTransact switches on the
 * transaction code and reads that code's arguments from the data parcel in a fixed order. It then
 * either forwards them to the ClientApi methods of the concrete subclass or builds the object
 * itself from the AdsRuntime that AdsRuntime.getInstance returns. Every handled code writes a
 * no-exception header followed by one interface into the reply, and unknown codes return false.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;

import app.core2.RewardedAdContainer;
import app.core2.AdsRuntime;
import app.core2.AdsRuntimeFactory;
import app.core2.AdsRuntimeHandle;
import app.core2.AdsRuntimeComponent;
import app.core2.AdsRuntimeImpl;
import app.core2.ContentInfoProvider;
import app.core2.InterfaceStub;
import app.core2.LogSinkProxy;
import app.core2.ParcelUtils;
import app.core2.RemoteAdService;
import app.core2.RemoteAppService;
import app.core2.RemoteStub2;
import app.core2.RewardedAdManager;
import app.core2.StringResultCallback;
import app.core2.ViewMapper;
import text.StringDecoder;
import app.core2.AdLoader;
import app.core2.NativeViewDelegate;
import app.core2.RemoteRequestService;
import app.core2.ServiceCallback3;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.HashMap;
import java.util.Objects;

/**
 * Must be subclassed by ClientApi: most branches cast this to ClientApi, so any other subclass
 * would throw ClassCastException on those codes.
 */
public abstract class ClientApiStub extends RemoteStub2 implements AdCreatorService {
    public ClientApiStub() {
        super(StringDecoder.decode("", ""));
    }

    // Reads the arguments of each transaction code and writes back the resulting interface.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Only case 16 assigns this. It stays null there when the caller sends a null callback
        // binder, and that null then fails the requireNonNull check.
        StringResultCallback stringResultCallback = null;
        switch (code) {
            case 1: {
                // Arguments are read in exactly the order the caller wrote them. Parcel reads are
                // positional, so reordering any read would misalign every later one.
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                // Called only after the last argument has been read, and before any work is done
                // for the transaction.
                ParcelUtils.enforceNoDataAvail(data);
                // Delegates creation to the concrete ClientApi subclass, which receives the
                // arguments in read order.
                IAdManager adManager = ((ClientApi) this).createNativeAdLoader(objectWrapper, adSize, readString, appService, readInt);
                // The no-exception header must come before the interface, since the caller reads
                // the reply in that order.
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            // Same argument layout as case 1; only the ClientApi method that is called differs.
            case 2: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).createBannerAdAsync(objectWrapper, adSize, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 3: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // The wrapper must unwrap to a Context or the cast throws. The runtime is then
                // looked up for that context, app service and int, and the rewarded manager is
                // built here rather than through ClientApi.
                Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
                AdsRuntime runtime = AdsRuntime.getInstance(context, appService, readInt);
                RewardedAdManager requestBuilder = new RewardedAdManager(runtime, context, readString);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, requestBuilder);
                return true;
            }
            case 4: {
                // Reads and discards the wrapper so the parcel is consumed, then replies with a
                // null interface. Case 7 behaves the same way.
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            }
            case 5: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The second wrapper comes through ParcelHelper instead of a direct binder read,
                // with the parcel passed as both arguments.
                ObjectWrapper objectWrapper2 = ParcelHelper.readBinderInterface(data, data);
                NativeViewDelegate viewDelegate = ((ClientApi) this).createAppOpenAd(objectWrapper, objectWrapper2);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewDelegate);
                return true;
            }
            case 6: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
                RewardedAdContainer container = AdsRuntime.getInstance(context, appService, readInt).getContainer();
                // initialize runs before getState, so the state holder is read only after the
                // container has been set up for this context.
                container.initialize(context);
                RemoteAdService service = (RemoteAdService) container.getState().holder.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, service);
                return true;
            }
            case 7: {
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            }
            case 8: {
                ObjectWrapper objectWrapper = ParcelHelper.readBinderInterface(data, data);
                ContentInfoProvider y = ((ClientApi) this).createMobileAds(objectWrapper);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, y);
                return true;
            }
            case 9: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // No app service binder is sent for this code, so the runtime lookup receives null
                // in its place. The casts assume getInstance returns an AdsRuntimeComponent, whose
                // provider supplies the runtime service that is written back.
                AdsRuntimeImpl runtimeService = (AdsRuntimeImpl) ((AdsRuntimeComponent) AdsRuntime.getInstance((Context) ObjectWrapper2.unwrap(objectWrapper), null, readInt)).runtimeServiceProvider.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, runtimeService);
                return true;
            }
            case 10: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // Like case 1 but without the app service binder, so the layout is wrapper, size,
                // string, int.
                IAdManager adManager = ((ClientApi) this).createBannerAd(objectWrapper, adSize, readString, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 11: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ObjectWrapper objectWrapper2 = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ObjectWrapper objectWrapper3 = ParcelHelper.readBinderInterface(data, data);
                // Each wrapper must unwrap to its cast type, a View and two HashMaps, or a
                // ClassCastException escapes. ViewMapper receives them in read order.
                View view = (View) ObjectWrapper2.unwrap(objectWrapper);
                HashMap map = (HashMap) ObjectWrapper2.unwrap(objectWrapper2);
                HashMap map2 = (HashMap) ObjectWrapper2.unwrap(objectWrapper3);
                ViewMapper viewMapper = new ViewMapper(view, map, map2);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewMapper);
                return true;
            }
            case 12: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // Same layout as case 3, but the loader comes from ClientApi instead of being
                // built here.
                AdLoader loaderService = ((ClientApi) this).createSearchAd(objectWrapper, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, loaderService);
                return true;
            }
            case 13: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).createInterstitialAd(objectWrapper, adSize, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 14: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                RemoteRequestService adProvider = ((ClientApi) this).createAdOverlay(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adProvider);
                return true;
            }
            case 15: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                ServiceCallback3 requestHandler = ((ClientApi) this).createAdapterCreator(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, requestHandler);
                return true;
            }
            case 16: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                // The callback binder is optional in the parcel. When its local interface matches,
                // the in-process object is used directly; otherwise the binder is wrapped in a
                // LogSinkProxy.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    if (queryLocalInterface instanceof StringResultCallback) {
                        stringResultCallback = (StringResultCallback) queryLocalInterface;
                    } else {
                        stringResultCallback = new LogSinkProxy(readStrongBinder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectWrapper2.unwrap(objectWrapper);
                // A new factory is built on every transaction from the runtime's root component,
                // this call's context and the callback.
                AdsRuntimeComponent root = ((AdsRuntimeComponent) AdsRuntime.getInstance(context, appService, readInt)).root;
                // A null context or callback throws NullPointerException here, before the factory
                // exists. A null callback binder reaches this point as null.
                Objects.requireNonNull(context);
                Objects.requireNonNull(stringResultCallback);
                AdsRuntimeHandle build = (AdsRuntimeHandle) new AdsRuntimeFactory(root, context, stringResultCallback).handleProvider.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, build);
                return true;
            }
            case 17: {
                ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                ViewMapListener viewMapListener = ((ClientApi) this).createAdLoader(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewMapListener);
                return true;
            }
            // Unknown codes return false and leave the reply untouched.
            default:
                return false;
        }
    }
}
