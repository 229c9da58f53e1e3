/*
 * Obtains an object for a context and RemoteAppService options, either from
 * AdCreatorService.createAdapterCreator or by loading a dynamic module. In the second route it
 * instantiates a named binder from the module, turns it into a RemoteViewFactory and calls
 * createView. Unlike the ad loaders, it has no local fallback, because createLocalInstance returns
 * null.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.binder.ServiceConstants;
import app.core2.RemoteViewFactory;
import app.core2.DynamiteLoader;
import app.core2.RemoteAppService;
import app.core2.ServiceProxy6;
import app.core2.WrappedException3;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper2;

public final class BinderLookupTask extends DynamicLoader {
    public final Context context;
    public final RemoteAppService options;

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        return adCreatorService.createAdapterCreator(new ObjectWrapper2<>(this.context), this.options, 224400000);
    }

    @Override
    public final Object createLocalInstance() {
        return null;
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        Context appContext = this.context;
        ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(appContext);
        // Any failure while loading the module or calling into it yields null.
        try {
            String binderName = StringDecoder.decode("", "");
            RemoteViewFactory coreServiceInterface;
            try {
                // instantiate may return null; that case is kept as a null interface here instead
                // of failing at once.
                IBinder findBinder = DynamiteLoader.loadModule(appContext).instantiate(binderName);
                int i = ServiceConstants.VERSION;
                if (findBinder == null) {
                    coreServiceInterface = null;
                } else {
                    IInterface queryLocalInterface = findBinder.queryLocalInterface(StringDecoder.decode("", ""));
                    // queryLocalInterface returns the implementation itself when the binder lives
                    // in this process. Any other binder is wrapped in a ServiceProxy6.
                    coreServiceInterface = queryLocalInterface instanceof RemoteViewFactory ? (RemoteViewFactory) queryLocalInterface : new ServiceProxy6(findBinder);
                }
            } catch (Exception e) {
                // Every lookup failure is rethrown as WrappedException3, so the outer catch turns
                // it into a null result.
                throw new WrappedException3(e);
            }
            // When no binder was found, coreServiceInterface is null and this call throws
            // NullPointerException, which the outer catch also maps to null.
            return coreServiceInterface.createView(objectWrapper2, this.options);
        } catch (WrappedException3 | RemoteException | NullPointerException unused) {
            return null;
        }
    }

    public BinderLookupTask(Context context, RemoteAppService remoteAppService) {
        this.context = context;
        this.options = remoteAppService;
    }
}
