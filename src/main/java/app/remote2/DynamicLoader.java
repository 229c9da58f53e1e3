/*
 * Base for objects that can be built three ways. They can come from a creator service found once
 * by reflection, from a subclass proxy, or locally. createAdInstance picks the order of the first
 * two from Play services availability, module versions and two flags. It falls back to
 * createLocalInstance when both give null, and subclasses supply all three hooks.
 */
package app.remote2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import app.core2.ConfigKeys;
import app.core2.Constants2;
import app.core2.DensityUtil;
import app.core2.Logger2;
import app.core2.SamplingConfig;

public abstract class DynamicLoader {

    /**
     * Resolved once when the class loads. It is null if the class cannot be loaded or built, or if
     * the result is not an IBinder, and then createRemoteInstance always returns null.
     */
    public static final AdCreatorService remoteCreator;

    static {
        AdCreatorService adCreator;
        try {
            // The class is loaded through AdSystemHelper's class loader with its no-argument
            // constructor, and any failure is caught below.
            final Object newInstance = AdSystemHelper.class.getClassLoader()
                    .loadClass(ic.a_2.a("", ""))
                    .getDeclaredConstructor()
                    .newInstance();
            AdCreatorService adCreatorService;
            if (!(newInstance instanceof IBinder)) {
                Logger2.warnChunked(ic.a_2.a("", ""));
                adCreator = null;
            } else {
                final IBinder iBinder = (IBinder) newInstance;
                if (iBinder == null) {
                    adCreator = null;
                } else {
                    // A local implementation of AdCreatorService is used directly; otherwise the
                    // binder is wrapped in ServiceProxy2.
                    final IInterface queryLocalInterface = iBinder.queryLocalInterface(ic.a_2.a("", ""));
                    adCreatorService = null;
                    if (queryLocalInterface instanceof AdCreatorService) {
                        adCreatorService = (AdCreatorService) queryLocalInterface;
                    }
                    if (adCreatorService == null) {
                        adCreator = new ServiceProxy2(iBinder);
                    } else {
                        adCreator = adCreatorService;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.warnChunked(ic.a_2.a("", ""));
            adCreator = null;
        }
        remoteCreator = adCreator;
    }

    /**
     * Returns null on a RemoteException or a missing creator so callers can fall back to another
     * route.
     */
    public final Object createRemoteInstance() {
        final AdCreatorService adCreatorService = remoteCreator;
        if (adCreatorService != null) {
            try {
                return wrapRemoteInstance(adCreatorService);
            } catch (final RemoteException ex) {
                Logger2.warnWithThrowable(
                        ic.a_2.a("", ""),
                        ex);
                return null;
            }
        }
        Logger2.warnChunked(ic.a_2.a("", ""));
        return null;
    }

    public abstract Object createLocalInstance();

    public abstract Object createProxyInstance() throws RemoteException;

    public abstract Object wrapRemoteInstance(AdCreatorService AdCreatorService) throws RemoteException;

    /**
     * Passing b as true forces the remote route to be preferred. It is also forced when the Play
     * services availability check with the given minimum fails.
     */
    public final Object createAdInstance(final Context context, boolean b) {
        if (!b) {
            final DensityUtil config = SessionHolder.INSTANCE.config;
            if (!DensityUtil.isGooglePlayAvailable(context, 12451000)) {
                Logger2.debugChunked(ic.a_2.a("", ""));
                b = true;
            }
        }
        final int remoteVersion = DynamiteModule.a(context, ic.a_2.a("", ""));
        final String moduleId = ic.a_2.a("", "");
        boolean useRemote = false;
        // Remote creation is preferred when forced or when the remote module is newer than the local one
        final boolean preferRemote = b | !(remoteVersion <= DynamiteModule.d(context, moduleId, false));
        ConfigKeys.init(context);
        int remoteOnly;
        // The first flag sends creation down the proxy-first path and the second picks remote
        // only, with no proxy fallback. When neither is set, preferRemote decides and a proxy is
        // tried if remote creation gives null.
        if ((Boolean) Constants2.DEFAULT_FLAG.resolve()) {
            remoteOnly = 0;
        } else if ((Boolean) Constants2.ENABLED_FLAG.resolve()) {
            remoteOnly = 1;
            useRemote = true;
        } else {
            useRemote = preferRemote;
            remoteOnly = 0;
        }
        Object proxyInstance = null;
        Object instance;
        if (useRemote) {
            instance = createRemoteInstance();
            // A failed remote creation falls back to the proxy only when the second flag did not
            // pick remote only.
            if (instance == null && remoteOnly == 0) {
                try {
                    proxyInstance = createProxyInstance();
                } catch (RemoteException e) {
                    Logger2.warnWithThrowable(ic.a_2.a("", ""), e);
                }
                instance = proxyInstance;
            }
        } else {
            try {
                proxyInstance = createProxyInstance();
            } catch (RemoteException e) {
                Logger2.warnWithThrowable(ic.a_2.a("", ""), e);
            }
            if (proxyInstance == null) {
                // Reports the proxy failure for about one call in sampleRate; for example, a rate
                // of 100 passes when nextInt(100) is 0. A rate of zero or below makes nextInt
                // throw.
                int sampleRate = ((Long) SamplingConfig.rate.resolve()).intValue();
                SessionHolder holder = SessionHolder.INSTANCE;
                if (holder.random.nextInt(sampleRate) == 0) {
                    Bundle arguments = new Bundle();
                    arguments.putString(ic.a_2.a("", ""),
                            ic.a_2.a("", ""));
                    arguments.putInt(ic.a_2.a("", ""), 1);
                    DensityUtil sender = holder.config;
                    String id = holder.settings.name;
                    ic.a_2.a("", "");
                    sender.sendRequest(context, id, arguments);
                }
            }
            // If the proxy failed, the remote creator is tried next.
            if (proxyInstance == null) {
                instance = createRemoteInstance();
            } else {
                instance = proxyInstance;
            }
        }
        // Local creation is the last resort whenever both other routes give null.
        return instance == null ? createLocalInstance() : instance;
    }
}
