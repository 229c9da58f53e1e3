// Stands in for Play services' DynamiteModule, which loads code modules out of the Play services app. That app's
// process isn't here: no module is found (local and remote versions 0) and loading one fails.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    /** How a module's local and remote versions are weighed when picking one to load. */
    public interface VersionPolicy {
    }

    public static final VersionPolicy b = new VersionPolicy() {
    };
    public static final VersionPolicy c = new VersionPolicy() {
    };

    public static final class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }

    private DynamiteModule() {
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        throw new LoadingException("No acceptable module " + moduleId + " found.");
    }

    public static int a(Context context, String moduleId) {
        return 0;
    }

    public static int d(Context context, String moduleId, boolean requireRemote) {
        return 0;
    }

    public IBinder instantiate(String className) throws LoadingException {
        throw new LoadingException("Failed to instantiate module class: " + className);
    }
}
