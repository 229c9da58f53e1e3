package app.instant;

import android.content.Context;

import strings.StringDecoder;
import util.VersionCheck;

public final class InstantAppCache {

    public static Boolean cachedInstantApp;
    public static Context appContext;

    public static synchronized boolean isInstantApp2(Context context) {
        // don't use a cached value if we know the context has changed
        final Context newAppContext = context.getApplicationContext();
        if (cachedInstantApp != null && appContext != null && appContext == newAppContext) {
            return cachedInstantApp;
        }
        cachedInstantApp = null;
        if (VersionCheck.hasInstantAppApi()) {
            cachedInstantApp = newAppContext.getPackageManager().isInstantApp();
        } else {
            // an exception is thrown if the class cannot be found
            try {
                context.getClassLoader()
                        .loadClass(StringDecoder.decode("", ""));
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        appContext = newAppContext;
        return cachedInstantApp;
    }
}
