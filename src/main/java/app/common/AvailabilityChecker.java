/*
 * Decides whether the services package on the device can serve this app and, when it can't, builds
 * an Intent that helps the user fix it. checkAvailability first checks the app's own manifest
 * metadata, read once under SharedState.lock. It then looks up the store and services packages,
 * checks their signatures, version and enabled flag, and reduces the outcome to an int status.
 * getErrorResolutionIntent maps statuses 1, 2 and 3 to an Intent. The static clientVersionCode and
 * the shared INSTANCE are set in the static initializer.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.R;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;

import app.base.Preconditions;
import app.base.SharedState;
import app.base.UriConstants;
import app.instant.PackageHelper;
import app.instant.PackageManagerHolder;
import strings.StringDecoder;
import util.DeviceChecks;

public class AvailabilityChecker {
    /**
     * Version code this client expects. ErrorDialogHelper.getAvailabilityCode passes it to
     * checkAvailability as the minimum, and it is written into the resolution Intent's query text.
     */
    public static final int clientVersionCode;
    public static final AvailabilityChecker INSTANCE;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        clientVersionCode = PackageVerifier.GMS_VERSION_CODE;
        INSTANCE = new AvailabilityChecker();
    }

    /**
     * A missing services package is logged and reported as 0 rather than thrown, so callers must
     * treat 0 as not installed.
     */
    public final int getInstalledVersionCode(Context context) {
        int clientVersion = PackageVerifier.GMS_VERSION_CODE;
        try {
            return context.getPackageManager().getPackageInfo(PackageVerifier.GMS_PACKAGE_NAME, 0).versionCode;
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return 0;
        }
    }

    /**
     * Status 1 or 2 yields an Intent to get the services package. Status 3 yields an Intent whose
     * data is a Uri built from a scheme and a scheme-specific part, with no fragment. Any other
     * status gives null. str is an optional caller tag for the query text. context may be null:
     * then the wearable branch is skipped and the package name and version are left out.
     */
    public Intent getErrorResolutionIntent(Context context, int i, String str) {
        if (i == 1 || i == 2) {
            // On a wearable the Intent carries only an action and a target package, with no data
            // Uri or query text.
            if (context != null && DeviceChecks.isWearable(context)) {
                int i3 = UriConstants.DEFAULT_INDEX;
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                return intent;
            }
            // Joins clientVersionCode, str, the caller's package name and the caller's
            // versionCode, in that order, between fixed separators. Separators are appended even
            // when a part is missing, so each part keeps its position. For example, with a null
            // context and an empty str only the separators and clientVersionCode remain.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(AvailabilityChecker.clientVersionCode);
            sb.append(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(str)) {
                sb.append(str);
            }
            sb.append(StringDecoder.decode("", ""));
            if (context != null) {
                sb.append(context.getPackageName());
            }
            sb.append(StringDecoder.decode("", ""));
            if (context != null) {
                try {
                    sb.append(PackageManagerHolder.getPackageHelper(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            String sb2 = sb.toString();
            int i4 = UriConstants.DEFAULT_INDEX;
            Intent intent2 = new Intent(StringDecoder.decode("", ""));
            Uri.Builder buildUpon = Uri.parse(StringDecoder.decode("", "")).buildUpon();
            buildUpon.appendQueryParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(sb2)) {
                buildUpon.appendQueryParameter(StringDecoder.decode("", ""), sb2);
            }
            intent2.setData(buildUpon.build());
            intent2.setPackage(StringDecoder.decode("", ""));
            intent2.addFlags(524288);
            return intent2;
        } else if (i != 3) {
            return null;
        } else {
            int i5 = UriConstants.DEFAULT_INDEX;
            Uri fromParts = Uri.fromParts(StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
            Intent intent3 = new Intent(StringDecoder.decode("", ""));
            intent3.setData(fromParts);
            return intent3;
        }
    }

    /**
     * Returns one of these statuses, with i as the minimum version: 0 when the services package is
     * usable; 1 when it is missing; 2 when its version is below i; 3 when it is disabled; 9 when a
     * required store package is missing or a signature check fails. A missing result becomes 18
     * when PackageVerifier still finds the package. The method throws instead when the manifest
     * metadata is absent or differs from GMS_VERSION_CODE.
     */
    public int checkAvailability(Context context, int i) {
        int clientVersion = PackageVerifier.GMS_VERSION_CODE;
        try {
            // Probes that the library's string resources are packaged with the app. A failure is
            // only logged and does not change the result.
            context.getResources().getString(R.string.common_google_play_services_unknown_issue);
        } catch (Throwable unused) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        // Skipped when the caller is the services package itself or PackageVerifier.reported is
        // set. The metadata int is read at most once and cached in SharedState.refCount for later
        // calls.
        if (!PackageVerifier.GMS_PACKAGE_NAME.equals(context.getPackageName()) && !PackageVerifier.reported.get()) {
            synchronized (SharedState.lock) {
                if (!SharedState.initialized) {
                    SharedState.initialized = true;
                    String packageName = context.getPackageName();
                    PackageHelper packageHelper = PackageManagerHolder.getPackageHelper(context);
                    try {
                        BaseBundle bundle = packageHelper.getApplicationInfo(packageName, 128).metaData;
                        if (bundle != null) {
                            bundle.getString(StringDecoder.decode("", ""));
                            SharedState.refCount = bundle.getInt(StringDecoder.decode("", ""));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.wtf(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                    }
                }
            }
            // Bundle.getInt yields 0 for a missing key, so a missing key and a null bundle both
            // lead to the missing-value exception.
            int manifestVersion = SharedState.refCount;
            if (manifestVersion == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            }
            if (manifestVersion != PackageVerifier.GMS_VERSION_CODE) {
                throw new GooglePlayServicesIncorrectManifestValueException(manifestVersion);
            }
        }
        boolean requiresPlayStore;
        // The store package is required only on a device that is not wearable and has neither of
        // the two system features. The feature answer is cached in DeviceChecks.wearFeatureCache,
        // so the PackageManager is asked only while that field is null.
        if (!DeviceChecks.isWearable(context)) {
            if (DeviceChecks.wearFeatureCache == null) {
                DeviceChecks.wearFeatureCache = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode("", ""))
                        || context.getPackageManager().hasSystemFeature(StringDecoder.decode("", "")));
            }
            requiresPlayStore = !DeviceChecks.wearFeatureCache.booleanValue();
        } else {
            requiresPlayStore = false;
        }
        Preconditions.checkArgument(i >= 0);
        String packageName2 = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        // stays 9 when the store package is missing or a signature check fails
        int status = 9;
        findStatus:
        {
            PackageInfo packageInfo = null;
            if (requiresPlayStore) {
                try {
                    // A missing store package ends the search with the default status 9, not 1.
                    packageInfo = packageManager.getPackageInfo(PackageVerifier.GMS_CLIENT_TAG, 8256);
                } catch (PackageManager.NameNotFoundException unused2) {
                    Log.w(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")));
                    break findStatus;
                }
            }
            // leaving this block without a status means the services package is missing
            servicesMissing:
            {
                PackageInfo packageInfo2;
                try {
                    packageInfo2 = packageManager.getPackageInfo(PackageVerifier.GMS_PACKAGE_NAME, 64);
                } catch (PackageManager.NameNotFoundException unused3) {
                    Log.w(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")));
                    break servicesMissing;
                }
                UidSignatureVerifier.getInstance(context);
                // The services package must pass signature validation first, then the store
                // package when it is required. Finally both packages must share the same first
                // signature. Any failure leaves status 9.
                if (!UidSignatureVerifier.isValidPackageSignature(packageInfo2, true)) {
                    Log.w(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")));
                    break findStatus;
                }
                if (requiresPlayStore) {
                    Preconditions.checkNotNull(packageInfo);
                    if (!UidSignatureVerifier.isValidPackageSignature(packageInfo, true)) {
                        Log.w(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")));
                        break findStatus;
                    }
                }
                if (requiresPlayStore && packageInfo != null && !packageInfo.signatures[0].equals(packageInfo2.signatures[0])) {
                    Log.w(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")));
                    break findStatus;
                }
                int i5 = packageInfo2.versionCode;
                // Versions are compared in thousands, so the last three digits are ignored.
                // Example: minimum i = 12451000 gives 12451. An installed 12451023 also gives
                // 12451 and passes, while 12450999 gives 12450 and yields status 2.
                if ((i5 == -1 ? -1 : i5 / 1000) < (i == -1 ? -1 : i / 1000)) {
                    String prefix = StringDecoder.decode("", "");
                    String middle = StringDecoder.decode("", "");
                    String suffix = StringDecoder.decode("", "");
                    Log.w(StringDecoder.decode("", ""), prefix + packageName2 + middle + i + suffix + i5);
                    status = 2;
                    break findStatus;
                }
                // When the PackageInfo carries no applicationInfo, it is fetched separately. If
                // that lookup fails, the package counts as missing (status 1).
                ApplicationInfo applicationInfo = packageInfo2.applicationInfo;
                if (applicationInfo == null) {
                    try {
                        applicationInfo = packageManager.getApplicationInfo(PackageVerifier.GMS_PACKAGE_NAME, 0);
                    } catch (PackageManager.NameNotFoundException e2) {
                        Log.wtf(StringDecoder.decode("", ""), String.valueOf(packageName2).concat(StringDecoder.decode("", "")), e2);
                        break servicesMissing;
                    }
                }
                status = !applicationInfo.enabled ? 3 : 0;
                break findStatus;
            }
            status = 1;
        }
        // Lets callers tell a package that the lookup missed but is still installed and enabled
        // apart from one that is truly absent.
        if (status == 18 || (status == 1 && PackageVerifier.isPackageInstalledAndEnabled(context, PackageVerifier.GMS_PACKAGE_NAME))) {
            return 18;
        }
        return status;
    }
}
