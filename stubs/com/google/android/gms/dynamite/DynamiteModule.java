// Stand-in for Google Play services' dynamite module loader (com.google.android.gms.dynamite.DynamiteModule,
// play-services-basement). Modules come from Play services' own process, which is absent here: no module has a
// local or remote version, and loading one fails with LoadingException.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    /** How a module version is chosen, local against remote. */
    public interface VersionPolicy {
    }

    /** Prefers the remote module. */
    public static final VersionPolicy b = new VersionPolicy() {
    };
    /** Prefers the highest version. */
    public static final VersionPolicy c = new VersionPolicy() {
    };

    /** Thrown when a module can't be loaded. */
    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }

    private DynamiteModule() {
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        throw new LoadingException("No acceptable module " + moduleId + " found: Google Play services is not available");
    }

    /** The module's version inside Play services: none. */
    public static int a(Context context, String moduleId) {
        return 0;
    }

    /** The module's version bundled with the app: none. */
    public static int d(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /** Never reached: load never returns a module. */
    public IBinder instantiate(String className) throws LoadingException {
        throw new LoadingException("Module not loaded");
    }
}
