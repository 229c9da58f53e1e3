/*
 * Produces the ad object for one ad unit through three overrides of its base loader: a local
 * listener, a creation call on a supplied creator service, and a manager obtained from a remote
 * binder. The binder path reads a flag from the SDK store to choose between a dynamite module and
 * the helper's own loader factory. It returns null when no binder comes back or when one of its
 * caught failures occurs. Context, ad unit id and config are fixed at construction and passed
 * unchanged to each remote call.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.ConfigKeys;
import app.core2.BooleanFlag;
import app.core2.ConstantTable;
import app.core2.CrashReporter;
import app.core2.DynamiteLoader;
import app.core2.Logger2;
import app.core2.RemoteAppService;
import app.core2.WrappedException3;
import app.stringtable.StringDecoder;
import app.dynamic.InterfaceFactory;
import app.wrapper.ObjectWrapper2;

import java.util.Objects;

public final class RemoteAdProvider extends DynamicLoader {
    public final RemoteAppService adConfig;
    public final AdSystemHelper adManager;
    public final Context context;
    public final String adUnitId;

    @Override
    public final Object createLocalInstance() {
        // Logs an event through the helper, then returns a new EmptyAdListener without any remote
        // call.
        AdSystemHelper.logEvent(this.context, StringDecoder.decode("", ""));
        return new EmptyAdListener();
    }

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        var context = this.context;
        // The context is wrapped in ObjectWrapper2 so it can cross the service boundary alongside
        // the unit id and config.
        return adCreatorService.createRewardedAd(new ObjectWrapper2<>(context), this.adUnitId, this.adConfig);
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        ConfigKeys.init(this.context);
        BooleanFlag flag = ConstantTable.dynamiteLoadingFlag;
        // The cast unboxes the stored flag value; true selects the dynamite branch.
        boolean enabled = (Boolean) AdSdk.instance.store.get(flag);
        RemoteAdManager remoteAdManager = null;
        // With the flag on, the manager comes from the dynamite module and failures are reported; otherwise the local factory is used.
        if (enabled) {
            try {
                ObjectWrapper2<Context> contextWrapper = new ObjectWrapper2<>(this.context);
                Context context = this.context;
                String moduleName = StringDecoder.decode("", "");
                RemoteBinderProxy binderProxy;
                try {
                    // Any exception from loading or instantiating the module is rethrown as
                    // WrappedException3, which the outer catch reports.
                    IBinder moduleBinder = DynamiteLoader.loadModule(context).instantiate(moduleName);
                    if (moduleBinder == null) {
                        // With no module binder, binderProxy stays null and the requestBinder call
                        // below throws NullPointerException, which the outer catch also reports.
                        binderProxy = null;
                    } else {
                        IInterface iInterface = moduleBinder.queryLocalInterface(StringDecoder.decode("", ""));
                        binderProxy = iInterface instanceof RemoteBinderProxy ? (RemoteBinderProxy)iInterface : new RemoteBinderProxy(moduleBinder);
                    }
                }
                catch (Exception exception) {
                    throw new WrappedException3(exception);
                }
                IBinder binder = binderProxy.requestBinder(contextWrapper, this.adUnitId, this.adConfig);
                if (binder == null) {
                    // A null binder from the module returns null at once, without reporting.
                    return null;
                }
                IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                return iInterface instanceof RemoteAdManager ? (RemoteAdManager)iInterface : new RemoteProxy(binder);
            }
            catch (WrappedException3 | RemoteException | NullPointerException throwable) {
                // The crash reporter is stored on the helper before use. After reporting,
                // execution falls through and returns the still-null remoteAdManager.
                this.adManager.interstitialAdSettings = CrashReporter.getReporter(this.context);
                this.adManager.interstitialAdSettings.report(throwable, StringDecoder.decode("", ""));
            }
        } else {
            InterfaceFactory loaderFactory = this.adManager.loaderFactory;
            Context context = this.context;
            String adUnitId = this.adUnitId;
            RemoteAppService remoteAppService = this.adConfig;
            Objects.requireNonNull(loaderFactory);
            try {
                ObjectWrapper2<Context> contextWrapper = new ObjectWrapper2<>(context);
                // The factory's product is cast to RemoteBinderProxy, and the same requestBinder
                // call as in the dynamite branch then fetches the manager binder.
                RemoteBinderProxy remoteBinderProxy = (RemoteBinderProxy)loaderFactory.create(context);
                IBinder binder = remoteBinderProxy.requestBinder(contextWrapper, adUnitId, remoteAppService);
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                    remoteAdManager = iInterface instanceof RemoteAdManager ? (RemoteAdManager)iInterface : new RemoteProxy(binder);
                }
            }
            catch (RemoteException | InterfaceFactory.LoadException exception) {
                // Loader and remote failures here are only logged as warnings, so the method still
                // returns null rather than throwing.
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), exception);
            }
        }
        return remoteAdManager;
    }

    public RemoteAdProvider(AdSystemHelper adSystemHelper, Context context, String adUnitId, RemoteAppService remoteAppService) {
        super();
        this.adManager = adSystemHelper;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = remoteAppService;
    }
}
