/*
 * Helpers for building a view intent for a URI and for finding the default activity among an
 * intent's matches. A match found by resolveBrowser can then be passed to withComponent to target
 * that exact activity.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import ads.webview.AdServices;
import strings.StringCodec;

public final class IntentUtils {
   public static final Intent buildViewIntent(Uri uri) {
      // With a null URI, the method returns null instead of an intent.
      if (uri == null) {
         return null;
      } else {
         Intent intent = new Intent(StringCodec.decode("", ""));
         intent.addFlags(268435456);
         intent.setData(uri);
         intent.setAction(StringCodec.decode("", ""));
         return intent;
      }
   }

   public static final Intent withComponent(Intent intent, ResolveInfo info) {
      // The intent is copied, so the caller's intent keeps no explicit component.
      Intent copy = new Intent(intent);
      ActivityInfo activityInfo = info.activityInfo;
      copy.setClassName(activityInfo.packageName, activityInfo.name);
      return copy;
   }

   /**
    * Returns the system's default resolution only when it also appears in the queried list. For
    * example, if the default's activity name matches the second of three candidates, the default
    * is returned; otherwise the result is null. Any Throwable is reported and swallowed.
    */
   public static final ResolveInfo resolveBrowser(Intent intent, ArrayList list, Context context) {
      ResolveInfo resolved = null;

      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager == null) {
            return null;
         }

         List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 65536);
         ResolveInfo defaultActivity = packageManager.resolveActivity(intent, 65536);
         if (activities != null && defaultActivity != null) {
            for (int i = 0; i < activities.size(); ++i) {
               ResolveInfo candidate = activities.get(i);
               // The match is made on activity class name alone; package names are not compared.
               if (defaultActivity.activityInfo.name.equals(candidate.activityInfo.name)) {
                  resolved = defaultActivity;
                  break;
               }
            }
         }
         // All queried activities are added to the caller's list, whether or not a default was
         // found.
         list.addAll(activities);
      } catch (Throwable e) {
         AdServices.instance.errorReporter.report(e, StringCodec.decode("", ""));
      }

      return resolved;
   }
}
