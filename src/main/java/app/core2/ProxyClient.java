/*
 * Service client built on AdServiceClient; it unwraps the context first and passes 8 as a fixed
 * constructor argument. After connection, createServiceInterface turns the binder into a
 * ProxyService, preferring a local interface in the same process and otherwise wrapping the binder
 * in ProxyServiceImpl, and getService returns that interface.
 */
package app.core2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.webview.AdServiceClient;
import app.base.ServiceClient;
import app.strings.StringDecoder;

public final class ProxyClient extends AdServiceClient {

    public ProxyClient(
            Context context,
            Looper looper,
            ServiceClient.ConnectionCallbacks callbacks,
            ServiceClient.OnConnectionFailedListener listener) {
        super(ContextUtil.unwrap(context), looper, 8, callbacks, listener);
    }

    @Override
    public final String getServiceClassName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final String getStartServiceAction() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only when the binder lives in this process, so
        // direct calls are used there and ProxyServiceImpl marshals calls in every other case.
        IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
        return localInterface instanceof ProxyService
                ? (ProxyService) localInterface
                : new ProxyServiceImpl(binder);
    }

    /**
     * Casts the base's connected interface, which relies on createServiceInterface having produced
     * a ProxyService; it propagates DeadObjectException from the base.
     */
    public final ProxyService getService() throws DeadObjectException {
        return (ProxyService) getConnectedInterface();
    }
}
