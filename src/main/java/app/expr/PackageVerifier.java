/*
 * Decides once per process whether a content URI comes from an expected provider whose package is
 * installed as a system app. The authority is checked on every call. The package result is then
 * cached in the volatile verifier field using double-checked locking on LOCK, so later calls skip
 * the package manager.
 */
package app.expr;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import app.util.Support;

public final class PackageVerifier {
  public static final Object LOCK = new Object();
  public static volatile LazyValue verifier = UndefinedValue.INSTANCE;

  public static boolean isTrustedProvider(Context context, Uri uri) {
    String authority = uri.getAuthority();
    boolean z;
    // A URI with any other authority is logged and rejected without touching the cache.
    if (!Support.decode("", "").equals(authority)) {
      Log.e(Support.decode("", ""),
              String.valueOf(authority).concat(Support.decode("", "")));
      return false;
    }
    if (verifier.isResolved()) {
      return (Boolean)verifier.get();
    }
    synchronized (LOCK) {
      // Checked again under the lock so only one thread performs the package lookups.
      if (verifier.isResolved()) {
        return (Boolean)verifier.get();
      }
      boolean providerTrusted;
      // Inside the expected package itself, the provider lookup is skipped.
      if (Support.decode("", "").equals(context.getPackageName())) {
        providerTrusted = true;
      } else {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider(
                Support.decode("", ""),
                Build.VERSION.SDK_INT >= 29 ? 268435456 : 0);
        providerTrusted = resolveContentProvider != null
                && Support.decode("", "")
                .equals(resolveContentProvider.packageName);
      }
      z = false;
      if (providerTrusted) {
        PackageManager packageManager2 = context.getPackageManager();
        try {
          ApplicationInfo applicationInfo = packageManager2.getApplicationInfo(
                  Support.decode("", ""),
                  0
          );
          // 129 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
          if ((applicationInfo.flags & 129) != 0) {
            z = true;
          }
        } catch (PackageManager.NameNotFoundException unused) {
        }
      }
      // The outcome is cached for the rest of the process, including false from a failed lookup or
      // a missing package.
      verifier = new ConstantValue(Boolean.valueOf(z));
    }
    return (Boolean)verifier.get();
  }
}
