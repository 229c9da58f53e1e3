package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;

import ads.AdLoaderService;
import ads.AdProvider;
import app.core2.AdsContainer;
import app.core2.AdsRuntime;
import app.core2.AdsRuntimeFactory;
import app.core2.AdsRuntimeHandle;
import app.core2.AdsRuntimeImpl;
import ads.BinderBase;
import app.core2.ContentInfoProvider;
import app.core2.InterfaceStub;
import app.core2.LogSinkProxy;
import app.core2.ParcelUtils;
import app.core2.RemoteAdService;
import app.core2.RemoteAppService;
import app.core2.RequestBuilder;
import ads.RequestHandler;
import ads.RuntimeService;
import app.core2.StringResultCallback;
import ads.ViewDelegate;
import app.core2.ViewMapper;
import text.StringDecoder;
import wrapper.ObjectHolder;
import wrapper.RemoteObject;

import java.util.HashMap;
import java.util.Objects;

public abstract class ClientApiStub extends RemoteStub2 implements AdCreatorService {
    public ClientApiStub() {
        super(StringDecoder.decode("", ""));
    }

    // Reads the arguments of each transaction code and writes back the resulting interface.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        StringResultCallback stringResultCallback = null;
        switch (code) {
            case 1: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).u0(objectWrapper, adSize, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 2: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).r4(objectWrapper, adSize, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 3: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectHolder.unwrap(objectWrapper);
                AdsRuntime runtime = AdsRuntime.getInstance(context, appService, readInt);
                RequestBuilder requestBuilder = new RequestBuilder(runtime, context, readString);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, requestBuilder);
                return true;
            }
            case 4: {
                RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            }
            case 5: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteObject objectWrapper2 = ParcelHelper.readLastObject(data, data);
                ViewDelegate viewDelegate = ((ClientApi) this).j1(objectWrapper, objectWrapper2);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewDelegate);
                return true;
            }
            case 6: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectHolder.unwrap(objectWrapper);
                AdsContainer container = AdsRuntime.getInstance(context, appService, readInt).getContainer();
                container.initialize(context);
                RemoteAdService service = (RemoteAdService) container.getState().holder.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, service);
                return true;
            }
            case 7: {
                RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, null);
                return true;
            }
            case 8: {
                RemoteObject objectWrapper = ParcelHelper.readLastObject(data, data);
                ContentInfoProvider y = ((ClientApi) this).y(objectWrapper);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, y);
                return true;
            }
            case 9: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                RuntimeService runtimeService = (RuntimeService) ((AdsRuntimeImpl) AdsRuntime.getInstance((Context) ObjectHolder.unwrap(objectWrapper), null, readInt)).runtimeServiceProvider.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, runtimeService);
                return true;
            }
            case 10: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).G1(objectWrapper, adSize, readString, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 11: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteObject objectWrapper2 = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteObject objectWrapper3 = ParcelHelper.readLastObject(data, data);
                View view = (View) ObjectHolder.unwrap(objectWrapper);
                HashMap map = (HashMap) ObjectHolder.unwrap(objectWrapper2);
                HashMap map2 = (HashMap) ObjectHolder.unwrap(objectWrapper3);
                ViewMapper viewMapper = new ViewMapper(view, map, map2);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewMapper);
                return true;
            }
            case 12: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                AdLoaderService loaderService = ((ClientApi) this).q3(objectWrapper, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, loaderService);
                return true;
            }
            case 13: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                AdSize adSize = (AdSize) ParcelUtils.readParcelable(data, AdSize.CREATOR);
                String readString = data.readString();
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).N0(objectWrapper, adSize, readString, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adManager);
                return true;
            }
            case 14: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                AdProvider adProvider = ((ClientApi) this).d2(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adProvider);
                return true;
            }
            case 15: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                RequestHandler requestHandler = ((ClientApi) this).w4(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, requestHandler);
                return true;
            }
            case 16: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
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
                Context context = (Context) ObjectHolder.unwrap(objectWrapper);
                AdsRuntimeImpl root = ((AdsRuntimeImpl) AdsRuntime.getInstance(context, appService, readInt)).root;
                Objects.requireNonNull(context);
                Objects.requireNonNull(stringResultCallback);
                AdsRuntimeHandle build = (AdsRuntimeHandle) new AdsRuntimeFactory(root, context, stringResultCallback).handleProvider.get();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, build);
                return true;
            }
            case 17: {
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteAppService appService = InterfaceStub.asInterface(data.readStrongBinder());
                int readInt = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                ViewMapListener viewMapListener = ((ClientApi) this).s2(objectWrapper, appService, readInt);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, viewMapListener);
                return true;
            }
            default:
                return false;
        }
    }
}
