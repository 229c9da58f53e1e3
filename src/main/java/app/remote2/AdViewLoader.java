/*
 * Produces the delegate for a pair of FrameLayouts in one of three ways a DynamicLoader can call:
 * a no-op listener after logging an event, an object from an AdCreatorService, or a proxy path.
 * The proxy path reads a boolean flag. When it is true, it loads a dynamite module and sends the
 * context and both views through a RemoteCallback, reporting failures to a CrashReporter. When it
 * is false, it gets the callback from the manager's InterfaceFactory and logs failures. Handled
 * failures on either branch end in null.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.core2.ConfigKeys;
import app.core2.BooleanFlag;
import app.core2.CallbackStub;
import app.core2.ConstantTable;
import app.core2.CrashReporter;
import app.core2.DynamiteLoader;
import app.core2.NativeViewDelegate;
import app.core2.ImageSourceProxy;
import app.core2.Logger2;
import app.core2.RemoteCallback;
import app.core2.RemoteProxy5;
import app.binder.ServiceConstants;
import app.core2.WrappedException3;
import app.dynamic.InterfaceFactory;
import app.wrapper.ObjectWrapper2;
import app.strings.StringDecoder;

import java.util.Objects;

public final class AdViewLoader extends DynamicLoader {
    public final Context context;
    public final AdSystemHelper manager;
    public final FrameLayout primaryView;
    public final FrameLayout secondaryView;

    public AdViewLoader(AdSystemHelper adSystemHelper, FrameLayout frameLayout, FrameLayout frameLayout2, Context context) {
        this.manager = adSystemHelper;
        this.primaryView = frameLayout;
        this.secondaryView = frameLayout2;
        this.context = context;
    }

    @Override
    public final Object createLocalInstance() {
        AdSystemHelper.logEvent(this.context, StringDecoder.decode("", ""));
        return new NoOpListener();
    }

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        // The views go in constructor order, primary then secondary, both here and in the proxy
        // path.
        return adCreatorService.createAppOpenAd(new ObjectWrapper2(this.primaryView), new ObjectWrapper2(this.secondaryView));
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        ConfigKeys.init(this.context);
        BooleanFlag booleanFlag = ConstantTable.adFlag;
        AdSdk dependencyPool = AdSdk.services;
        RemoteCallback remoteCallback;
        IBinder iBinder;
        IInterface queryLocalInterface;
        // The flag comes from the shared AdSdk services and is cast to Boolean; true picks the
        // dynamite module and false the InterfaceFactory.
        if (((Boolean) dependencyPool.contextHolder.get(booleanFlag)).booleanValue()) {
            Exception failure;
            try {
                Context context = this.context;
                ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(context);
                ObjectWrapper2 objectWrapper22 = new ObjectWrapper2(this.primaryView);
                ObjectWrapper2 objectWrapper23 = new ObjectWrapper2(this.secondaryView);
                try {
                    IBinder binder = DynamiteLoader.loadModule(context).instantiate(StringDecoder.decode("", ""));
                    int i = ServiceConstants.VERSION;
                    if (binder == null) {
                        remoteCallback = null;
                    } else {
                        queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                        remoteCallback = queryLocalInterface instanceof RemoteCallback ? (RemoteCallback) queryLocalInterface : new RemoteProxy5(binder);
                    }
                } catch (Exception e) {
                    // Any failure while loading the module is reported like a remote failure.
                    throw new WrappedException3(e);
                }
                // With no binder from the module, remoteCallback is null and this call throws
                // NullPointerException, which the catch below treats like a remote failure.
                return CallbackStub.asInterface(remoteCallback.sendResult(objectWrapper2, objectWrapper22, objectWrapper23));
            } catch (WrappedException3 | RemoteException | NullPointerException e) {
                failure = e;
            }
            // A reporter for this context is stored in the manager, replacing any earlier one,
            // before the failure is reported; control then reaches return null.
            this.manager.interstitialAdSettings = CrashReporter.getReporter(this.context);
            this.manager.interstitialAdSettings.report(failure, StringDecoder.decode("", ""));
        } else {
            InterfaceFactory interfaceFactory = this.manager.adRequestMetadata;
            Context context2 = this.context;
            FrameLayout frameLayout = this.primaryView;
            FrameLayout frameLayout2 = this.secondaryView;
            // A null factory throws here, outside the try, so the exception reaches the caller.
            Objects.requireNonNull(interfaceFactory);
            try {
                ObjectWrapper2 objectWrapper24 = new ObjectWrapper2(context2);
                ObjectWrapper2 objectWrapper25 = new ObjectWrapper2(frameLayout);
                ObjectWrapper2 objectWrapper26 = new ObjectWrapper2(frameLayout2);
                iBinder = ((RemoteCallback) interfaceFactory.create(context2)).sendResult(objectWrapper24, objectWrapper25, objectWrapper26);
                // A null binder yields null without a log.
                if (iBinder == null) {
                    return null;
                }
                queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
                // A local NativeViewDelegate is returned as is; a remote binder is wrapped in
                // ImageSourceProxy.
                return queryLocalInterface instanceof NativeViewDelegate ? (NativeViewDelegate) queryLocalInterface : new ImageSourceProxy(iBinder);
            } catch (RemoteException | InterfaceFactory.FactoryException e3) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e3);
            }
        }
        return null;
    }
}
