/*
 * Gives a DynamicLoader three ways to produce an ad loader for one ad unit: a no-op loader after
 * logging an event, one made by an AdCreatorService, or a proxy obtained by loading a dynamite
 * module and asking it for a loader binder. The context, ad unit id and request parameters are
 * kept from construction and passed to whichever way runs.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.AdLoader;
import app.core2.AdServiceProxy;
import app.core2.DynamiteLoader;
import app.core2.Logger2;
import app.core2.RemoteAppService;
import app.core2.WrappedException3;
import app.wrapper.ObjectWrapper2;
import app.strings.StringDecoder;

public final class AdLoaderRequest extends DynamicLoader {
    public final String adUnitId;
    public final Context context;
    public final RemoteAppService requestParams;

    public AdLoaderRequest(Context context2, String str, RemoteAppService service) {
        this.context = context2;
        this.adUnitId = str;
        this.requestParams = service;
    }

    @Override
    public final Object createLocalInstance() {
        AdSystemHelper.logEvent(this.context, StringDecoder.decode("", ""));
        return new NoOpLoader();
    }

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        // The context crosses the binder wrapped in ObjectWrapper2, alongside the unit id, the
        // parameters and a fixed int.
        return adCreatorService.createSearchAd(new ObjectWrapper2(this.context), this.adUnitId, this.requestParams, 224400000);
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        AdLoader adServiceProxy;
        Context context = this.context;
        String str = this.adUnitId;
        RemoteAppService service = this.requestParams;
        ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(context);
        RemoteBinderProxy adLoaderService;
        try {
            try {
                IBinder binder = DynamiteLoader.loadModule(context).instantiate(StringDecoder.decode("", ""));
                if (binder == null) {
                    adLoaderService = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process, so that object is used directly; a remote binder gets a
                    // RemoteBinderProxy.
                    if (queryLocalInterface instanceof RemoteBinderProxy) {
                        adLoaderService = (RemoteBinderProxy) queryLocalInterface;
                    } else {
                        adLoaderService = new RemoteBinderProxy(binder);
                    }
                }
            } catch (Exception e) {
                // Any failure while loading the module is logged like a remote failure.
                throw new WrappedException3(e);
            }
            IBinder loaderBinder = adLoaderService.requestBinder(objectWrapper2, str, service);
            // A null loader binder yields null without any log.
            if (loaderBinder == null) {
                return null;
            }
            IInterface queryLocalInterface2 = loaderBinder.queryLocalInterface(StringDecoder.decode("", ""));
            // Same choice as above: a local AdLoader is used as is, otherwise an AdServiceProxy is
            // built.
            if (queryLocalInterface2 instanceof AdLoader) {
                adServiceProxy = (AdLoader) queryLocalInterface2;
            } else {
                adServiceProxy = new AdServiceProxy(loaderBinder);
            }
            return adServiceProxy;
        } catch (WrappedException3 | RemoteException e) {
            Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            return null;
        }
    }
}
