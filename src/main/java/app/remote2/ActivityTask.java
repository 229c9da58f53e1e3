/*
 * Builds the activity-scoped ad service object for DynamicLoader through three hooks. The first is
 * a direct call on an AdCreatorService. The second is a binder route whose path depends on a
 * config flag. The third is a local fallback that only logs and yields null. Both binder routes
 * use the in-process interface when the binder lives in this process and a proxy otherwise. The
 * exceptions they catch are logged or reported and turn into a null result instead of being
 * thrown.
 */
package app.remote2;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.CallbackApi;
import app.core2.CallbackProxy;
import app.core2.ConfigKeys;
import app.core2.ConstantTable;
import app.core2.ContentInfoProvider;
import app.core2.AdServiceStub;
import app.core2.ContentInfoProviderProxy;
import app.core2.CrashReporter;
import app.core2.DynamiteLoader;
import app.core2.Logger2;
import app.binder.ServiceConstants;
import app.core2.WrappedException3;
import app.strings.StringDecoder;
import app.dynamic.InterfaceFactory;
import app.wrapper.ObjectWrapper2;

import java.util.Objects;

public final class ActivityTask extends DynamicLoader {
    /**
     * The activity is wrapped in ObjectWrapper2 for every remote call and is also used for config
     * setup and module loading.
     */
    public final Activity activity;
    /**
     * Supplies the InterfaceFactory used when the flag is off, and receives the crash reporter
     * when the flag-on route fails.
     */
    public final AdSystemHelper owner;

    public ActivityTask(AdSystemHelper adSystemHelper, Activity activity) {
        this.owner = adSystemHelper;
        this.activity = activity;
    }

    /**
     * Hands the activity, wrapped in ObjectWrapper2, straight to the creator service.
     */
    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        return adCreatorService.createMobileAds(new ObjectWrapper2(this.activity));
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        // Initialised for this activity before the flag below is read.
        ConfigKeys.init(this.activity);
        // Flag off takes the factory route; flag on takes the module route in the else branch.
        if (!((Boolean) AdSdk.instance.appContextHolder.get(ConstantTable.FLAG_ONE))) {
            InterfaceFactory interfaceFactory = this.owner.adSettings;
            Activity activity = this.activity;
            // Sits outside the try, so a helper without a factory ends the call with a
            // NullPointerException that this method does not catch.
            Objects.requireNonNull(interfaceFactory);
            try {
                CallbackApi callbackInterface = (CallbackApi) interfaceFactory.create(activity);
                IBinder obtainBinder = callbackInterface.obtainBinder(new ObjectWrapper2(activity));
                // A null binder ends the call with null before any interface lookup.
                if (obtainBinder == null) {
                    return null;
                }
                String decode = StringDecoder.decode("", "");
                // When the binder belongs to this process, queryLocalInterface returns the
                // implementation itself and no proxy hop is needed; otherwise
                // ContentInfoProviderProxy forwards calls across the binder.
                IInterface queryLocalInterface = obtainBinder.queryLocalInterface(decode);
                if (queryLocalInterface instanceof ContentInfoProvider) {
                    return (ContentInfoProvider) queryLocalInterface;
                }
                return new ContentInfoProviderProxy(obtainBinder);
            } catch (RemoteException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                return null;
            } catch (InterfaceFactory.FactoryException e2) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e2);
                return null;
            }
        } else {
            try {
                ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(this.activity);
                String className = StringDecoder.decode("", "");
                CallbackApi callbackInterface2;
                // Loading failures are wrapped so they are reported like remote call failures
                try {
                    // Any failure while loading the module or instantiating the class leaves
                    // through the catch below as WrappedException3.
                    IBinder binder = DynamiteLoader.loadModule(this.activity).instantiate(className);
                    int i = ServiceConstants.VERSION;
                    // A null binder leaves callbackInterface2 null, so the obtainBinder call below
                    // throws NullPointerException, which the outer catch reports like any other
                    // failure.
                    if (binder == null) {
                        callbackInterface2 = null;
                    } else {
                        String decode2 = StringDecoder.decode("", "");
                        IInterface queryLocalInterface2 = binder.queryLocalInterface(decode2);
                        if (queryLocalInterface2 instanceof CallbackApi) {
                            callbackInterface2 = (CallbackApi) queryLocalInterface2;
                        } else {
                            callbackInterface2 = new CallbackProxy(binder);
                        }
                    }
                } catch (Exception e3) {
                    throw new WrappedException3(e3);
                }
                // Asks the loaded callback for the service binder and converts it with
                // AdServiceStub.asInterface.
                return AdServiceStub.asInterface(callbackInterface2.obtainBinder(objectWrapper2));
            } catch (WrappedException3 | RemoteException | NullPointerException e4) {
                // The reporter is stored on the owner before it is used, so the helper keeps the
                // last reporter created for this application context.
                this.owner.interstitialAdSettings = CrashReporter.getReporter(this.activity.getApplicationContext());
                this.owner.interstitialAdSettings.report(e4, StringDecoder.decode("", ""));
                return null;
            }
        }
    }

    /**
     * Fallback with no service at all: logs an event for the activity and yields null.
     */
    @Override
    public final Object createLocalInstance() {
        AdSystemHelper.logEvent(this.activity, StringDecoder.decode("", ""));
        return null;
    }
}
