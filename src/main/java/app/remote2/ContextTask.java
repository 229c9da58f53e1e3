/*
 * Builds a context-scoped ad loader in one of two ways: through a supplied AdCreatorService, or by
 * loading a module and instantiating a service from it. The same config flag gates both ways. A
 * local fallback only logs and yields null. Failures on the module route are reported through
 * CrashReporter and become null.
 */
package app.remote2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.core2.ConfigKeys;
import app.core2.ConstantTable;
import app.core2.CrashReporter;
import app.core2.DynamiteLoader;
import app.core2.RemoteAppService;
import app.core2.WrappedException3;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper2;

public final class ContextTask extends DynamicLoader {
    public final Context context;
    /**
     * Passed, together with the wrapped context, to every ad loader creation call.
     */
    public final RemoteAppService creator;

    public ContextTask(Context context, RemoteAppService remoteAppService) {
        this.context = context;
        this.creator = remoteAppService;
    }

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(this.context);
        // Initialised before the flag is read; with the flag off, no loader is created and null is
        // returned.
        ConfigKeys.init(this.context);
        if ((Boolean) AdSdk.instance.appContextHolder.get(ConstantTable.FLAG_TWO)) {
            // The integer is passed unchanged as the third argument of createAdLoader.
            return adCreatorService.createAdLoader(objectWrapper2, this.creator, 224400000);
        }
        return null;
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        ObjectWrapper2 objectWrapper2 = new ObjectWrapper2(this.context);
        ConfigKeys.init(this.context);
        if (!((Boolean) AdSdk.instance.appContextHolder.get(ConstantTable.FLAG_TWO))) {
            return null;
        }
        try {
            String className = StringDecoder.decode("", "");
            AdServiceProxy2 adServiceProxy2;
            // Loading failures are wrapped so they are reported like remote call failures
            try {
                // Loading and instantiation errors become WrappedException3 through the catch
                // below.
                IBinder binder = DynamiteLoader.loadModule(this.context).instantiate(className);
                // A null binder leaves adServiceProxy2 null, so createAdLoaderFor throws
                // NullPointerException, which the outer catch reports.
                if (binder == null) {
                    adServiceProxy2 = null;
                } else {
                    String decode = StringDecoder.decode("", "");
                    // An in-process binder is used directly; a remote one is wrapped in a new
                    // AdServiceProxy2.
                    IInterface queryLocalInterface = binder.queryLocalInterface(decode);
                    if (queryLocalInterface instanceof AdServiceProxy2) {
                        adServiceProxy2 = (AdServiceProxy2) queryLocalInterface;
                    } else {
                        adServiceProxy2 = new AdServiceProxy2(binder);
                    }
                }
            } catch (Exception e) {
                throw new WrappedException3(e);
            }
            return adServiceProxy2.createAdLoaderFor(objectWrapper2, this.creator);
        } catch (WrappedException3 | RemoteException | NullPointerException e2) {
            CrashReporter.getReporter(this.context).report(e2, StringDecoder.decode("", ""));
            return null;
        }
    }

    /**
     * Only logs an event for the context and returns null.
     */
    @Override
    public final Object createLocalInstance() {
        AdSystemHelper.logEvent(this.context, StringDecoder.decode("", ""));
        return null;
    }
}
