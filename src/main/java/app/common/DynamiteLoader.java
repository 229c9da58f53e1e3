package app.common;

import android.content.Context;
import android.util.Log;

import app.base.RemoteService;

import com.google.android.gms.dynamite.DynamiteModule;

// DynamiteLoader: the entry to Play services' certificate module. The module ships with Play services, which is
// absent here: loading it fails, and every signature check answers with that failure.
public final class DynamiteLoader {
    public static volatile RemoteService delegate;
    public static volatile CertificateEntry certificateEntry;
    public static Context applicationContext;

    private DynamiteLoader() {
    }

    public static synchronized void initialize(Context context) {
        if (applicationContext == null) {
            if (context != null) {
                applicationContext = context.getApplicationContext();
            }
        } else {
            Log.w("DynamiteLoader", "already initialized");
        }
    }

    public static void ensureLoaded() throws DynamiteModule.LoadingException {
        if (delegate == null) {
            throw new DynamiteModule.LoadingException("Play services' certificate module is not available");
        }
    }

    public static CheckResult verifySignature(String packageName, Certificate certificate, boolean allowTestKeys, boolean debugOnly) {
        try {
            ensureLoaded();
        } catch (DynamiteModule.LoadingException e) {
            return CheckResult.failureWithCause("module init: " + e.getMessage(), e);
        }
        return CheckResult.failure("no certificate lookup for " + packageName);
    }
}
