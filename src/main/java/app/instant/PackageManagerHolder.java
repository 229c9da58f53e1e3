/*
 * Lazily makes one shared PackageHelper under the class lock; every alias method just calls of, so
 * all of them return the same instance.
 */
package app.instant;

import android.content.Context;

/** Holds the one PackageHelper of the app, made on first use from the application context. */
public final class PackageManagerHolder {
    private static PackageHelper helper;

    private PackageManagerHolder() {
    }

    public static synchronized PackageHelper of(Context context) {
        if (helper == null) {
            // The application context is preferred so the helper does not hold a short-lived
            // context; when it is null the given context is used instead. Only the first caller's
            // context counts, and later arguments are ignored.
            Context appContext = context.getApplicationContext();
            helper = new PackageHelper(appContext != null ? appContext : context);
        }
        return helper;
    }

    public static PackageHelper get(Context context) {
        return of(context);
    }

    public static PackageHelper from(Context context) {
        return of(context);
    }

    public static PackageHelper getInstance(Context context) {
        return of(context);
    }

    public static PackageHelper forContext(Context context) {
        return of(context);
    }

    public static PackageHelper getPackageManager(Context context) {
        return of(context);
    }

    public static PackageHelper getPackageHelper(Context context) {
        return of(context);
    }
}
