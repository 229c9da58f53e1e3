/*
 * Wraps a Context's PackageManager for package lookups and for deciding whether the current Binder
 * caller is an instant app. A caller in this same process is answered by InstantAppCache. Any
 * other caller is resolved from its uid to a package name and checked with PackageManager when the
 * instant-app API is present, and otherwise counts as false. The lookup methods pass straight
 * through and throw NameNotFoundException for unknown packages.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import util.VersionCheck;

public final class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public final boolean isCallerInstantApp() {
        // A matching uid means the call came from this process, so the cached answer applies.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCache.isInstantApp2(context);
        }
        if (VersionCheck.hasInstantAppApi()) {
            final String packagesForUid = context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            // getNameForUid returns null for an unknown uid, which falls through to false.
            if (packagesForUid != null) {
                return context.getPackageManager().isInstantApp(packagesForUid);
            }
        }
        // Remote callers on versions without the instant-app API always get false here.
        return false;
    }

    public final CharSequence getApplicationLabel(String pkg) throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for the default ApplicationInfo, which is enough to get the label.
        return context.getPackageManager().getApplicationLabel(getApplicationInfo(pkg, 0));
    }

    public final ApplicationInfo getApplicationInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getApplicationInfo(pkg, flags);
    }

    public final PackageInfo getPackageInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getPackageInfo(pkg, flags);
    }
}
