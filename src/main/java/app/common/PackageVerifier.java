/*
 * Static helpers that check the package named by GMS_PACKAGE_NAME and other installed packages.
 * isGoogleSignatureValid works out a signature verdict on its first call and caches it in two
 * static flags. isPackageInstalledAndEnabled looks at pending install sessions first, then at the
 * installed application's enabled state, and calls isRestrictedProfile for every package except
 * GMS_PACKAGE_NAME. createGooglePackageContext opens a context for that package, or returns null
 * when the package is not found.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import app.base.Preconditions;
import app.instant.PackageManagerHolder;
import app.strings.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageVerifier {
    @Deprecated
    public static final String GMS_PACKAGE_NAME = StringDecoder.decode("", "");

    static {
        StringDecoder.decode("", "");
    }

    public static final String GMS_CLIENT_TAG = StringDecoder.decode("", "");
    @Deprecated
    public static final int GMS_VERSION_CODE = 12451000;
    public static boolean googleSignatureValid = false;
    public static boolean signatureChecked = false;
    public static final AtomicBoolean warningLogged = new AtomicBoolean();
    public static final AtomicBoolean reported = new AtomicBoolean();

    public static boolean isGoogleSignatureValid(Context context) {
        // signatureChecked is set in the finally block, so even a NameNotFoundException marks the
        // check as done, and later calls reuse googleSignatureValid, which keeps its earlier value
        // in that case.
        if (!signatureChecked) {
            try {
                PackageInfo packageInfo = PackageManagerHolder.getInstance(context).getPackageInfo(GMS_PACKAGE_NAME, 64);
                UidSignatureVerifier.getInstance(context);
                // The verdict is true only when the package info exists, its signer is not
                // CERTIFICATES[0], and it matches another known certificate once all certificates
                // are allowed.
                if (packageInfo == null || UidSignatureVerifier.isValidPackageSignature(packageInfo, false) || !UidSignatureVerifier.isValidPackageSignature(packageInfo, true)) {
                    googleSignatureValid = false;
                } else {
                    googleSignatureValid = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } finally {
                signatureChecked = true;
            }
        }
        // A false verdict is still turned into true whenever Build.TYPE differs from the decoded
        // build type string.
        return googleSignatureValid || !StringDecoder.decode("", "").equals(Build.TYPE);
    }

    @TargetApi(18)
    public static boolean isRestrictedProfile(Context context) {
        Object systemService = context.getSystemService(StringDecoder.decode("", ""));
        Preconditions.checkNotNull(systemService);
        BaseBundle applicationRestrictions = ((UserManager) systemService).getApplicationRestrictions(context.getPackageName());
        return applicationRestrictions != null && StringDecoder.decode("", "").equals(applicationRestrictions.getString(StringDecoder.decode("", "")));
    }

    @TargetApi(21)
    public static boolean isPackageInstalledAndEnabled(Context context, String str) {
        // Worked out first because GMS_PACKAGE_NAME skips the restricted-profile test at the end.
        boolean isGmsPackage = str.equals(GMS_PACKAGE_NAME);
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            // Any failure while listing installer sessions makes the whole answer false before the
            // installed-app lookup is tried.
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            return false;
        }
        // A package with a pending install session counts as present even if it is not yet
        // installed or is disabled.
        for (PackageInstaller.SessionInfo appPackageName : allSessions) {
            if (str.equals(appPackageName.getAppPackageName())) {
                return true;
            }
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(str, 8192);
            if (isGmsPackage) {
                return applicationInfo.enabled;
            }
            return applicationInfo.enabled && !isRestrictedProfile(context);
        } catch (PackageManager.NameNotFoundException e2) {
            return false;
        }
    }

    public static Context createGooglePackageContext(Context context) {
        try {
            return context.createPackageContext(GMS_PACKAGE_NAME, 3);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
