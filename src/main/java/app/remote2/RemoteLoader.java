/*
 * Supplies ad-overlay instances for a dynamic loader. A remote instance is built through a factory
 * binder taken from a dynamically loaded module. A local instance is never available, and a
 * creator service the caller already holds can be asked for an overlay directly. The context and
 * app service are fixed at construction and passed to every creation call, with the context
 * wrapped.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.BaseOptions;
import app.core2.DynamiteLoader;
import app.core2.RemoteAppService;
import app.core2.RequestServiceFactory;
import app.core2.RequestServiceFactoryProxy;
import app.core2.WrappedException3;
import app.text.StringDecoder;
import app.wrapper.ObjectWrapper2;

public final class RemoteLoader extends DynamicLoader {
    public final Context context;
    public final RemoteAppService appService;

    @Override
    public final Object createProxyInstance() throws RemoteException {
        RequestServiceFactory factory;
        Context context = this.context;
        ObjectWrapper2 objectWrapper2 = new ObjectWrapper2<>(context);
        // Any failure while loading the module is wrapped. That wrapped failure, a
        // RemoteException, or the NullPointerException from a null factory all make the method
        // return null instead of throwing.
        try {
            try {
                IBinder binder = DynamiteLoader.loadModule(this.context).instantiate(StringDecoder.decode("", ""));
                int i = BaseOptions.NO_FLAGS;
                if (binder == null) {
                    factory = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                    // A binder from this process yields its local object directly, so calls skip
                    // marshalling; a remote binder is wrapped in a proxy that sends calls across.
                    if (queryLocalInterface instanceof RequestServiceFactory) {
                        factory = (RequestServiceFactory) queryLocalInterface;
                    } else {
                        factory = new RequestServiceFactoryProxy(binder);
                    }
                }
            } catch (Exception e) {
                throw new WrappedException3(e);
            }
            return factory.createService(objectWrapper2, this.appService);
        } catch (WrappedException3 | RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createLocalInstance() {
        return null;
    }

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        Context context = this.context;
        return adCreatorService.createAdOverlay(new ObjectWrapper2<>(context), this.appService, 224400000);
    }

    public RemoteLoader(Context context, RemoteAppService remoteAppService) {
        this.context = context;
        this.appService = remoteAppService;
    }
}
