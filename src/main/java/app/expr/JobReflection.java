/*
 * Resolves two framework methods by reflection, once at class load. One is a JobScheduler method
 * taking JobInfo, String, int and String, and the other is a no-argument UserHandle method. Each
 * stays null below API 24 or when the lookup fails, so callers must check for null before
 * invoking.
 */
package app.expr;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import app.util.StringDecoder;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.N)
public final class JobReflection {
  public static final Method enqueueMethod;
  public static final Method userHandleMethod;

  static {
    int sdk = Build.VERSION.SDK_INT;
    Method e = null;
    if (sdk >= 24) {
      try {
        e =
            JobScheduler.class.getDeclaredMethod(
                StringDecoder.lookupString("", ""),
                new Class[] {
                  JobInfo.class, String.class, int.class, String.class
                });
      } catch (NoSuchMethodException n) {
        // Level 6 is Log.ERROR; the message is written only when that tag allows error logging.
        if (Log.isLoggable(StringDecoder.lookupString("", ""), 6)) {
          Log.e(
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""));
        }
        e = null;
      }
    }
    enqueueMethod = e;
    Method u = null;
    if (Build.VERSION.SDK_INT >= 24) {
      try {
        // getDeclaredMethod with no parameter types matches only a no-argument method.
        u = UserHandle.class.getDeclaredMethod(StringDecoder.lookupString("", ""));
      } catch (NoSuchMethodException n) {
        if (Log.isLoggable(StringDecoder.lookupString("", ""), 6)) {
          Log.e(
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""));
        }
      }
    }
    userHandleMethod = u;
  }
}
