/*
 * Builds an IAdManager by first obtaining an AdLoaderProxy and asking it for an ad-manager binder
 * with the given size, publisher, service and flag. A flag read from AdSdk picks how the loader is
 * reached: a module loaded through DynamiteLoader, or the inherited InterfaceFactory create path.
 * Both paths wrap binders the same way, using a same-process local interface when there is one and
 * a proxy otherwise. Both paths turn their caught failures into a null result.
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
import app.core2.Logger2;
import app.core2.RemoteAppService;
import app.core2.WrappedException3;
import app.dynamic.InterfaceFactory;
import app.wrapper.ObjectWrapper2;
import app.strings.StringDecoder;

// ClientFactory: InterfaceFactory for AdLoaderProxy. connect() creates an IAdManager either
// by loading the module directly (when the flag is on) or through InterfaceFactory.getService.
public final class ClientFactory extends InterfaceFactory {
    public ClientFactory() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        IInterface localInterface;
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the object itself and
        // no proxy is built; otherwise the raw binder is wrapped in a new AdLoaderProxy.
        localInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
        return (localInterface instanceof AdLoaderProxy) ? (AdLoaderProxy) localInterface
                                : new AdLoaderProxy(iBinder);
    }

    public final IAdManager createLoader(Context context, AdSize adSize, String publisher,
                                     RemoteAppService appService, int flag) {
        ConfigKeys.init(context);
        // The flag value is unboxed directly and sits outside any try, so the flag map must hold a
        // Boolean for this key.
        Boolean result = (Boolean) AdSdk.instance.flags.get(ConstantTable.enableBinderFlag);
        if (result.booleanValue()) {
            // Load the module directly; any failure is reported and yields null
            try {
                ObjectWrapper2 wrapper = new ObjectWrapper2<>(context);

                AdLoaderProxy adLoader;
                try {
                    IBinder binder = DynamiteLoader.loadModule(context)
                            .instantiate(StringDecoder.decode("", ""));
                    if (binder == null) {
                        adLoader = null;
                    } else {
                        IInterface local = binder.queryLocalInterface(
                                StringDecoder.decode("", ""));
                        adLoader = (local instanceof AdLoaderProxy)
                                ? (AdLoaderProxy) local : new AdLoaderProxy(binder);
                    }
                } catch (Exception e) {
                    // Wrapping any loading failure lets the single outer catch handle it together
                    // with remote and null-pointer failures.
                    throw new WrappedException3(e);
                }

                // If the module produced no binder, adLoader is null here, and this call throws
                // NullPointerException, which the outer catch reports before returning null.
                IBinder adManagerBinder = adLoader.createAdLoaderBinder(
                        wrapper, adSize, publisher, appService, flag);
                if (adManagerBinder == null) {
                    return null;
                }
                IInterface local = adManagerBinder.queryLocalInterface(
                        StringDecoder.decode("", ""));
                return (local instanceof IAdManager)
                        ? (IAdManager) local : new RemoteAdProxy(adManagerBinder);
            } catch (WrappedException3 | RemoteException | NullPointerException e) {
                // On this path a failure is both sent to the crash reporter and logged as a
                // warning, while the flag-off path only logs at debug level.
                CrashReporter.getReporter(context).report(e,
                        StringDecoder.decode("", ""));
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                return null;
            }
        }
        
        // Flag off: use InterfaceFactory's service resolution
        try {
            ObjectWrapper2 wrapper = new ObjectWrapper2<>(context);
            // create comes from InterfaceFactory and may throw FactoryException; its result is
            // cast to AdLoaderProxy, the type asInterface returns.
            IBinder adManagerBinder = ((AdLoaderProxy) create(context))
                    .createAdLoaderBinder(wrapper, adSize, publisher, appService, flag);
            if (adManagerBinder == null) {
                return null;
            }
            IInterface local = adManagerBinder.queryLocalInterface(
                    StringDecoder.decode("", ""));
            return (local instanceof IAdManager)
                    ? (IAdManager) local : new RemoteAdProxy(adManagerBinder);
        } catch (RemoteException | InterfaceFactory.FactoryException e) {
            Logger2.debugWithThrowable(StringDecoder.decode("", ""), e);
            return null;
        }
    }
}
