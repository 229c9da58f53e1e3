/*
 * Decides whether a calling UID belongs to a package whose signing certificate is accepted, and
 * offers static helpers that match a PackageInfo's single signature against KnownCertificates.
 * isUidAllowed tries each package of the UID in turn. A name equal to lastVerifiedPackage succeeds
 * at once. Otherwise the check goes to DynamiteLoader's delegate when it reports ready, or else to
 * a local PackageManager lookup followed by DynamiteLoader.verifySignature. The first success ends
 * the search and is cached, and failures are logged at debug level. getInstance keeps one shared
 * instance and initialises DynamiteLoader before creating it.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;
import app.errors.ErrorCodeMapper;
import app.data.DataLogger;
import app.strings.StringDecoder;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.errorprone.annotations.RestrictedInheritance;

import javax.annotation.Nullable;

@RestrictedInheritance(
        allowedOnPath = ".*java.*/com/google/android/gms/common/testing/.*",
        explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
        link = "go/gmscore-restrictedinheritance"
)
public final class UidSignatureVerifier {
    @Nullable
    public static UidSignatureVerifier instance;
    public final Context appContext;
    /**
     * Holds the most recent package that passed isUidAllowed, so a repeat check of the same name
     * skips every lookup. It is volatile so that a value written on one thread is seen by others.
     */
    public volatile String lastVerifiedPackage;

    public static UidSignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (UidSignatureVerifier.class) {
            if (instance == null) {
                // Here DynamiteLoader.initialize runs only when the instance is first created,
                // before the verifier exists.
                DynamiteLoader.initialize(context);
                instance = new UidSignatureVerifier(context);
            }
        }
        return instance;
    }

    @Nullable
    public static final Certificate getMatchingCertificate(PackageInfo info, Certificate... certificates) {
        Signature[] signatureArray = info.signatures;
        // Returns null both when signatures were not loaded and when there are several signers
        // (after a warning), so only single-signer packages can match here.
        if (signatureArray == null) {
            return null;
        } else if (signatureArray.length != 1) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return null;
        } else {
            ByteCertificate travlingCredential = new ByteCertificate(info.signatures[0].toByteArray());
            // Returns the first entry equal to the wrapped signature bytes; for example, with
            // certificates {A, B} and a signature equal to B, B is returned.
            for (int i= 0; i < certificates.length; i++) {
                if (certificates[i].equals(travlingCredential)) {
                    return certificates[i];
                }
            }
            return null;
        }
    }

    public static final boolean isValidPackageSignature(PackageInfo info, boolean allowAllCertificates) {
        boolean isSystemApp = false;
        // When the caller allows all certificates and the package has one of the two decoded
        // names, that permission is kept only if flag bit 1 or bit 128 is set (129 = 1 + 128).
        // Every other package keeps the caller's choice.
        if (allowAllCertificates && info != null && (StringDecoder.decode("", "").equals(info.packageName) || StringDecoder.decode("", "").equals(info.packageName))) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                isSystemApp = true;
            }
            allowAllCertificates = isSystemApp;
        }
        Certificate matchingCertificate;
        if (info == null || info.signatures == null) {
            return false;
        }
        // Without the wider permission only CERTIFICATES[0] is tried, so a package signed by
        // another known certificate gives false.
        matchingCertificate = allowAllCertificates ? getMatchingCertificate(info, KnownCertificates.CERTIFICATES): getMatchingCertificate(info, KnownCertificates.CERTIFICATES[0]);
        return matchingCertificate != null;
    }

    public final boolean isUidAllowed(int uid) {
        // A null or empty array leads to the failure built in the else branch below.
        String[] packages = this.appContext.getPackageManager().getPackagesForUid(uid);
        CheckResult failure;
        found:
        {
            int length;
            if (packages != null && (length = packages.length) != 0) {
                // failure holds the latest per-package result; if the loop ends with no success,
                // it is the last package's failure.
                failure = null;
                for (int index = 0; index < length; index++) {
                    String str = packages[index];
                    checked:
                    {
                        if (str == null) {
                            // A null entry fails only that package, and the loop moves on to the
                            // next one.
                            failure = CheckResult.failure(StringDecoder.decode("", ""));
                        } else if (!str.equals(this.lastVerifiedPackage)) {
                            CertificateEntry certificateEntry = DynamiteLoader.certificateEntry;
                            // Disk reads are allowed only around the loader calls, and the finally
                            // block restores the previous thread policy even when loading throws.
                            StrictMode.ThreadPolicy readPolicy = StrictMode.allowThreadDiskReads();
                            boolean ready;
                            try {
                                DynamiteLoader.ensureLoaded();
                                ready = DynamiteLoader.delegate.isReady();
                            } catch (DynamiteModule.LoadingException | RemoteException e) {
                                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                                // A loading or remote error counts as not ready, which sends this
                                // package down the local PackageManager path instead of failing
                                // it.
                                ready = false;
                            } finally {
                                StrictMode.setThreadPolicy(readPolicy);
                            }

                            if (ready) {
                                // Worked out before the remote query and passed in ConnectionArgs,
                                // so the delegate receives the cached signature verdict.
                                boolean isGoogleSigned = PackageVerifier.isGoogleSignatureValid(this.appContext);
                                StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                                verification:
                                {
                                    try {
                                        Preconditions.checkNotNull(DynamiteLoader.applicationContext);
                                        try {
                                            DynamiteLoader.ensureLoaded();
                                        } catch (DynamiteModule.LoadingException e2) {
                                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e2);
                                            failure = CheckResult.failureWithCause(StringDecoder.decode("", "").concat(String.valueOf(e2.getMessage())), e2);
                                            // Leaving the labelled block skips the query but still
                                            // runs the finally that restores the thread policy,
                                            // and then reaches the success test with this failure.
                                            break verification;
                                        }
                                        Object creator = ConnectionArgs.CREATOR;
                                        ConnectionArgs request = new ConnectionArgs(str, isGoogleSigned, false, new ObjectWrapper2<>(DynamiteLoader.applicationContext), false);
                                        ResultInfo resultInfo;
                                        try {
                                            resultInfo = DynamiteLoader.delegate.queryResult(request);
                                        } catch (RemoteException e3) {
                                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e3);
                                            failure = CheckResult.failureWithCause(StringDecoder.decode("", ""), e3);
                                            break verification;
                                        }
                                        // An enabled result becomes a new success. A disabled one
                                        // keeps the delegate's message, falls back to a decoded
                                        // default when that message is null, and attaches an
                                        // exception only in the mapped-code case noted below.
                                        if (resultInfo.enabled) {
                                            DataLogger.log(resultInfo.severity);
                                            failure = new CheckResult(true, null, null);
                                        } else {
                                            String message = resultInfo.message;
                                            // status code 4 means the package was not found
                                            PackageManager.NameNotFoundException cause = ErrorCodeMapper.map(resultInfo.errorCode) == 4
                                                    ? new PackageManager.NameNotFoundException() : null;
                                            String defaultMessage = StringDecoder.decode("", "");
                                            if (message == null) {
                                                message = defaultMessage;
                                            }
                                            DataLogger.log(resultInfo.severity);
                                            ErrorCodeMapper.map(resultInfo.errorCode);
                                            failure = new CheckResult(false, message, cause);
                                        }
                                    } finally {
                                        StrictMode.setThreadPolicy(threadPolicy);
                                    }
                                }
                            } else {
                                PackageInfo packageInfo;
                                try {
                                    packageInfo = this.appContext.getPackageManager().getPackageInfo(str, 64);
                                } catch (PackageManager.NameNotFoundException e4) {
                                    // On the local path, a package that PackageManager cannot find
                                    // fails with its name appended to a decoded message, and break
                                    // checked skips the caching step.
                                    failure = CheckResult.failureWithCause(StringDecoder.decode("", "").concat(str), e4);
                                    break checked;
                                }
                                boolean isGoogleSigned = PackageVerifier.isGoogleSignatureValid(this.appContext);
                                if (packageInfo == null) {
                                    failure = CheckResult.failure(StringDecoder.decode("", ""));
                                } else {
                                    Signature[] signatures = packageInfo.signatures;
                                    // Exactly one signer is required; zero, several or unloaded
                                    // signatures fail this package.
                                    if (signatures != null && signatures.length == 1) {
                                        byte[] toByteArray = packageInfo.signatures[0].toByteArray();
                                        ByteCertificate certificateWrapper = new ByteCertificate(toByteArray);
                                        String packageName = packageInfo.packageName;
                                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                                        try {
                                            // Verifies using the package name reported by
                                            // PackageInfo together with the cached verdict from
                                            // isGoogleSignatureValid.
                                            failure = DynamiteLoader.verifySignature(packageName, certificateWrapper, isGoogleSigned, false);
                                        } finally {
                                            StrictMode.setThreadPolicy(threadPolicy);
                                        }
                                        if (failure.success) {
                                            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                            // debuggable apps must not be signed with a debug certificate
                                            if (applicationInfo != null && (applicationInfo.flags & 2) != 0) {
                                                StrictMode.ThreadPolicy debugPolicy = StrictMode.allowThreadDiskReads();
                                                CheckResult debugResult;
                                                try {
                                                    // A second verification with the last two arguments
                                                    // swapped; if it succeeds, the earlier success is
                                                    // replaced by a failure.
                                                    debugResult = DynamiteLoader.verifySignature(packageName, certificateWrapper, false, true);
                                                } finally {
                                                    StrictMode.setThreadPolicy(debugPolicy);
                                                }
                                                if (debugResult.success) {
                                                    failure = CheckResult.failure(StringDecoder.decode("", ""));
                                                }
                                            }
                                        }
                                    } else {
                                        failure = CheckResult.failure(StringDecoder.decode("", ""));
                                    }
                                }
                            }
                            // Only successes are cached, so a package that failed is checked in
                            // full again on every call.
                            if (failure.success) {
                                this.lastVerifiedPackage = str;
                            }
                        } else {
                            // The shared SUCCESS instance is enough here because the name matched
                            // lastVerifiedPackage.
                            failure = CheckResult.SUCCESS;
                        }
                    }
                    // Stops at the first successful package; for example, with packages {a, b}
                    // where a fails and b succeeds, the result is b's success and only b is
                    // cached.
                    if (failure.success) {
                        break found;
                    }
                }
                Preconditions.checkNotNull(failure);
            } else {
                failure = CheckResult.failure(StringDecoder.decode("", ""));
            }
        }
        // Failures are logged only when the decoded tag is loggable at the debug level used by the
        // Log.d calls, with the cause attached when one exists.
        if (!failure.success && Log.isLoggable(StringDecoder.decode("", ""), 3)) {
            if (failure.cause != null) {
                Log.d(StringDecoder.decode("", ""), failure.getMessage(), failure.cause);
            } else {
                Log.d(StringDecoder.decode("", ""), failure.getMessage());
            }
        }
        return failure.success;
     }


    public UidSignatureVerifier(Context context) {
        // Keeps the application context instead of the passed one, so the shared instance holds no
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
    }
}
