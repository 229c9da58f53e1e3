/*
 * Loads a dynamic module, gets its remote control service from a binder and registers the caller's
 * context under a token. connect returns a client for that service. If loading or registration
 * fails, it returns a client backed by NoOpCallback instead. The only constructor sets connected
 * to true, whatever service it receives.
 */
package app.core2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.strings.StringTable;
import app.wrapper.ObjectWrapper2;

public final class ModuleClient {
    public final RemoteControlService service;
    public final boolean connected;

    public ModuleClient(RemoteControlService serviceInterface) {
        this.service = serviceInterface;
        this.connected = true;
    }

    public static ModuleClient connect(Context context, String token) {
        try {
            String moduleToken = StringTable.get("", "");
            RemoteControlService proxy;
            try {
                DynamiteModule module;
                try {
                    module = DynamiteModule.load(context, DynamiteModule.b, StringTable.get("", ""));
                } catch (Exception e2) {
                    // Load failures are wrapped in WrappedException5 so they reach the outer catch
                    // along with the registration errors.
                    throw new WrappedException5(e2);
                }
                IBinder binder = module.instantiate(moduleToken);
                // A null binder leaves proxy null. The registerListener call below then throws
                // NullPointerException, which the outer catch turns into the no-op client.
                if (binder == null) {
                    proxy = null;
                } else {
                    // An implementation in this process is used directly; any other binder is
                    // wrapped in a ServiceProxy2.
                    IInterface localInterface = binder.queryLocalInterface(StringTable.get("", ""));
                    if (localInterface instanceof RemoteControlService) {
                        proxy = (RemoteControlService) localInterface;
                    } else {
                        proxy = new ServiceProxy2(binder);
                    }
                }
            } catch (Exception e2) {
                throw new WrappedException5(e2);
            }
            // The context goes to registerListener wrapped in an ObjectWrapper2, together with the
            // token.
            ObjectWrapper2<Context> wrapper = new ObjectWrapper2<>(context);
            proxy.registerListener(wrapper, token);
            Log.i(StringTable.get("", ""), StringTable.get("", ""));
            return new ModuleClient(proxy);
        } catch (WrappedException5 | RemoteException | NullPointerException | SecurityException e) {
            // The module could not be loaded or registered; use an implementation that does nothing.
            Log.d(StringTable.get("", ""), StringTable.get("", ""));
            return new ModuleClient(new NoOpCallback());
        }
    }
}
